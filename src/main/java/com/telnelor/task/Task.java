/*
 * process runs doInBackground once, records the attempt and any failure, and delivers the result
 * as onSuccess or onError. Cancelable tasks with a handler post that delivery to the handler's
 * thread; others deliver inline. A task that sets pending without failing reports unfinished and
 * delivers nothing.
 */
package com.telnelor.task;

import android.os.Handler;

public abstract class Task {
	public TaskRequest request;
	TaskStatus  status;
	
	Handler handler;
	
	final boolean process() {
		Object[] result = null;
		
		// Pending is cleared before the work, so only doInBackground setting it again keeps the
		// task unfinished.
		this.status.attempts++;
		this.status.pending = false;
		
		try {
			result = this.doInBackground();
		}  catch (Throwable t) {
			// A thrown error leaves result null, so onError receives null args.
			this.status.failed = true;
		}
		
		boolean finish = true;
		
		if (!this.status.failed && this.status.pending) {
			finish = false;
		} else {
			if (this.request.cancelable && this.handler != null) {
				if (result != null) {
					this.handler.post(new PostResultRunnable(this, result));
				} else {
					this.handler.post(new PostResultRunnable(this, null));
				}
			} else {
				this.dispatch(!this.status.failed, result);
			}
		}
		
		return finish;
	}
	
	final void dispatch(boolean success, Object[] result) {
		if (success) {
			this.onSuccess(result);
		} else {
			this.onError(result);
		}
	}
	
	protected abstract Object[] doInBackground();
	protected void onSuccess(Object[] args) {};
	protected void onError(Object[] args) {};
	
	public final String describe() {
		return request + " " + status;
	}
	
	@Override
	public String toString() {
		return this.describe();
	}
}
