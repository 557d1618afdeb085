/*
 * Executor backed by a ThreadPoolExecutor whose queue is a PriorityBlockingQueue ordered by
 * TaskComparator. execute wraps each command in a PrioritizedTask, as the comparator requires. It
 * submits only while the service exists and is not shut down; otherwise the command is dropped
 * silently. Because the priority queue is unbounded, the pool does not grow past coreSize.
 */
package com.telnelor.executor;

import android.os.Build;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PoolExecutor implements Executor {
	public static final Executor serialExecutor = new DirectExecutor();
	public static PoolConfig defaultConfig = new PoolConfig(3, true);
	/**
	 * Set by a field initializer, so it exists before the constructor builds the queue that uses
	 * it.
	 */
	Comparator<Runnable> taskComparator = new TaskComparator(this);

	private final String name;
	private final PoolConfig config;
	private ExecutorService executorService;

	public PoolExecutor(String name, PoolConfig config) {
		this(name, config, true);
	}

	/**
	 * With needStart false, no pool is created and execute drops every command.
	 */
	public PoolExecutor(String name, PoolConfig config, boolean needStart) {
		this.name = name;
		this.config = config;

		if (needStart) {
			synchronized (this) {
				if (executorService == null || executorService.isShutdown()) {
					ThreadPoolExecutor tpe = new ThreadPoolExecutor(
							config.coreSize,
							config.maxSize,
							config.keepAliveMs,
							TimeUnit.MILLISECONDS,
							new PriorityBlockingQueue<Runnable>(11, taskComparator),
						    new NamedThreadFactory(name),
						    new ThreadPoolExecutor.DiscardPolicy()
						    );
					// allowCoreThreadTimeOut needs API level 9; on older devices, core threads
					// never time out.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
						tpe.allowCoreThreadTimeOut(config.allowCoreTimeout);
					}
					executorService = tpe;
				}
			}
		}
	}

	@Override
	public void execute(Runnable command) {
		command = new PrioritizedTask(command);

		synchronized (this) {
			if ((executorService != null) && (!executorService.isShutdown()))
				executorService.execute(command);
		}
	}
}
