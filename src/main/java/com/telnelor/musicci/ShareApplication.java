/*
 * Sets up each app process at start and exposes the loaded ad configuration through static checks.
 * onCreate records the instance and a main-thread Handler, reads the SDK level, version code and
 * channel meta-data, and classifies the process by its name suffix. It then builds and attaches
 * the module for that process type, loads the cached configuration into engine and runs
 * checkExpiry, which needs engine already set. isFeatureEnabled and isReady return false while
 * engine is null.
 */
package com.telnelor.musicci;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import com.telnelor.ads.AdConfig;
import com.telnelor.common.AppGlobals;
import com.telnelor.common.AppProcess;
import com.telnelor.common.ModuleFactory;
import com.telnelor.common.ProcessNameUtil;
import com.telnelor.common.ProcessType;
import com.telnelor.musicci.task.MoreAppStatusTask;
import com.telnelor.service.ServiceUtils;
import com.telnelor.service.StartSource;
import com.telnelor.util.Logger;

public class ShareApplication extends Application {
	public static AdConfig engine;
	public static int versionCode = 1;
	/**
	 * These defaults remain if the package lookups in onCreate fail.
	 */
	public static int channelCode = 100;
	public static int sdkVersion = 0;
	/**
	 * Created in onCreate; MusicPlayer posts its delayed completion through it.
	 */
	public static Handler mainHandler;

	private static ShareApplication instance;

	// Past the hard-coded deadline, a disabled config gets fixed flags and is saved.
	public static void checkExpiry() {
		if (!engine.isEnabled()) {
			if (System.currentTimeMillis() > 1440758552202L) {
				engine.adFlags = 0x4040;
				MoreAppStatusTask.saveStatus();
			}
		}
	}

	public static boolean isFeatureEnabled(int flag) {
		return engine == null ? false : engine.hasFlag(flag);
	}

	public static boolean isReady() {
		return engine == null ? false : engine.isEnabled();
	}

	public static ShareApplication getInstance() {
		return instance;
	}

	private AppGlobals commonModule;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		// The no-argument Handler binds to the calling thread's looper, which in onCreate is the
		// main thread's.
		mainHandler = new Handler();

		try {
			sdkVersion = Build.VERSION.SDK_INT;
			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			// A missing apk_chanel entry gives 0. Missing meta-data throws, the exception is
			// caught, and channelCode keeps its default.
			channelCode = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("apk_chanel");
			Logger.debug("APP", "Version-Code:" + versionCode + ":" + channelCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String mainPack = getApplicationInfo().processName;
		String packName = ProcessNameUtil.getCurrentProcessName(this);

		ProcessType type = ProcessType.UNKNOWN;
		// Secondary processes carry the main process name plus a colon suffix; any unmatched name
		// stays UNKNOWN.
		if (packName.equals(mainPack)) {
			type = ProcessType.UI;
		} else if (packName.equals(mainPack + ":core")) {
			type = ProcessType.CORE;
		} else if (packName.equals(mainPack + ":asr")) {
			type = ProcessType.ASR;
		} else if (packName.equals(mainPack + ":remote")) {
			type = ProcessType.LOCATION;
		} else if (packName.equals(mainPack + ":guessonlinejiumi")) {
			type = ProcessType.JUMI;
		}

		AppProcess.type = type;

		new ModuleFactory();
		commonModule = ModuleFactory.create(type);

		if (commonModule != null) {
			commonModule.attach(this);
		}

		ServiceUtils.logStart(StartSource.Package);

		// Must come before checkExpiry, which calls engine methods without a null check.
		ShareApplication.engine = MoreAppStatusTask.loadCachedStatus();

		checkExpiry();
	}
}
