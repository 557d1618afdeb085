/*
 * Gives each task its own CompositeListener, which ManagedTask notifies on success and on error.
 */
package com.telnelor.task;

public abstract class ObservableTask extends Task {
	CompositeListener listeners;
	
	public ObservableTask() {
		this.listeners = new CompositeListener();
	}
}
