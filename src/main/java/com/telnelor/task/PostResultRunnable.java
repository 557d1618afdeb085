package com.telnelor.task;

/**
 * Carries a result, which may be null, to the handler's thread, as a success unless the task failed.
 */
final class PostResultRunnable implements Runnable {
	final Task task;
	final boolean success;
	final Object[] results;
	
	PostResultRunnable(Task task, Object[] results) {
		this.task = task;
		this.success = !task.status.failed;
		this.results = results;
	}
	
	@Override
	public final void run() {
		this.task.dispatch(this.success, this.results);
	}
}
