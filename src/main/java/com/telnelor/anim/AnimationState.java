package com.telnelor.anim;

import android.view.animation.Interpolator;

/**
 * Swings an animation three times back and forth over its duration, ending where it started.
 */
public final class AnimationState implements Interpolator {

	@Override
	public float getInterpolation(float input) {
		// sin(6πx) is 0 at input 0 and 1, with three full cycles in between.
		return (float) Math.sin(input * Math.PI * 6);
	}
}
