package com.telnelor.musicci.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.json.response.ResponseUtil;
import com.telnelor.common.database.DbHelper;
import com.telnelor.common.task.JsonParser;
import com.telnelor.http.ApiException;
import com.telnelor.musicci.AppRun;
import com.telnelor.musicci.GameTest;
import com.telnelor.musicci.PrefsHelper;
import com.telnelor.musicci.R;
import com.telnelor.musicci.ShareApplication;
import com.telnelor.musicci.task.MoreAppStatusTask;
import com.telnelor.server.GameServerStub;
import com.telnelor.ui.ActionDialog;
import com.telnelor.util.DateUtil;

import org.json.JSONObject;
import com.telnelor.musicci.AppTestRunner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The daily update check (type=102) and status fetch (type=301) against the server stand-in. */
@RunWith(AppTestRunner.class)
public class ServerJobsTest {
	/**
	 * The server property as it stood before any test. It is put back after each test and reused
	 * where a test needs requests to fail.
	 */
	private static final String DOWN = System.getProperty("musicci.server");
	/**
	 * The same format the once-per-day dates are stored in.
	 */
	private final String today = DateUtil.formatNow("yyyyMMdd");
	private GameServerStub server;

	@Before
	public void setUp() throws Exception {
		// This server answers newest version 2 and status flags 5, as the tests below assert.
		server = new GameServerStub(2, 5);
		// Set before any activity starts, so the app's requests go to this server.
		System.setProperty("musicci.server", server.url());
	}

	@After
	public void tearDown() {
		server.stop();
		System.setProperty("musicci.server", DOWN);
	}

	private MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.settle();
		return activity;
	}

	private static String savedStatus() {
		// Expects the row to exist; without it getString throws.
		Cursor cursor = DbHelper.rawQuery("select _value from key_map where _name = 'more_app_status'");
		cursor.moveToNext();
		String value = cursor.getString(0);
		cursor.close();
		return value;
	}

	@Test
	public void newerVersionShowsUpdateDialogOncePerDay() {
		MainActivity activity = start();
		Dialog dialog = AppRun.shownDialog();
		assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("Version 2 is out (you have 1)"));
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(server.url() + "/download/musicci-2.apk", view.getDataString());
		assertFalse(dialog.isShowing());
		assertEquals(today, PrefsHelper.getString("vsr_c_update"));

		// A second start on the same day sends no request, because the date is already stored.
		int requests = server.requests;
		start();
		assertEquals(requests, server.requests);
	}

	@Test
	public void cancelClosesTheUpdateDialog() {
		start();
		Dialog dialog = AppRun.shownDialog();
		dialog.findViewById(R.id.dialog_negative_button).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void updateDialogButtonsSetAgainKeepTheirLook() {
		start();
		ActionDialog dialog = (ActionDialog) AppRun.shownDialog();
		GameTest.settingButtonsAfterShowKeepsTheirLook(() -> {
			dialog.setPositiveButton("Get", null);
			dialog.setNegativeButton("Later", null);
		});
	}

	@Test
	public void noDialogWhenUpToDate() {
		server.newestVersion = 1;
		start();
		assertNull(AppRun.shownDialog());
		assertEquals(today, PrefsHelper.getString("vsr_c_update"));
	}

	@Test
	public void failedOrInvalidAnswerShowsNothingAndStoresNoDate() {
		System.setProperty("musicci.server", DOWN);
		MainActivity activity = start();
		// Calls the callback directly with a non-JSON body and a code-500 answer. Neither shows a
		// dialog, though version 9 is newer, and neither stores a date.
		new UpdateCallback(activity).onResult("not json");
		new UpdateCallback(activity).onResult("{\"code\":500,\"version_code\":9}");
		assertNull(AppRun.shownDialog());
		assertNull(PrefsHelper.getString("vsr_c_update"));
	}

	@Test
	public void statusAnswerIsSavedAndReadBackAfterRestart() throws Exception {
		start();
		assertEquals(5, ShareApplication.engine.adFlags);
		assertEquals(5, new JSONObject(savedStatus()).getJSONObject("result").getInt("ad_open"));
		assertEquals(today, PrefsHelper.getString("more_app_status_date"));

		int requests = server.requests;
		// Same day: compute returns null without sending a request.
		assertNull(new MoreAppStatusTask(null).compute());
		assertEquals(requests, server.requests);

		// Clears statics so the flags come from the database, as in a new process.
		AppRun.resetStatics();
		assertEquals(5, MoreAppStatusTask.loadCachedStatus().adFlags);
	}

	@Test
	public void failedStatusSavesNothing() throws Exception {
		System.setProperty("musicci.server", DOWN);
		start();
		// the start's expiry check has saved the disabled config with its fixed flags
		assertEquals(0x4040, ShareApplication.engine.adFlags);
		assertEquals(0x4040, new JSONObject(savedStatus()).getJSONObject("result").getInt("ad_open"));
		// No status date is stored, so a later start fetches again.
		assertNull(PrefsHelper.getString("more_app_status_date"));
	}

	@Test
	public void answersAreParsedStrictly() throws Exception {
		// Both a null body and a non-JSON body raise ApiException with code 500.
		for (String bad : new String[] { null, "<html>" }) {
			try {
				JsonParser.parse(bad);
				throw new AssertionError("parsed " + bad);
			} catch (ApiException e) {
				assertEquals(500, e.code);
			}
		}
		assertFalse(ResponseUtil.isSuccess(null));
		// Any code other than 200 fails even when there is a result; a null object fails too.
		assertFalse(ResponseUtil.isSuccess(new JSONObject("{\"code\":404,\"result\":\"x\"}")));
		assertTrue(ResponseUtil.isSuccess(new JSONObject("{\"code\":200}")));
	}
}
