/*
 * Runs the song-screen tests twice, for the first tab (song 00) and the fourth (song 03), each on
 * the screen that SongScreens opens. Playback tests write a small file, capture the MediaPlayer
 * the screen creates, and advance the paused main looper so the screen's posted progress updates
 * run. The other tests drive the download through the loopback proxy, the options menu and the
 * ringtone dialog, and read the results from toasts, the shadow content resolver and the system
 * settings.
 */
package com.zentano.tsmars;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mars0 and Mars3 each hold their own copy of the song screen: playback, menu and error paths. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SongScreenTest extends SongScreens {

	/**
	 * Each row becomes the tag and number constructor arguments, and each run is named by its tag.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> tabs() {
		return Arrays.asList(new Object[][] { { "tabinidsi1", "00" }, { "tabinidsi4", "03" } });
	}

	/**
	 * Holds the newest MediaPlayer the screen has made, so after a restart it is the new one.
	 */
	MediaPlayer player;

	public SongScreenTest(String tag, String number) {
		super(tag, number);
	}

	SeekBar startPlaying() throws IOException {
		putSong();
		// The listener fires for every player created from here on, not just the next one.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
		// Because the file now exists, Başlat plays it instead of downloading it.
		click(R.id.btnBaslat);
		return screen.findViewById(R.id.SeekBarTestPlay);
	}

	void play(int seconds) {
		// The main looper stays paused, so delayed updates run only as this moves its clock on;
		// ShadowMediaPlayer's position advances with that same clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void playPauseResumeStop() throws Exception {
		SeekBar seekBar = startPlaying();
		MediaPlayer first = player;
		// A second Başlat releases the first player, leaving it in END, and starts a new one from
		// zero.
		click(R.id.btnBaslat);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		play(30);
		assertTrue(player.isPlaying());
		// 30 s of the 120000 ms song is a quarter, so the bar shows 25 out of 100.
		assertEquals(25, seekBar.getProgress());

		click(R.id.btnBeklet);
		play(30);
		assertFalse(player.isPlaying());
		// Paused at 30 s, the position stays at 30000 ms through the next 30 s.
		assertEquals(30000, player.getCurrentPosition());

		click(R.id.btnDevam);
		play(30);
		assertTrue(player.isPlaying());
		// Resumed from 30 s, another 30 s reaches 60 of 120 s, so the bar shows 50.
		assertEquals(50, seekBar.getProgress());

		click(R.id.btnDurdur);
		// After Durdur, Devam does not restart playback, and the bar keeps its last value.
		click(R.id.btnDevam);
		play(30);
		assertFalse(player.isPlaying());
		assertEquals(50, seekBar.getProgress());
	}

	@Test
	public void touchingTheSeekBarSeeksThere() throws Exception {
		SeekBar seekBar = startPlaying();
		play(10);
		long now = SystemClock.uptimeMillis();
		// A down and an up at three quarters of the bar's width make a tap there.
		float x = seekBar.getWidth() * 3 / 4f;
		seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
		seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
		// Runs the work the touch queued on the main looper before the checks read it.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(seekBar.getProgress() > 60);
		// Each progress step is 1 percent of 120000 ms, or 1200 ms, so a progress of 75 puts the
		// player at 90000 ms.
		assertEquals(1200 * seekBar.getProgress(), player.getCurrentPosition());
	}

	@Test
	public void aRefusedSongIsDeleted() throws Exception {
		putSong();
		// Setting the data source to the song's path now throws IOException, so the player refuses
		// the file.
		ShadowMediaPlayer.addException(DataSource.toDataSource(song.getPath()), new IOException());
		// The platform's empty player answers 0 for its duration; give every new one empty media.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("none"), new ShadowMediaPlayer.MediaInfo(0, 0));
		ShadowMediaPlayer.setCreateListener((created, shadow) -> shadow.doSetDataSource(DataSource.toDataSource("none")));
		click(R.id.btnBaslat);
		// The screen deletes the refused file and says so in a toast.
		assertFalse(song.exists());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("bozuk dosya silindi"));
	}

	@Test
	public void menuDownloadReplacesThePresentSong() throws Exception {
		putSong();
		// The menu download runs even though a file exists, and the server's 5000 bytes replace
		// the four-byte file.
		shadowOf(screen).clickMenuItem(R.id.dosyaindir);
		assertTrue(nextToast().startsWith("Marş SD kartınıza indirildi"));
		assertArrayEquals(SONG, Files.readAllBytes(song.toPath()));
	}

	@Test
	public void downloadFailsOnAnErrorACutOrNoServer() throws Exception {
		// The server promises the song but sends only half of it, then drops the connection.
		cut = true;
		click(R.id.btnBaslat);
		assertTrue(nextToast().startsWith("İnternet bağlantınız veya SD kartınızda yer olmadığından"));
		// A cut download leaves no partial file behind.
		assertFalse(song.exists());

		cut = false;
		// A 404 with no body must end in the same failure toast.
		status = 404;
		click(R.id.btnBaslat);
		assertTrue(nextToast().startsWith("İnternet bağlantınız veya SD kartınızda yer olmadığından"));

		// With the server stopped, the proxy port refuses connections, and the menu download must
		// report that too.
		server.stop(0);
		shadowOf(screen).clickMenuItem(R.id.dosyaindir);
		assertTrue(nextToast().startsWith("İnternet bağlantınız veya SD kartınızda yer olmadığından"));
	}

	@Test
	public void ringtoneNeedsTheSongAndEvet() throws Exception {
		putSong();
		// Hayır shows no toast; idling first lets any queued toast appear before the check.
		ringtone(AlertDialog.BUTTON_NEGATIVE);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getTextOfLatestToast());

		song.delete();
		// With no file, Evet only warns, and nothing is inserted into the media store.
		ringtone(AlertDialog.BUTTON_POSITIVE);
		assertTrue(nextToast().startsWith("Dosya SD Kartınızda Olmadığından Zil Ses Tonu Atama İşlemi"));
		assertTrue(shadowOf(screen.getContentResolver()).getInsertStatements().isEmpty());

		putSong();
		// A media provider whose insert returns null gives the screen no Uri, which must end in
		// the failure toast with RINGTONE left unset.
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			public boolean onCreate() { return true; }
			public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
			public String getType(Uri u) { return null; }
			public Uri insert(Uri u, ContentValues v) { return null; }
			public int delete(Uri u, String s, String[] a) { return 0; }
			public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
		});
		ringtone(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Zil Ses Tonu Atama İşlemi Başarısız...", nextToast());
		assertNull(Settings.System.getString(screen.getContentResolver(), Settings.System.RINGTONE));
	}

	@Test
	public void hakkindaShowsWhatTheAppDoes() throws Exception {
		shadowOf(screen).clickMenuItem(R.id.hakkinda);
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(Hakkinda.class.getName(), started.getComponent().getClassName());
		// Only Hakkinda's Intent is recorded, so the activity is built from it and its layout's
		// root is read: the title first, then the description.
		ViewGroup about = (ViewGroup) ((ViewGroup) RunApp.start(started).findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("TS Marşları", ((TextView) about.getChildAt(0)).getText().toString());
		assertTrue(((TextView) about.getChildAt(1)).getText().toString().contains("zil sesi yapın"));
	}
}
