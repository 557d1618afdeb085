/*
 * Stores one name/value pair in key_map. It deletes any row with the same trimmed name, then
 * inserts the new one, so a name is never stored twice.
 */
package com.telnelor.common.database;

import android.text.TextUtils;

public final class KeyMapHelper {

	public static void saveKeyValue(String keyStr, String value) {
		// A null key writes nothing; a null or empty value is stored as an empty string.
		if (keyStr != null) {
			keyStr = keyStr.trim();
			// Single quotes are doubled so the values cannot leave the SQL literals
			String escapedKey = keyStr.replace("'", "''");
			DbHelper.execSql("delete from key_map where _name='" + escapedKey
					+ "';");

			StringBuilder sql = new StringBuilder();
			sql.append("insert into ").append("key_map")
					.append("(_name, _value)").append(" select '")
					.append(escapedKey + "','")
					.append((TextUtils.isEmpty(value) ? "" : value.replace("'", "''")) + "'");
			DbHelper.execSql(sql.toString());
		}
	}
}
