/*
 * Orders pool queue entries by delegating to PrioritizedTask.compare.
 */
package com.telnelor.executor;

import java.util.Comparator;

final class TaskComparator implements Comparator<Runnable> {

	final PoolExecutor owner;

	TaskComparator(PoolExecutor owner) {
		this.owner = owner;
	}

	public final int compare(Runnable a, Runnable b) {
		// Any entry not wrapped in a PrioritizedTask throws ClassCastException here.
		return PrioritizedTask.compare((PrioritizedTask) a,
				(PrioritizedTask) b);
	}
}
