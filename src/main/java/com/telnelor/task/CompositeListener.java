package com.telnelor.task;

/** CompositeListener maintains a list of listeners and 
 * forwards each event notification to all of them. */
public final class CompositeListener extends ListenerList<TaskListener> implements TaskListener {
	@Override
	public final void onSuccess(Task task, Object[] args) {
		// Iterates a copy, so a listener added during notification is not called this round and no
		// lock is held while listeners run.
		for (TaskListener listener : super.snapshot()) {
			listener.onSuccess(task, args);
		}
	}
	
	@Override
	public final void onError(Task task, Object[] args) {
		for (TaskListener listener : super.snapshot()) {
			listener.onError(task, args);
		}
	}
}
