/*
 * Handles the asynchronous ad-configuration result. On success it stores the config on
 * ShareApplication, checks expiry when the config is disabled, and notifies MainActivity.
 */
package com.telnelor.musicci.activity;

import com.telnelor.ads.AdConfig;
import com.telnelor.common.task.AskCallback;
import com.telnelor.musicci.ShareApplication;

final class ResultHandler extends AskCallback {

	final MainActivity activity;

	ResultHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onResult(boolean isSuccess, Object value) {
		// An unsuccessful result is ignored entirely, and MainActivity is not notified.
		if (isSuccess) {
			try {
				ShareApplication.engine = (AdConfig) value;
				if (!ShareApplication.engine.isEnabled()) {
					ShareApplication.checkExpiry();
				}
			} catch (Exception e) {
				// A bad cast or expiry failure is only logged; MainActivity is still notified
				// afterwards.
				e.printStackTrace();
			}
			MainActivity.onAdConfigLoaded();
		}

	}
}
