package com.telnelor.common.database;

import android.database.Cursor;

import com.telnelor.common.AppGlobals;

/**
 * Static access to the app's one CcpDatabase, opened with the application context on first use.
 */
public final class DbHelper {

	private static CcpDatabase database;

	/**
	 * Synchronized so that concurrent first calls open only one database; the registry must
	 * already be attached.
	 */
	private static synchronized CcpDatabase get() {
		if (database == null) {
			database = new CcpDatabase(AppGlobals.registry.context);
		}
		return database;
	}

	public static void execSql(String sql) {
		get().execSql(sql);
	}

	public static Cursor rawQuery(String sql) {
		return get().db.rawQuery(sql, null);
	}
}
