/*
 * Holds a task starter and registers itself with TaskHostRegistry on construction.
 */
package com.telnelor.task;

public class TaskHost {
	/** Task dispatcher */
	public TaskStarter dispatcher;
	
	public TaskHost(TaskStarter dispatcher) {
		this.dispatcher = dispatcher;
		TaskHostRegistry.register(this);
	}
}
