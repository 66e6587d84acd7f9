/*
 * Shows the about screen from the hakkinda layout; it keeps no state and handles no input.
 */
package com.zentano.tsmars;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hakkında ekranı: programın adını ve ne yaptığını gösterir.
 */
public class Hakkinda extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hakkinda);
	}
}
