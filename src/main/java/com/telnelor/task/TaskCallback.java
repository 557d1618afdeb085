package com.telnelor.task;

public interface TaskCallback {
	/**
	 * finished is false while the task stays pending and has not yet delivered its result.
	 */
	void onFinished(Task task, boolean finished);
}
