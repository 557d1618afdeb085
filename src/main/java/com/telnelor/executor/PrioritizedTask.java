package com.telnelor.executor;

final class PrioritizedTask implements Runnable {
	/**
	 * Not synchronized, so tasks built concurrently can share an order number.
	 */
	private static int sequence = 0;
	private int order;
	private int priority;
	private Runnable runnable;

	public PrioritizedTask(Runnable r) {
		order = sequence++;
		runnable = r;
		priority = 0;
	}

	public final static int compare(PrioritizedTask a, PrioritizedTask b) {
		// Higher priority comes first; ties go to the lower sequence number. Priority is always 0
		// here, so order alone decides.
		return a.priority != b.priority ? b.priority - a.priority : a.order - b.order;
	}

	public final void run() {
		if (this.runnable != null) {
			this.runnable.run();
		}
	}
}
