/*
 * Scales buttons as touch feedback: a press shrinks a view to 0.8 and a release springs it back to
 * 1.0, each through a ValueAnimator whose listener copies the value into scaleX and scaleY. For
 * one ImageView it also runs a repeating pulse. schedulePulse posts a PulseRunnable on the shared
 * main handler, that runnable animates and reposts itself, and stopPulse removes it.
 */
package com.telnelor.musicci.activity;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.telnelor.musicci.ShareApplication;

public final class ButtonAnimator {

	/**
	 * Static so that PulseRunnable and PulseEndListener share these instances instead of building
	 * new ones for each pulse.
	 */
	static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
	static final Interpolator bounceInterpolator;
	static final Interpolator overshootInterpolator;
	static final Interpolator strongOvershootInterpolator;

	static {
		bounceInterpolator = new BounceInterpolator();
		overshootInterpolator = new OvershootInterpolator(2.0F);
		strongOvershootInterpolator = new OvershootInterpolator(5.0F);
	}

	boolean pulseDisabled;
	Runnable pulseRunnable;

	ImageView imageView;

	public ButtonAnimator(ImageView imageView) {
		// Starts disabled, so a PulseRunnable that runs before schedulePulse returns without
		// animating.
		this.pulseDisabled = true;
		this.pulseRunnable = new PulseRunnable(this);
		this.imageView = imageView;
	}

	public static void attachTouchAnimation(View view) {
		if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return;
		}
		PressTouchListener pressTouchListener = new PressTouchListener();
		view.setOnTouchListener(pressTouchListener);
	}

	// Shrinks the view when it is pressed.
	static void animatePress(View view) {
		view.clearAnimation();
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0F, 0.8F);
		valueAnimator.setDuration(200L);
		valueAnimator.setInterpolator(decelerateInterpolator);
		valueAnimator.addUpdateListener(new PressUpdateListener(view));
		valueAnimator.start();
	}

	// Scales the view back to full size when it is released.
	static void animateRelease(View view) {
		view.clearAnimation();
		// Starts from the current scale, so a release during the press shrink continues from
		// there, e.g. from 0.9 up to 1.0, with the overshoot briefly passing 1.0.
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getScaleX(), 1.0F);
		valueAnimator.setDuration(200L);
		valueAnimator.setInterpolator(overshootInterpolator);
		valueAnimator.addUpdateListener(new ReleaseUpdateListener(view));
		valueAnimator.start();
	}

	public final void stopPulse() {
		pulseDisabled = false;
		if (imageView != null)
			ShareApplication.mainHandler.removeCallbacks(pulseRunnable);
	}

	public final void schedulePulse() {
		pulseDisabled = false;
		if (imageView != null) {
			// Removing first keeps at most one pending pulse, so repeated calls only restart the
			// 1200 ms delay.
			ShareApplication.mainHandler.removeCallbacks(pulseRunnable);
			ShareApplication.mainHandler.postDelayed(pulseRunnable, 1200L);
		}
	}
}
