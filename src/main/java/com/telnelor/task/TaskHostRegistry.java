package com.telnelor.task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *  Registry holding weak references to all created task hosts.
 */
public final class TaskHostRegistry {
	private static List<WeakReference<TaskHost>> hosts = new ArrayList<WeakReference<TaskHost>>(); 
	
	public TaskHostRegistry() {}
	
	public static void register(TaskHost host) {
		// Entries are only added; cleared references stay in the list.
		synchronized (hosts) {
			// Create weak reference and register, we don't keep
			// strong reference here
			hosts.add(new WeakReference<TaskHost>(host));
		}
	}
}
