/*
 * Counts calls in windows of about one second and logs each window's count at debug level when it
 * ends.
 */
package com.telnelor.util;

public final class FpsCounter {
	private static long startTime = -1;
	private static int count;

	public static void countFrame() {
		if (startTime <= 0) {
			startTime = System.nanoTime();
			count = 0;
		}
		long now = System.nanoTime();
		// The call that closes a window logs the count, then starts the new window with itself as
		// the first frame.
		if (now - startTime > (1000000000L)) {
			Logger.debug("FPSLog", "fps:" + count);
			startTime = System.nanoTime();
			count = 0;
		}
		count++;
	}
}
