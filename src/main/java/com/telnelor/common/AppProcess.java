package com.telnelor.common;

/**
 * What this process is, and whether its channel is bound to the core service.
 */
public final class AppProcess {
	/**
	 * UNKNOWN until set; ModuleFactory creates no module for that value.
	 */
	public static ProcessType type = ProcessType.UNKNOWN;
	public static boolean bound;
}
