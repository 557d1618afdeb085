/*
 * Reads the display metrics once into static fields and computes a usable size of 85% of the
 * screen's shorter side.
 */
package com.telnelor.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.telnelor.musicci.ShareApplication;

public final class ScreenUtil {
	public static int screenWidth;
	public static int screenHeight;
	public static float density;
	public static float scaledDensity;
	public static float xdpi;
	public static float ydpi;
	public static int densityDpi;

	public static int basePixels;
	private static double usableRatio = 0.85;
	public static int usablePixels;

	public static int getUsablePixels() {
		// basePixels of 0 marks the metrics as unread. If no application instance exists yet they
		// stay unread and are tried again on the next call.
		if (basePixels == 0) {
			Context instance = ShareApplication.getInstance();
			Context app;
			if (instance != null) {
				app = instance.getApplicationContext();
				Resources rr = app.getResources();

				DisplayMetrics dm = rr.getDisplayMetrics();
				screenWidth = dm.widthPixels;
				screenHeight = dm.heightPixels;
				// The shorter side is used, e.g. 1080 for a 1080x1920 screen in either
				// orientation.
				basePixels = screenWidth > screenHeight ? screenHeight : screenWidth;
				density = dm.density;
				scaledDensity = dm.scaledDensity;
				xdpi = dm.xdpi;
				ydpi = dm.ydpi;
				densityDpi = dm.densityDpi;

				Log.d("Yixin.ScreenUtil", "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density="
						+ density);
			}
		}
		// Recomputed on every call: 1080 * 0.85 truncates to 918, and unread metrics give 0.
		usablePixels = (int) (basePixels * usableRatio);
		return usablePixels;
	}
}
