package com.telnelor.task;

public final class DefaultTaskExecutor extends SimpleTaskExecutor {

	public DefaultTaskExecutor() {
		this("Default");
	}

	public DefaultTaskExecutor(String schemeName) {
		this(schemeName, PoolExecutor.defaultConfig);
	}
	
	private DefaultTaskExecutor(String schemeName, PoolConfig config) {
		// Pool threads are named like "TW#Default#1", "TW#Default#2".
		super(new PoolExecutor("TW#" + schemeName, config));
	}
}
