/*
 * Wraps each submitted task in a TaskRunnable, which reports completion to the callback set by
 * TaskDispatcher.
 */
package com.telnelor.task;

import java.util.concurrent.Executor;

public abstract class TaskExecutor {
	TaskCallback callback;
	
	protected abstract Executor getExecutor();
	
	public final void submit(Task task) {
		// Non-cancelable tasks, or a null executor, run synchronously on the submitting thread.
		Executor executor = 
			task.request.cancelable ? getExecutor() : null;
		if (executor == null) {
			executor = PoolExecutor.directExecutor;
		}
		
		executor.execute(new TaskRunnable(this, task));
	}
}
