/*
 * Orders the pool's queue entries by delegating to PriorityRunnable.comparePriority.
 */
package com.telnelor.task;

import java.util.Comparator;

/** Comparator used for queuing tasks */
final class PriorityComparator implements Comparator<Runnable> {
	final PoolExecutor owner;
	
	PriorityComparator(PoolExecutor owner) {
		this.owner = owner;
	}
	
	@Override
	public final int compare(Runnable a, Runnable b) {
		// Both items are cast, so only PriorityRunnable instances may enter the queue; any other
		// type throws ClassCastException.
		return PriorityRunnable.comparePriority((PriorityRunnable) a, (PriorityRunnable) b);
	}
}
