/*
 * Gives plain (non-action-bar) screens the same ad handling. The helper is created and initialised
 * in onCreate, attached in setContentView, forwarded pause and resume, and statically released in
 * onDestroy.
 */
package com.telnelor.musicci.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.telnelor.adview.AdViewHelper;
import com.telnelor.musicci.R;

public class AdBaseActivity extends BaseActivity {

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
		RelativeLayout container = (RelativeLayout) findViewById(R.id.ad_container);
		// Subclasses must call setContentView after super.onCreate, because adHelper is only
		// created there; the ad_container view must also be a RelativeLayout for this cast.
		adHelper.attach(container);
	}
}
