/*
 * Gives the level code one private preferences file, opened lazily on first use through the
 * application instance, and writes each change with commit, which saves synchronously.
 */
package com.telnelor.musicci;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class PrefsHelper {
	private static SharedPreferences prefs;

	public static SharedPreferences getPrefs() {
		// Needs ShareApplication.onCreate to have set the instance first.
		if (prefs == null) prefs = ShareApplication.getInstance().getSharedPreferences("ilook", Context.MODE_PRIVATE);
		return prefs;
	}

	public static String getString(String key) {
		if (!TextUtils.isEmpty(key)) {
			return getPrefs().getString(key, null);
		}
		return null;
	}

	public static void putInt(String key, int value) {
		getPrefs().edit().putInt(key, value).commit();
	}

	public static void putString(String key, String value) {
		final SharedPreferences prefs = getPrefs();
		// A null or empty value removes the key instead of storing an empty string.
		if (TextUtils.isEmpty(value)) {
			prefs.edit().remove(key).commit();
		} else {
			prefs.edit().putString(key, value).commit();
		}
	}
}
