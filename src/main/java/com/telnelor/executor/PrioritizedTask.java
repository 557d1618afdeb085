/*
 * Wraps a Runnable with a priority and a creation sequence number, so a priority queue can order
 * tasks.
 */
package com.telnelor.executor;

import java.util.concurrent.atomic.AtomicInteger;

final class PrioritizedTask implements Runnable {
	/**
	 * Atomic, so tasks built concurrently still get distinct order numbers.
	 */
	private static final AtomicInteger sequence = new AtomicInteger();
	private int order;
	private int priority;
	private Runnable runnable;

	public PrioritizedTask(Runnable r) {
		order = sequence.getAndIncrement();
		runnable = r;
		priority = 0;
	}

	public final static int compare(PrioritizedTask a, PrioritizedTask b) {
		// Higher priority goes first, then lower order. Priority is always 0 here, so for orders 5
		// and 7 the result is -2 and tasks run first in, first out.
		return a.priority != b.priority ? b.priority - a.priority : a.order - b.order;
	}

	public final void run() {
		if (this.runnable != null) {
			this.runnable.run();
		}
	}
}
