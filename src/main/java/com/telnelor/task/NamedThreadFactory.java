/*
 * Creates non-daemon, normal-priority threads named from a pool prefix and a counter that starts
 * at 1, in the security manager's thread group, or otherwise the creator's.
 */
package com.telnelor.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Factory for naming threads */
final class NamedThreadFactory implements ThreadFactory {
	private final AtomicInteger threadCount;
	private final ThreadGroup group;
	private final String prefix;
	
	NamedThreadFactory(String pool) {
		this.threadCount = new AtomicInteger(1);
		
		SecurityManager s = System.getSecurityManager();
		this.group = (s != null) ? s.getThreadGroup() :
               Thread.currentThread().getThreadGroup();
		// For the pool TW#Default, threads are named TW#Default#1, TW#Default#2, and so on.
		this.prefix = pool + "#";
	}
	
	@Override
	public final Thread newThread(Runnable r) {
		Thread thread = new Thread(
				this.group, r,
				this.prefix + this.threadCount.getAndIncrement(),
				0);
		
		// New threads inherit daemon status and priority from the creating thread, so both are
		// reset here.
		if (thread.isDaemon()) {
			thread.setDaemon(false);
		}
		
		if (thread.getPriority() != Thread.NORM_PRIORITY) {
			thread.setPriority(Thread.NORM_PRIORITY);
		}
		
		return thread;
	}
}
