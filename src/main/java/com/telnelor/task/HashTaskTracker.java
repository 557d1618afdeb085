/*
 * Tracks at most one task per request name in a HashMap that is guarded by locking the map.
 */
package com.telnelor.task;

import java.util.HashMap;

public final class HashTaskTracker implements TaskTracker {
	public HashMap<String, Task> tasks;
	
	public HashTaskTracker() {
		this.tasks = new HashMap<String, Task>();
	}
	
	@Override
	public final Task putIfAbsent(Task task) {
		String signature = task.request.name;
		synchronized (this.tasks) {
			Task existing = this.tasks.get(signature);
			if (existing == null) {
				this.tasks.put(signature, task);
			} else {
				// The caller compares the returned task with its own to learn whether its task was
				// registered.
				task = existing;
			}
		}
		
		return task;
	}

	@Override
	public final Task remove(Task task) {
		String signature = task.request.name;
		Task value;
		synchronized (this.tasks) {
			// Removes by name, so it removes whichever task holds that name, not necessarily the
			// one passed.
			value = this.tasks.remove(signature);
		}
		
		return value;
	}
}
