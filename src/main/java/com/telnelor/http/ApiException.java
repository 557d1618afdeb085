package com.telnelor.http;

/**
 * A failed or unreadable server answer, with its code.
 */
public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * HTTP status of the answer, or 0 when none was received.
	 */
	public final int code;

	public ApiException(int code, String message) {
		super(message);
		this.code = code;
	}
}
