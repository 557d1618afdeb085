/*
 * Thread pool settings: core size and core timeout are passed in, while maximum size is fixed at 5
 * and keep-alive at 30000 ms.
 */
package com.telnelor.executor;

public final class PoolConfig {
	public boolean allowCoreTimeout;
	public int coreSize;
	public int keepAliveMs;
	public int maxSize;

	public PoolConfig(int coreSize, boolean allowCoreTimeout) {
		this.coreSize = coreSize;
		maxSize = 5;
		keepAliveMs = 30000;
		this.allowCoreTimeout = allowCoreTimeout;
	}
}
