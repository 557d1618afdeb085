/*
 * Wraps a new PoolExecutor that uses the shared default PoolConfig; the pool name defaults to
 * "Default".
 */
package com.telnelor.task;

public final class DefaultTaskExecutor extends SimpleTaskExecutor {

	public DefaultTaskExecutor() {
		this("Default");
	}

	public DefaultTaskExecutor(String poolName) {
		this(poolName, PoolExecutor.defaultConfig);
	}
	
	private DefaultTaskExecutor(String poolName, PoolConfig config) {
		// The prefix carries into thread names, so the default pool's threads are named
		// TW#Default#1, TW#Default#2, and so on.
		super(new PoolExecutor("TW#" + poolName, config));
	}
}
