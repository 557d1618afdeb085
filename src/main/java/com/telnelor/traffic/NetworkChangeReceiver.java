/*
 * Re-reads the network type on each connectivity broadcast and notifies the monitor's listeners.
 */
package com.telnelor.traffic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkChangeReceiver extends BroadcastReceiver {
	final NetworkMonitor monitor;

	NetworkChangeReceiver(NetworkMonitor monitor) {
		super();
		this.monitor = monitor;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Listeners are notified even when the type has not changed.
		monitor.refreshNetworkType(true);
	}
}
