package com.telnelor.util;

/**
 * flag true selects the request using both primary and secondary URLs.
 */
final class TaskParams {
	int retries = 0;
	boolean flag = true;
	String secondary;
	String primary;
	ResultCallback callback;

	public TaskParams(String primaryUrl, String secondaryUrl, ResultCallback callback) {
		this.secondary = secondaryUrl;
		this.primary = primaryUrl;
		this.callback = callback;
	}
}
