/*
 * Applies each frame of the press animation to one view, copying the animator's current float into
 * both scaleX and scaleY so the view shrinks evenly.
 */
package com.telnelor.musicci.activity;

import android.animation.ValueAnimator;
import android.view.View;

final class PressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final View view;

	PressUpdateListener(View view) {
		this.view = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		this.view.setScaleX(((Float) animator.getAnimatedValue()).floatValue());
		this.view.setScaleY(((Float) animator.getAnimatedValue()).floatValue());
	}
}
