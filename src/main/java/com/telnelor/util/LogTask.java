/*
 * A single queued log call, run on Logger's executor.
 */
package com.telnelor.util;

import android.util.Log;

final class LogTask implements Runnable {
	final int priority;
	final String tag;
	final String message;
	final Throwable throwable;

	LogTask(int priority, String tag, String message) {
		this.priority = priority;
		this.tag = tag;
		this.message = message;
		this.throwable = null;
	}

	@Override
	public final void run() {
		// The level is read when the task runs, not when it was queued; at the default ERROR level
		// only ERROR and ASSERT priorities print.
		if (Logger.level <= priority) {
			String logMessage = message + "\n" + Log.getStackTraceString(throwable);
			Log.println(priority, tag, logMessage);
		}
	}
}
