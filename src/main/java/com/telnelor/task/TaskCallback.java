package com.telnelor.task;

public interface TaskCallback {
	/**
	 * success is false while the task stays pending and has not yet delivered its result.
	 */
	void onFinished(Task finished, boolean success);
}
