package com.telnelor.view;

/**
 * Runnable that TouchRelativeLayout posts with a delay after a touch ends; it reads the layout's
 * listener.
 */
final class TouchIdleTask implements Runnable {
	final TouchRelativeLayout layout;

	TouchIdleTask(TouchRelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		if (layout.listener != null) {
		}
	}
}
