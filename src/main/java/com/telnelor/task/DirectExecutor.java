package com.telnelor.task;

import java.util.concurrent.Executor;

/**
 * Executor that runs on the caller's thread
 */
final class DirectExecutor implements Executor {
	@Override
	public final void execute(Runnable task) {
		// Runs inline, so exceptions reach the caller.
		task.run();
	}
}
