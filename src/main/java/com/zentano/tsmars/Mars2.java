/*
 * Gives Mars0's song screen the third song: after Mars0's setup it points the song's path, file
 * name, download address, number and ringtone title at 02.
 */
package com.zentano.tsmars;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Üçüncü sekme, Gece Yolcuları: Mars0'ın ekranı, kendi dosyası ve adıyla.
 */
public class Mars2 extends Mars0 {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This must come first, since Mars2 sets no layout of its own and txtMars is found in the
		// layout set here.
		super.onCreate(savedInstanceState);

		strAdres = "/sdcard/optimum/tsring/02.mp3";

		fileName = "02.mp3";

		fileURL = "http://media.example/mp3/ring/ts/02.mp3";

		strDosya = "02";

		strDosyaAdi = "TS Gece Yolcuları";

		((TextView) findViewById(R.id.txtMars)).setText("Gece Yolcuları");
	}
}
