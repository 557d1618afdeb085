/*
 * Keeps an AdConfig status in the key_map table under "more_app_status". compute asks the server
 * at most once per day, sending the cached status as JSON, and stores a successful reply along
 * with today's date. loadCachedStatus reads the stored reply back, and saveStatus overwrites it
 * with the engine's state.
 */
package com.telnelor.musicci.task;

import android.database.Cursor;

import com.json.response.ResponseUtil;
import com.telnelor.ads.AdConfig;
import com.telnelor.common.HttpHelper;
import com.telnelor.common.database.DbHelper;
import com.telnelor.common.database.KeyMapHelper;
import com.telnelor.common.task.AskTask;
import com.telnelor.common.task.Callback;
import com.telnelor.common.task.JsonParser;
import com.telnelor.http.ApiException;
import com.telnelor.musicci.PrefsHelper;
import com.telnelor.musicci.ShareApplication;
import com.telnelor.util.DateUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class MoreAppStatusTask extends AskTask {

	public MoreAppStatusTask(Callback callback) {
		super(callback);
	}

	@Override
	public final Object compute() {
		return fetchRemoteStatus();
	}

	// Requests the status from the server at most once per day; returns null when not requested.
	private static AdConfig fetchRemoteStatus() {
		AdConfig adConfig = null;
		try {
			String lastDate = PrefsHelper.getString("more_app_status_date");
			String currentDate = DateUtil.formatNow("yyyyMMdd");
			// Dates compare as yyyyMMdd strings, so one request per day blocks others until the
			// date string changes; a missing stored date also leads to a request.
			if (!currentDate.equals(lastDate)) {
				String result = HttpHelper.instance
						.post("http://203.0.113.10:8599/actg2/?type=301", loadCachedStatus()
								.toJson().toString());
				JSONObject object = JsonParser.parse(result);
				if (ResponseUtil.isSuccess(object)) {
					KeyMapHelper.saveKeyValue("more_app_status", result);
					// The date is saved only on success, so after a failed reply the next run on
					// the same day tries again.
					PrefsHelper.putString("more_app_status_date", currentDate);
				}
				// Parsed even when unsuccessful, in which case parseStatus returns null.
				adConfig = parseStatus(result);
			}
		} catch (ApiException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return adConfig;
	}

	public static AdConfig loadCachedStatus() {
		AdConfig status = null;
		try {
			String dataJson = null;
			String key = "more_app_status".trim() + "'";
			Cursor cursor = DbHelper
					.rawQuery("select * "
							+ " from key_map where _name = '" + key);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					dataJson = cursor.getString(cursor.getColumnIndex("_value"));
				}
				if (!cursor.isClosed()) {
					cursor.close();
				}
			}

			status = parseStatus(dataJson);
		} catch (ApiException e) {
			e.printStackTrace();
		}
		// Returns a fresh AdConfig instead of null when the stored reply is absent, unsuccessful
		// or raises ApiException.
		return status != null ? status : new AdConfig();
	}

	private static AdConfig parseStatus(String result) throws ApiException {
		JSONObject object = JsonParser.parse(result);
		AdConfig adConfig = null;
		if (ResponseUtil.isSuccess(object)) {
			adConfig = AdConfig.fromJsonString(AdConfig.class, ResponseUtil.getResult(object));
		}
		return adConfig;
	}

	public static void saveStatus() {
		try {
			JSONObject jsonObject = new JSONObject();
			try {
				// Puts the engine's JSON under "result" and code 200 into the same key_map entry
				// that fetchRemoteStatus writes, replacing the last server reply.
				jsonObject.put("result", ShareApplication.engine.toJson());
				try {
					jsonObject.put("code", 200);
				} catch (JSONException e) {
					// If adding the code fails, the entry is still saved without it.
					e.printStackTrace();
				}
				KeyMapHelper.saveKeyValue("more_app_status",
						jsonObject.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
