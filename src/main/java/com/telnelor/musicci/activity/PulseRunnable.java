/*
 * Runs one pulse of the ButtonAnimator's image: it shrinks the image from 1.0 to 0.8 over 400 ms
 * and hands the spring-back to PulseEndListener. It then reposts itself on the main handler, so
 * pulses repeat every 5 seconds until a run finds the pulse disabled or the image missing.
 */
package com.telnelor.musicci.activity;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;

import com.telnelor.musicci.ShareApplication;

final class PulseRunnable implements Runnable {

	final ButtonAnimator owner;

	PulseRunnable(ButtonAnimator owner) {
		this.owner = owner;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public final void run() {
		// Skips the pulse below API 14, while pulseDisabled is true, or without an image; no repeat
		// is posted then.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH
				|| this.owner.pulseDisabled || this.owner.imageView == null) {
			return;
		}
		this.owner.imageView.clearAnimation();
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0F, 0.8F);
		valueAnimator.setDuration(400L);
		valueAnimator.setInterpolator(ButtonAnimator.decelerateInterpolator);
		valueAnimator.addUpdateListener(new PulseUpdateListener(this));
		valueAnimator.addListener(new PulseEndListener(this));
		valueAnimator.start();

		// Removing before posting keeps a single pending run, even if schedulePulse posted one in
		// the meantime.
		ShareApplication.mainHandler.removeCallbacks(this.owner.pulseRunnable);
		ShareApplication.mainHandler.postDelayed(this.owner.pulseRunnable, 5000L);
	}
}
