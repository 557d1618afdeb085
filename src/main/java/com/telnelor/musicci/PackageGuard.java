/*
 * Throws NullPointerException when the running package name differs from the expected literal.
 */
package com.telnelor.musicci;

import android.content.Context;

public final class PackageGuard {
	public static final void checkPackageName(Context context) {
		if (!"com.telnelor.musicci".equals(context.getPackageName())) {
			throw new NullPointerException();
		}
	}
}
