/*
 * When the pulse shrink ends, starts a second 400 ms animation that takes the image from its
 * current scale back to 1.0 with the strong overshoot interpolator, so it springs past full size
 * before settling; the start, cancel and repeat callbacks do nothing.
 */
package com.telnelor.musicci.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;

final class PulseEndListener implements Animator.AnimatorListener {

	final PulseRunnable pulse;

	PulseEndListener(PulseRunnable pulse) {
		this.pulse = pulse;
	}

	@Override
	public final void onAnimationStart(Animator animator) {
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		pulse.owner.imageView.clearAnimation();
		ValueAnimator scaleBack = ValueAnimator
				.ofFloat(pulse.owner.imageView.getScaleX(), 1.0F);
		scaleBack.setDuration(400L);
		scaleBack.setInterpolator(ButtonAnimator.strongOvershootInterpolator);
		scaleBack.addUpdateListener(new ScaleBackUpdateListener(this));
		scaleBack.start();
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}
}
