/*
 * Tracks the device's current network type and tells registered NetworkListeners when connectivity
 * broadcasts arrive. The constructor detects the type once without notifying, then registers a
 * NetworkChangeReceiver for CONNECTIVITY_ACTION on the application context. Each broadcast calls
 * refreshNetworkType(true), which detects the type again and passes the result to every listener
 * in the snapshot.
 */
package com.telnelor.traffic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telnelor.net.NetworkListener;
import com.telnelor.net.NetworkType;
import com.telnelor.task.ListenerList;

public final class NetworkMonitor extends ListenerList<NetworkListener> {
	/**
	 * Null when there is no active network, when the lookup failed, or when the type is neither
	 * Wi-Fi nor a listed mobile type.
	 */
	public NetworkType networkType;
	private BroadcastReceiver receiver = new NetworkChangeReceiver(this);
	private Context appContext;

	public NetworkMonitor(Context context) {
		super();
		this.appContext = context.getApplicationContext();

		// Done before registration and without notifying, so networkType is already set when the
		// constructor returns.
		refreshNetworkType(false);

		appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	private static final NetworkType detectNetworkType(final Context context) {
		NetworkInfo info = null;
		try {
			final ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			info = cm.getActiveNetworkInfo();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		if (info == null) {
			return null;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetworkType.WIFI;
		}
		boolean isMobile = false;
		switch (info.getType()) {
		case ConnectivityManager.TYPE_MOBILE:
		case ConnectivityManager.TYPE_MOBILE_DUN:
		case ConnectivityManager.TYPE_MOBILE_HIPRI:
		case 12: // hidden mobile CBS type
		case 10: // hidden mobile FOTA type
		case ConnectivityManager.TYPE_MOBILE_SUPL:
		case 11: // hidden mobile IMS type
		case ConnectivityManager.TYPE_MOBILE_MMS:
			isMobile = true;
			break;
		default:
			isMobile = false;
			break;
		}
		// Types other than Wi-Fi and the listed mobile ones, for example Ethernet, give null.
		return isMobile ? NetworkType.DATA : null;
	}

	final void refreshNetworkType(boolean notifyListeners) {
		networkType = detectNetworkType(appContext);
		if (notifyListeners) {
			// Listeners receive the new value even when it is null.
			for (NetworkListener listener : super.snapshot()) {
				listener.onNetworkChanged(networkType);
			}
		}
	}
}
