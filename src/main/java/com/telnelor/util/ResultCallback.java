/*
 * Receives a request's response text; StringLoadTask passes null when the request failed.
 */
package com.telnelor.util;

public interface ResultCallback {
	void onResult(String response);
}
