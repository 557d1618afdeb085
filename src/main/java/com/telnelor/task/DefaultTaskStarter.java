package com.telnelor.task;

/**
 * Task host whose dispatcher runs tasks on a pooled DefaultTaskExecutor.
 */
public final class DefaultTaskStarter extends TaskHost {

	public DefaultTaskStarter() {
		this(new DefaultTaskExecutor());
	}
	
	public DefaultTaskStarter(String schemeName) {
		this(new DefaultTaskExecutor(schemeName));
	}
	
	private DefaultTaskStarter(TaskExecutor executor) {
		super(new TaskDispatcher(executor));
	}
	
}
