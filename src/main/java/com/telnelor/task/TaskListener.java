package com.telnelor.task;

/**
 * Listener notified about task events, usually registered
 * through a CompositeListener.
 */
public interface TaskListener {
	/**
	 * ManagedTask calls these from its onSuccess and onError, with the same args.
	 */
	void onSuccess(Task task, Object[] args);
	void onError(Task task, Object[] args);
}
