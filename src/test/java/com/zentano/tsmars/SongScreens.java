/*
 * Before each test the loopback server answers every path, and its reply is steered by status and
 * cut while it records the request path in asked. ShadowMediaPlayer is told the song's path holds
 * two minutes of media, then the tab named by tag is opened. After each test the proxy properties
 * are cleared and the song's two parent folders are removed as well.
 */
package com.zentano.tsmars;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens a song tab's activity from AnaMenuTab's Intent, with a loopback HTTP server as the proxy
 * that the download goes through. The song's file is deleted after each test.
 */
abstract class SongScreens {

	/**
	 * The served song: 5000 zero bytes, compared byte for byte after each download.
	 */
	static final byte[] SONG = new byte[5000];

	final String tag;
	final String number;
	final File song;
	Activity screen;
	HttpServer server;
	/**
	 * Requests reach the server as a proxy, with full URLs, so only the path is kept, e.g.
	 * /mp3/ring/ts/01.mp3.
	 */
	String asked;
	int status = 200;
	boolean cut;

	SongScreens(String tag, String number) {
		this.tag = tag;
		this.number = number;
		this.song = new File("/sdcard/optimum/tsring/" + number + ".mp3");
	}

	@Before
	public void open() throws Exception {
		// Port 0 takes any free port, which is read back below for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			asked = exchange.getRequestURI().getPath();
			exchange.getResponseHeaders().set("Connection", "close");
			if (cut) {
				// Length 0 sends a chunked body of unknown length, so the client learns of the cut
				// only when the throw ends the exchange mid-stream.
				exchange.sendResponseHeaders(200, 0);
				exchange.getResponseBody().write(SONG, 0, 2500);
				exchange.getResponseBody().flush();
				throw new IOException("cut");
			}
			// -1 sends no body, as the 404 case needs.
			exchange.sendResponseHeaders(status, status == 200 ? SONG.length : -1);
			exchange.getResponseBody().write(status == 200 ? SONG : new byte[0]);
			exchange.close();
		});
		server.start();
		// Java's http handler reads these properties, so plain http requests go to this server
		// instead of the named host.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		// 120000 ms of media with no preparation delay, for any player set to the song's path.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()),
				new ShadowMediaPlayer.MediaInfo(120000, 0));
		Activity main = RunApp.launch();
		Intent intent = shadowOf(shadowOf((TabHost) main.findViewById(android.R.id.tabhost))
				.getSpecByTag(tag)).getContentAsIntent();
		screen = RunApp.start(intent);
	}

	@After
	public void close() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		song.delete();
		// Removes tsring, then optimum; deleting a folder that is not empty does nothing.
		song.getParentFile().delete();
		song.getParentFile().getParentFile().delete();
	}

	void putSong() throws IOException {
		song.getParentFile().mkdirs();
		// Four bytes of text, so the tests can tell when a download has replaced it.
		Files.write(song.toPath(), "eski".getBytes());
	}

	void click(int id) {
		screen.findViewById(id).performClick();
	}

	/** Presses Zil Sesi and answers its question with the given button. */
	void ringtone(int button) {
		click(R.id.zilsesi);
		// Answers the latest dialog, which the Zil Sesi press has just shown.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
	}

	/** Idles the main looper until the download or the ringtone shows its next toast. */
	String nextToast() throws InterruptedException {
		int shown = ShadowToast.shownToastCount();
		// The toast may come from work that ends off the main looper, so this waits in 10 ms
		// steps, up to 500 times (about 5 s), for the toast count to rise.
		for (int i = 0; i < 500 && ShadowToast.shownToastCount() == shown; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("no toast", ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}
}
