package com.telnelor.adview;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad service: it takes the screen's ad container and shows no ads.
 */
public class AdViewHelper {

	public AdViewHelper(Activity activity) {
	}

	public static void init() {
	}

	public static void release() {
	}

	public void attach(RelativeLayout container) {
	}

	public void load() {
	}

	public void show() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void onHintUsed() {
	}
}
