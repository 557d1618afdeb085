/*
 * Opens or creates ccp.db in the app's data directory and brings its schema to version 1 inside
 * one transaction. From version 0 it creates three tables: key_map for name/value pairs, guess
 * with a unique level per row, and feedback. Any other version except 1 is only stamped as 1. If a
 * statement fails, the error is logged and the transaction is left unmarked, so it is rolled back.
 * execSql runs raw SQL on the same handle.
 */
package com.telnelor.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telnelor.util.Logger;

public final class CcpDatabase {

	SQLiteDatabase db;

	public CcpDatabase(Context context) {
		db = SQLiteDatabase.openOrCreateDatabase(context.getApplicationInfo().dataDir +
			               "/ccp.db", null);

		int version = db.getVersion();
		Logger.debug("CCPDatabase", "create or upgrade ask database error-version: " + version);
		// Version 1 means the tables already exist, so later opens skip the whole block.
		if (version != 1) {
			db.beginTransaction();
			try {
				if (version == 0) {
					StringBuilder sql = new StringBuilder();
					sql.append("CREATE TABLE IF NOT EXISTS ").append("key_map")
							.append("(_name Varchar(128) UNIQUE,")
							.append("_value Varchar(512)").append(")");
					db.execSQL(sql.toString());

					sql = new StringBuilder();
					sql.append("CREATE TABLE IF NOT EXISTS ").append("guess")
							.append("(").append("_level integer UNIQUE,")
							.append("_answer Varchar(32),")
							.append("_question Varchar(32),")
							.append("_text Varchar(64),")
							.append("_finish integer,")
							.append("_pay integer,")
							.append("_pay_amount integer,")
							.append("_desc Varchar(128)").append(")");
					db.execSQL(sql.toString());

					execSql("CREATE TABLE IF NOT EXISTS "+ "feedback" +"("+
								"_id integer primary key,"+
								"_name varchar(32),"+
								"_message varchar(128),"+
								"_date varchar(20),"+
								"_status integer,"+
								"_time long"+");");
				}

				db.setVersion(1);

				// Reached only when every statement succeeded; without it, endTransaction rolls
				// the changes back.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("ILook",
						"create or upgrade ask database error: " + e);
			} finally {
				db.endTransaction();
			}

		}
	}

	final void execSql(final String sql) {
		this.db.execSQL(sql);

	}

}
