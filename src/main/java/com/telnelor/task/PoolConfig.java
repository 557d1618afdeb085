package com.telnelor.task;

/** Pool Config */
public final class PoolConfig {
	/** Pool size bound */
	public int coreSize;
	public int maxSize;
	public int keepAliveMs;
	
	/** Whether allow core pool to timeout */
	public boolean allowCoreTimeout;
	
	/**
	 * Defaults: 3 core threads, 5 at most, 30 s idle timeout, core threads may time out.
	 */
	public PoolConfig() {
		this.coreSize = 3;
		this.maxSize = 5;
		this.keepAliveMs = 30000;
		this.allowCoreTimeout = true;
	}
}
