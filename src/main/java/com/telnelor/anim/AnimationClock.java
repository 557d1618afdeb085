package com.telnelor.anim;

/**
 * Frame clock of one animation run: progress goes from 0 to 1 over the duration, then running
 * turns false.
 */
public final class AnimationClock {
	public boolean running;
	public float progress;
	private long startTime = -1;
	private long duration = 200L;

	public final void update(long now) {
		if (!running) {
			return;
		}
		// The first update while running fixes the start, so progress counts from that frame.
		if (startTime < 0) {
			startTime = now;
		}
		// For example, 100 ms after the start gives 0.5; from 200 ms on it stays at 1.
		progress = Math.min(1f, (now - startTime) / (float) duration);
		running = progress < 1f;
	}
}
