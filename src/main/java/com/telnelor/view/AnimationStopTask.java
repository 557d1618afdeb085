package com.telnelor.view;

/**
 * Runnable that sets the owner's finished flag once, only while the owner has a callback.
 */
final class AnimationStopTask implements Runnable {
	final AnimationImageView owner;

	AnimationStopTask(AnimationImageView view) {
		this.owner = view;
	}

	@Override
	public final void run() {

		if (owner.callback != null && !owner.finished) {
			owner.finished = true;
		}
	}
}
