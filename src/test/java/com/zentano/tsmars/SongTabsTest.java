/*
 * Runs once per tab, each with its tag, its song number, the title the screen gives the ringtone
 * and the start of its shown text. With no file present, Başlat must create the folder, show a
 * progress dialog, fetch the right path through the proxy and write the server's bytes. Evet on a
 * present file must add one media-store row and point the system ringtone at it.
 */
package com.zentano.tsmars;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What each of the four tabs does with its own song: its text, its download and its ringtone. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SongTabsTest extends SongScreens {

	@Parameters(name = "{0}")
	public static List<Object[]> tabs() {
		// Tabs 1 and 4 are matched on their first line with its newline; tabs 2 and 3 show only
		// the song's name.
		return Arrays.asList(new Object[][] {
				{ "tabinidsi1", "00", "TS Marşı", "Toprak deniz rengimiz büyük bordo mavimiz\n" },
				{ "tabinidsi2", "01", "TS Bordo Mavi Renklerimiz", "Bordo Mavi Renklerimiz" },
				{ "tabinidsi3", "02", "TS Gece Yolcuları", "Gece Yolcuları" },
				{ "tabinidsi4", "03", "TS Oy Trabzon", "Oy Trabzon Trabzon oy\n" } });
	}

	final String title;
	final String text;

	public SongTabsTest(String tag, String number, String title, String text) {
		super(tag, number);
		this.title = title;
		this.text = text;
	}

	@Test
	public void showsTheSongsText() {
		assertTrue(((TextView) screen.findViewById(R.id.txtMars)).getText().toString().startsWith(text));
	}

	@Test
	public void startDownloadsTheMissingSong() throws Exception {
		click(R.id.btnBaslat);
		// The folder exists right after the click, before the download ends.
		assertTrue(song.getParentFile().isDirectory());
		Dialog progress = ShadowDialog.getLatestDialog();
		// The progress dialog shows while the download runs and has closed by the time the success
		// toast appears.
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());

		assertTrue(nextToast().startsWith("Marş SD kartınıza indirildi"));
		// The path carries the tab's number, e.g. /mp3/ring/ts/02.mp3 for tabinidsi3.
		assertEquals("/mp3/ring/ts/" + number + ".mp3", asked);
		assertArrayEquals(SONG, Files.readAllBytes(song.toPath()));
		assertTrue(!progress.isShowing());
	}

	@Test
	public void evetMakesThePresentSongTheRingtone() throws Exception {
		putSong();
		ringtone(AlertDialog.BUTTON_POSITIVE);

		assertEquals("Zil Ses Tonu Atama İşlemi Başarılı...", nextToast());
		List<InsertStatement> inserts = shadowOf(screen.getContentResolver()).getInsertStatements();
		// Exactly one row is inserted, holding the file's absolute path, the tab's title and the
		// ringtone flag.
		assertEquals(1, inserts.size());
		ContentValues values = inserts.get(0).getContentValues();
		assertEquals(song.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals(title, values.getAsString(MediaStore.MediaColumns.TITLE));
		assertEquals(true, values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
		// RINGTONE must start with the inserted table's Uri and a slash, so it names a row in that
		// table.
		assertTrue(Settings.System.getString(screen.getContentResolver(), Settings.System.RINGTONE)
				.startsWith(inserts.get(0).getUri() + "/"));
	}
}
