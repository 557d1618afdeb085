package com.telnelor.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public final class ProcessNameUtil {

	/**
	 * The name of the process with this pid; the main process name when the system lists none.
	 */
	public static String getCurrentProcessName(Context context) {
		int pid = Process.myPid();
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		// getRunningAppProcesses may return null, and then the search is skipped.
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.pid == pid) {
					return info.processName;
				}
			}
		}
		// Falls back to the manifest's process name, so an unlisted secondary process is reported
		// as the main one.
		return context.getApplicationInfo().processName;
	}
}
