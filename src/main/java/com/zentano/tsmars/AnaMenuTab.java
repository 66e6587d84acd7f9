/*
 * Builds the app's full-screen main screen. A banner ad is loaded into a container from the
 * layout. Four tabs are then added to the tab host, each showing one of the activities Mars0 to
 * Mars3 under its own title and icon. Pressing back ends the whole process, not just this
 * activity.
 */
package com.zentano.tsmars;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AnaMenuTab extends TabActivity {

	/**
	 * Geri tuşu uygulamayı kapatır.
	 */
	public void onBackPressed() 
	{
	      System.exit(0);
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this step comes
		// before the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.anamenutab);

		LinearLayout ll = (LinearLayout) findViewById(R.id.reklam);
		
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		// Add the adView to it
		ll.addView(adView);
		AdRequest request = new AdRequest();
		
		adView.loadAd(request);
		
		// TabActivity expects the layout to contain a TabHost with the id android.R.id.tabhost.
		TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);

		TabHost.TabSpec ilktab = tabs.newTabSpec("tabinidsi1");
		TabHost.TabSpec ikincitab = tabs.newTabSpec("tabinidsi2");
		TabHost.TabSpec ucuncutab = tabs.newTabSpec("tabinidsi3");
		TabHost.TabSpec dorduncutab = tabs.newTabSpec("tabinidsi4");

		ilktab.setIndicator("TS Marşı", getResources().getDrawable(
				R.drawable.ana));

		ilktab.setContent(new Intent(AnaMenuTab.this, Mars0.class));

		ikincitab.setIndicator("Bordo Mavi Renklerimiz", getResources()
				.getDrawable(R.drawable.tab2));

		ikincitab.setContent(new Intent(AnaMenuTab.this, Mars1.class));
				
		ucuncutab.setIndicator("Gece Yolcuları", getResources().getDrawable(
				R.drawable.tab3));

		ucuncutab.setContent(new Intent(AnaMenuTab.this, Mars2.class));

		dorduncutab.setIndicator("Oy Trabzon", getResources().getDrawable(
				R.drawable.tab4));

		dorduncutab.setContent(new Intent(AnaMenuTab.this, Mars3.class));
		
		// Tabs appear in the order they are added, and the first one added is shown at start.
		tabs.addTab(ilktab);
		tabs.addTab(ikincitab);
		tabs.addTab(ucuncutab);
		tabs.addTab(dorduncutab);

	}
}
