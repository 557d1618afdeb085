/*
 * A static logging front end that queues each message as a LogTask on a single background thread,
 * so callers do not wait on output. level is the lowest priority that prints, and LogTask checks
 * it when it runs.
 */
package com.telnelor.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Logger {
	/**
	 * With the default ERROR level, info, debug and warn calls are queued but not printed.
	 */
	static int level = Log.ERROR;

	private final static ThreadLocal<DateFormat> timeFormat;
	private static final ThreadLocal<DateFormat> dateFormat;
	private static final Executor executor;

	static {
		timeFormat = new ThreadLocal<DateFormat>();
		dateFormat = new ThreadLocal<DateFormat>();
		// One worker thread keeps messages in the order they were queued.
		executor = Executors.newSingleThreadExecutor();
	}

	private static void dispatch(final int logLevel, final String tag, final String msg) {
		// SimpleDateFormat is not thread-safe, so each calling thread creates its own on first
		// use.
		DateFormat msdf = timeFormat.get();
		if (msdf == null) {
			msdf = new SimpleDateFormat("MM-dd HH:mm:ss.ms", Locale.getDefault());
			timeFormat.set(msdf);
		}
		final String dateStr = msdf.format(new Date());
		executor.execute(new LogTask(logLevel, tag, msg));
	}

	public static void info(String TAG, String message) {
		dispatch(Log.INFO, TAG, message);
	}

	public static void error(String TAG, String message) {
		dispatch(Log.ERROR, TAG, message);
	}

	public static void debug(String TAG, String message) {
		dispatch(Log.DEBUG, TAG, message);
	}

	public static void warn(String TAG, String message) {
		dispatch(Log.WARN, TAG, message);
	}
}
