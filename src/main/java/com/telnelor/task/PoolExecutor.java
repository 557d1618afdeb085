/*
 * Runs commands on a ThreadPoolExecutor whose queue orders them by priority, then by submission
 * order. Each command is wrapped in a PriorityRunnable before it reaches the pool, which the
 * comparator needs because it casts queued items. Commands the pool rejects are discarded without
 * an error.
 */
package com.telnelor.task;

import android.os.Build;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PoolExecutor implements Executor {
	private final String name; // name to identify pool
	private final PoolConfig config;
	private ExecutorService pool;
	Comparator<Runnable> comparator;
	public static PoolConfig defaultConfig = new PoolConfig();
	public static final Executor directExecutor = new DirectExecutor();
	
	public PoolExecutor(String name, PoolConfig config) {
		this.comparator = new PriorityComparator(this);
		
		// Unique identifier
		this.name = name;
		this.config = config;
		
		// Initialize pool
		synchronized (this) {
			if (this.pool == null || this.pool.isShutdown()) {
				// Extra threads beyond coreSize start only when the queue refuses an offer; an
				// unbounded PriorityBlockingQueue does not refuse, so at most coreSize threads run
				// (3 by default).
				this.pool = new ThreadPoolExecutor(
						config.coreSize, config.maxSize, config.keepAliveMs,
						TimeUnit.MILLISECONDS,
						new PriorityBlockingQueue<Runnable>(11, this.comparator),
						new NamedThreadFactory(this.name),
						new ThreadPoolExecutor.DiscardPolicy());

				// allowCoreThreadTimeOut exists only from API 9; with the default config, idle
				// core threads exit after 30000 ms.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
					((ThreadPoolExecutor) this.pool).allowCoreThreadTimeOut(config.allowCoreTimeout);
				}
			}
		}
	}
	
	@Override
	public final void execute(Runnable command) {
		// Each command gets a new sequence number here, so commands of equal priority run in
		// submission order.
		PriorityRunnable task = new PriorityRunnable(command);
		
		synchronized (this) {
			// Tasks submitted after shutdown are dropped
			if (this.pool != null && !this.pool.isShutdown()) {
				this.pool.execute(task);
			}
		}
	}
}
