/*
 * TaskExecutor that hands cancelable tasks to the Executor given at construction.
 */
package com.telnelor.task;

import java.util.concurrent.Executor;

public class SimpleTaskExecutor extends TaskExecutor {
	private Executor executor;
	
	public SimpleTaskExecutor(Executor executor) {
		this.executor = executor;
	}
	
	@Override
	protected final Executor getExecutor() {
		return executor;
	}
}
