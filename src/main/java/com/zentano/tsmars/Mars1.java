/*
 * Gives Mars0's song screen the second song: after Mars0's setup it points the song's path, file
 * name, download address, number and ringtone title at 01.
 */
package com.zentano.tsmars;

import android.os.Bundle;
import android.widget.TextView;

/**
 * İkinci sekme, Bordo Mavi Renklerimiz: Mars0'ın ekranı, kendi dosyası ve adıyla.
 */
public class Mars1 extends Mars0 {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This must come first, since Mars1 sets no layout of its own and txtMars is found in the
		// layout set here.
		super.onCreate(savedInstanceState);

		strAdres = "/sdcard/optimum/tsring/01.mp3";

		fileName = "01.mp3";

		fileURL = "http://media.example/mp3/ring/ts/01.mp3";

		strDosya = "01";

		strDosyaAdi = "TS Bordo Mavi Renklerimiz";

		((TextView) findViewById(R.id.txtMars)).setText("Bordo Mavi Renklerimiz");
	}
}
