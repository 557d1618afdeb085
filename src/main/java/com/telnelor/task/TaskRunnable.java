/*
 * Runs a task's process step on the executor thread, then tells the owner's callback whether the
 * task finished.
 */
package com.telnelor.task;

final class TaskRunnable implements Runnable {
	final Task task;
	final TaskExecutor owner;
	
	TaskRunnable(TaskExecutor owner, Task task) {
		this.owner = owner;
		this.task  = task;
	}
	
	@Override
	public final void run() {
		boolean finished = this.task.process();
		// No report is made when no callback has been set.
		if (this.owner.callback != null) {
			this.owner.callback.onFinished(this.task, finished);
		}
	}
}
