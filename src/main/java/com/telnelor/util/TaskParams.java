package com.telnelor.util;

/**
 * usePost true posts the body to the url; false fetches the url alone.
 */
final class TaskParams {
	int retries = 0;
	boolean usePost = true;
	String body;
	String url;
	ResultCallback callback;

	public TaskParams(String url, String body, ResultCallback callback) {
		this.body = body;
		this.url = url;
		this.callback = callback;
	}
}
