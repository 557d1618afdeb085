/*
 * Creates pool threads named prefix#1, prefix#2 and so on. They go into the security manager's
 * thread group when one is installed, otherwise into the creating thread's group.
 */
package com.telnelor.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {

	private final ThreadGroup group;
	private final String namePrefix;
	private final AtomicInteger threadCount = new AtomicInteger(1);

	NamedThreadFactory(String namePrefix) {
		SecurityManager s = System.getSecurityManager();
		this.group = (s != null) ? s.getThreadGroup() : Thread.currentThread()
				.getThreadGroup();
		this.namePrefix = (namePrefix + "#");
	}

	public final Thread newThread(Runnable r) {
		Thread thread = new Thread(this.group, r, this.namePrefix
				+ threadCount.getAndIncrement(), 0L);
		// A new thread copies its daemon state and priority from the creating thread, so both are
		// reset: pool threads are non-daemon and run at normal priority.
		if (thread.isDaemon()) {
			thread.setDaemon(false);
		}
		if (thread.getPriority() != Thread.NORM_PRIORITY) {
			thread.setPriority(Thread.NORM_PRIORITY);
		}
		return thread;
	}
}
