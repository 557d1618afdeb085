/*
 * Holds a duplicate-free list of listeners, guarded by locking the list itself.
 */
package com.telnelor.task;

import java.util.ArrayList;
import java.util.List;

public abstract class ListenerList<T> {
	protected final ArrayList<T> items;
	
	public ListenerList() {
		this.items = new ArrayList<T>();
	}
	
	/**
	 * Returns a copy, so callers can iterate without holding the lock while add runs concurrently.
	 */
	public final List<T> snapshot() {
		synchronized (this.items) {
			return new ArrayList<T>(this.items);
		}
	}
	
	public final void add(T item) {
		// Null items are ignored silently.
		if (item == null) {
			return;
		}
		
		synchronized (this.items) {
			if (!this.items.contains(item)) {
				this.items.add(item);
			}
		}
	}
}
