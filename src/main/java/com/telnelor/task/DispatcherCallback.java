/*
 * Once the worker reports a task finished, drops it from the dispatcher's tracker so that its
 * signature can be submitted again.
 */
package com.telnelor.task;

final class DispatcherCallback implements TaskCallback  {
	final TaskDispatcher dispatcher;
	
	DispatcherCallback(TaskDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}
	
	@Override
	public final void onFinished(Task task, boolean finished) {
		// A task that is still pending stays tracked, so duplicate submissions stay blocked.
		if (finished) {
			this.dispatcher.removeTask(task);
		}
	}
}
