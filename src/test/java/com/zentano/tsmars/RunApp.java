/*
 * Gives the tests two helpers: launch finds the manifest's launcher Intent, and start builds any
 * activity that an Intent's component names. run uses both to print the four tab labels and the
 * shown song's first stanza.
 */
package com.zentano.tsmars;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here, and prints what it shows. Not a test: mvn test
 * skips it, and mvn -q test -Dtest=RunApp runs it. Robolectric's TabHost records the tabs but
 * starts none, so the shown tab's activity is started here from that tab's Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	static Activity start(Intent intent) throws ClassNotFoundException {
		// setup takes the activity through create, start, resume and visible, so its views and
		// menu exist; asSubclass throws if the named class is not an Activity.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	/** Starts the launcher activity that the manifest names. */
	static Activity launch() throws ClassNotFoundException {
		// If the package names no launcher, this Intent is null and start fails on getComponent.
		return start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zentano.tsmars"));
	}

	@Test
	public void run() throws Exception {
		Activity main = launch();
		ShadowTabHost tabs = shadowOf((TabHost) main.findViewById(android.R.id.tabhost));
		for (int i = 1; i <= 4; i++) {
			System.out.println("Tab " + i + ": " + shadowOf(tabs.getSpecByTag("tabinidsi" + i)).getIndicatorLabel());
		}
		Activity shown = start(shadowOf(tabs.getCurrentTabSpec()).getContentAsIntent());
		String text = ((TextView) shown.findViewById(R.id.txtMars)).getText().toString();
		// Prints only up to the first blank line; text without one makes indexOf give -1, and
		// substring then throws.
		System.out.println("\nShown: " + shown.getClass().getSimpleName() + "\n" + text.substring(0, text.indexOf("\n\n")));
	}
}
