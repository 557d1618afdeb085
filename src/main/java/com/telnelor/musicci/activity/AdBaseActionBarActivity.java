/*
 * Adds a banner ad to action-bar screens. onCreate creates the helper and calls its static init,
 * setContentView attaches it to the layout's ad container, pause and resume are forwarded to it,
 * and onDestroy calls the static release before the superclass teardown.
 */
package com.telnelor.musicci.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.telnelor.adview.AdViewHelper;
import com.telnelor.musicci.R;

public class AdBaseActionBarActivity extends BaseActionBarActivity {

	AdViewHelper adHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adHelper = new AdViewHelper(this);
		AdViewHelper.init();
	}

	@Override
	protected void onDestroy() {
		AdViewHelper.release();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adHelper.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adHelper.resume();
	}

	@Override
	public void setContentView(int layoutId) {
		super.setContentView(layoutId);
		// The view with id ad_container must be a RelativeLayout or this cast throws; subclasses
		// must call setContentView only after super.onCreate so that adHelper exists.
		RelativeLayout container = (RelativeLayout) findViewById(R.id.ad_container);
		adHelper.attach(container);
	}
}
