/*
 * Launches the app through the manifest's launcher and checks that it opens AnaMenuTab on its
 * first tab, that each of the four tabs has the expected label and icon and names the expected
 * song activity, and that the ad banner sits first in the reklam layout.
 */
package com.zentano.tsmars;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnaMenuTabTest {

	@Test
	public void launcherOpensTheFourSongTabsAndTheBanner() throws Exception {
		Activity main = RunApp.launch();
		assertTrue(main instanceof AnaMenuTab);

		TabHost host = main.findViewById(android.R.id.tabhost);
		ShadowTabHost tabs = shadowOf(host);
		assertEquals("tabinidsi1", tabs.getCurrentTabSpec().getTag());
		String[] labels = { "TS Marşı", "Bordo Mavi Renklerimiz", "Gece Yolcuları", "Oy Trabzon" };
		int[] icons = { R.drawable.ana, R.drawable.tab2, R.drawable.tab3, R.drawable.tab4 };
		Class<?>[] screens = { Mars0.class, Mars1.class, Mars2.class, Mars3.class };
		for (int i = 0; i < 4; i++) {
			// Selecting a tab only moves the current spec, so each pass reads that spec's label,
			// icon and Intent.
			host.setCurrentTab(i);
			TabHost.TabSpec spec = tabs.getCurrentTabSpec();
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			// The icon is compared by the drawable resource it was created from.
			assertEquals(icons[i], shadowOf(shadowOf(spec).getIndicatorIcon()).getCreatedFromResId());
			assertEquals(screens[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
		assertTrue(((LinearLayout) main.findViewById(R.id.reklam)).getChildAt(0) instanceof AdView);
	}
}
