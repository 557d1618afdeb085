/*
 * Builds a TaskHost whose dispatcher is a TaskDispatcher over a new DefaultTaskExecutor, with an
 * optionally named pool; each construction registers the host.
 */
package com.telnelor.task;

public final class DefaultTaskHost extends TaskHost {

	public DefaultTaskHost() {
		this(new DefaultTaskExecutor());
	}
	
	public DefaultTaskHost(String poolName) {
		this(new DefaultTaskExecutor(poolName));
	}
	
	private DefaultTaskHost(TaskExecutor executor) {
		super(new TaskDispatcher(executor));
	}
	
}
