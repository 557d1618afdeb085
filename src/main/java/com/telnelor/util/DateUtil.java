package com.telnelor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {
	private static boolean enabled = true;

	public static String formatNow(String pattern) {
		// a positive value would format a fixed time instead of now
		final long timestamp = 0L;
		Date currentDate;
		if (timestamp > 0L) {
			currentDate = new Date(timestamp);
		} else {
			currentDate = new Date();
		}
		// A new formatter per call keeps this thread-safe at the cost of allocating one each time.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(currentDate);
	}
}
