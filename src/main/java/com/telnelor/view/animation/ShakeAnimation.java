package com.telnelor.view.animation;

import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

/**
 * Moves a view sideways by up to the given distance, shaped by the interpolator.
 */
public final class ShakeAnimation extends Animation {
	private final float distance;

	public ShakeAnimation(float distance, Interpolator interpolator) {
		this.distance = distance;
		setInterpolator(interpolator);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// With a swinging interpolator such as AnimationState, the offset runs from -distance to
		// +distance and ends at 0.
		t.getMatrix().setTranslate(distance * interpolatedTime, 0);
	}
}
