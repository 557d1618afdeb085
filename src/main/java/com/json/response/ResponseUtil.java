package com.json.response;

import org.json.JSONObject;

/**
 * Reads the game server's answers: {"code":200, "result":...} is a success.
 */
public final class ResponseUtil {

	/**
	 * A null object, or one whose code is missing or not a number, reads as code 0 and fails.
	 */
	public static boolean isSuccess(JSONObject object) {
		return object != null && object.optInt("code") == 200;
	}

	public static String getResult(JSONObject object) {
		// Null when the answer has no result key.
		return object.optString("result", null);
	}
}
