package com.telnelor.task;

/**
 * Listener notified about task events, usually registered
 * through a CompositeListener.
 */
public interface TaskListener {
	/**
	 * ManagedTask calls onStart after success and onEnd after error, with the same args.
	 */
	void onStart(Task task, Object[] args);
	void onEnd(Task task, Object[] args);
}
