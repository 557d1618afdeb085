/*
 * Writes each frame of the pulse's spring-back into the image's scaleX and scaleY, reaching the
 * image through the end listener, its PulseRunnable and that runnable's ButtonAnimator.
 */
package com.telnelor.musicci.activity;

import android.animation.ValueAnimator;

final class ScaleBackUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final PulseEndListener listener;

	ScaleBackUpdateListener(PulseEndListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		this.listener.pulse.owner.imageView.setScaleX(
				((Float) animator.getAnimatedValue()).floatValue());
		this.listener.pulse.owner.imageView.setScaleY(
				((Float) animator.getAnimatedValue()).floatValue());
	}
}
