package com.telnelor.task;

import java.util.concurrent.atomic.AtomicInteger;

/** Runnable that has a priority associated with it */
final class PriorityRunnable implements Runnable {
	private Runnable task;
	private int priority;
	
	// The seq number, used for FIFO, lower seq value has high priority
	private static final AtomicInteger nextSeq = new AtomicInteger();
	private int seq;
	
	public PriorityRunnable(Runnable task) {
		this.seq = nextSeq.getAndIncrement();
		this.task = task;
		this.priority = 0;
	}
	
	/** Higher priority take precedence */
	public static final int comparePriority(PriorityRunnable a, PriorityRunnable b) {
		int compared = 0;
		if (a.priority != b.priority) {
			// Higher priority sorts first: a=5, b=2 gives 2-5 = -3, so a runs before b.
			compared = b.priority - a.priority;
		} else {
			// Equal priority keeps submission order: seq 3 runs before seq 4.
			compared = a.seq - b.seq;
		}
		
		return compared;
	}
	
	@Override
	public final void run() {
		if (this.task != null) {
			this.task.run();
		}
	}
}
