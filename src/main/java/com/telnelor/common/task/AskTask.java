/*
 * Background task that runs compute and reports through a Callback. The result array holds a
 * status code first, then the computed value.
 */
package com.telnelor.common.task;

import com.telnelor.task.ManagedTask;
import com.telnelor.util.Logger;

public abstract class AskTask<T> extends ManagedTask {

	private Callback callback;

	public AskTask(Callback callback) {
		this.callback = callback;
	}

	@Override
	protected final Object[] doInBackground() {

		Object[] results = new Object[2];
		try {
			// compute runs before the status is set, so if it throws, results[1] stays null and
			// the status is 424.
			results[1] = compute();
			results[0] = 200;
		} catch (Exception e) {
			results[0] = 424;
			e.printStackTrace();
		}

		return results;
	}

	@Override
	protected final void onExecute(Object[] results) {
		if (results != null) {
			if (callback != null) {
				callback.onCallback(results);
			}
		}else {
			Logger.info("AskTask", "AskTask result is null");
		}
	}

	public abstract T compute();
}
