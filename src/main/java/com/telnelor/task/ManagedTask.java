/*
 * Forwards a task's success or error first to its own listeners, then recursively to every task
 * linked under it, with the same args. Calling link on a receiver registers that receiver as a
 * subtask of the argument, so the argument's outcome propagates to the receiver. On success,
 * onExecute runs first unless the status is marked ready. buildTag makes debug tags from the class
 * name and a global counter.
 */
package com.telnelor.task;

import android.text.TextUtils;

import com.telnelor.util.Logger;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ManagedTask extends ObservableTask {
	private TaskHost host;
	private ArrayList<ManagedTask> subtasks;
	
	private static AtomicInteger idCounter = new AtomicInteger();
	
	public ManagedTask() {
		this.subtasks = new ArrayList<ManagedTask>();
	}
	
	public static final String buildTag(ManagedTask task) {
		String tagName = task.getClass().getSimpleName();
		// Each call consumes a counter value, so for a class named Fetch successive tags read
		// T(Fetch)I(0), then T(Fetch)I(1).
		String instanceId = Integer.toString(idCounter.getAndIncrement());
		
		String alphas = "TIE", signs = "()";
		StringBuilder sb = new StringBuilder();
		sb.append(alphas.charAt(0)).append(signs.charAt(0)).append(tagName).append(signs.charAt(1));
		sb.append(alphas.charAt(1)).append(signs.charAt(0)).append(instanceId).append(signs.charAt(1));
		String extra = null;
		if (!TextUtils.isEmpty(extra)) {
			sb.append(alphas.charAt(2)).append(signs.charAt(0)).append(extra).append(signs.charAt(1));
		}
		
		return sb.toString();
	}
	
	public final void link(ManagedTask task) {
		Logger.debug("ManagedTask", "link " + task.describe());
		// Locks the target's subtask list, the same lock its onSuccess and onError hold while they
		// iterate over it.
		synchronized (task.subtasks) {
			task.subtasks.add(this);
		}
	}
	
	public final void setHost(TaskHost host) {
		this.host = host;
	}
	
	protected void onExecute(Object[] args) {}
	
	@Override
	protected final void onSuccess(Object[] args) {
		if (!this.status.ready) {
			this.onExecute(args);
		}
		
		this.listeners.onSuccess(this, args);
		
		synchronized (this.subtasks) {
			// Subtasks receive this task's args and recurse through their own listeners and
			// subtasks, all while this lock is held.
			for (ManagedTask task : this.subtasks) {
				task.onSuccess(args);
			}
		}
	}
	
	@Override
	protected final void onError(Object[] args) {
		// Errors reach listeners only through onError.
		this.listeners.onError(this, args);
		
		synchronized (this.subtasks) {
			for (ManagedTask task : this.subtasks) {
				task.onError(args);
			}
		}
	}
}
