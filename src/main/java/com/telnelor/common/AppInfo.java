package com.telnelor.common;

import android.content.Context;

public final class AppInfo {

	/**
	 * The application's label, or null before the common module is attached.
	 */
	public static String getName() {
		if (AppGlobals.registry == null) {
			return null;
		}
		// Uses the application context that attach stored.
		Context context = AppGlobals.registry.context;
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
