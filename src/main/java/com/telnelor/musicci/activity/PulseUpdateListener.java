/*
 * Drives the pulse shrink frame by frame, writing the animator's current value, from 1.0 down to
 * 0.8, into both scale axes of the ButtonAnimator's image.
 */
package com.telnelor.musicci.activity;

import android.animation.ValueAnimator;

final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final PulseRunnable pulse;

	PulseUpdateListener(PulseRunnable pulse) {
		this.pulse = pulse;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		this.pulse.owner.imageView.setScaleX(
				((Float) animator.getAnimatedValue()).floatValue());
		this.pulse.owner.imageView.setScaleY(
				((Float) animator.getAnimatedValue()).floatValue());
	}
}
