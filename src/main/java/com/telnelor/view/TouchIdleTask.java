package com.telnelor.view;

/**
 * Task posted after the layout's idle timeout.
 */
final class TouchIdleTask implements Runnable {
	final TouchRelativeLayout layout;

	TouchIdleTask(TouchRelativeLayout tl) {
		this.layout = tl;
	}

	@Override
	public final void run() {
		TouchRelativeLayout layout = this.layout;
		// Does nothing when no listener is set.
		if (layout.listener != null) {
			TouchCallback listener = layout.listener;
		}
	}
}
