package com.telnelor.util;

public final class HttpUtils {

	/**
	 * Posts the body off the main thread; the callback gets the answer, or null on failure, on the
	 * main thread.
	 */
	public static void post(String url, String body, ResultCallback callback) {
		// Each call builds and starts its own task.
		new StringLoadTask(new TaskParams(url, body, callback)).execute();
	}
}
