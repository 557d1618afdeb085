/*
 * Measures a whole app's traffic from the system's per-uid byte totals instead of per-stream
 * reports. Each sample takes the difference from the previous totals and files it under
 * Protocol.All for one network type. getRecords samples under the current type before draining,
 * and a network change samples under the old type before switching.
 */
package com.telnelor.traffic;

import android.net.TrafficStats;

import com.telnelor.net.Direction;
import com.telnelor.net.NetworkType;
import com.telnelor.net.Protocol;
import com.telnelor.net.TrafficCategory;
import com.telnelor.net.TrafficRecord;

import java.util.List;

public final class TrafficMeter extends TrafficCounter {
	private int uid;
	/**
	 * Totals from the last sample; zero until setNetworkType or a first sample stores them.
	 */
	private long lastTxBytes, lastRxBytes;

	public TrafficMeter(TrafficCategory category, int uid) {
		super(category);
		this.uid = uid;
	}

	private static final int bytesDelta(long current, long last) {
		int delta = 0;
		// Both totals must be positive, so the first sample after construction only sets the
		// baseline and unsupported (-1) readings count as zero. For example, 5000 after 3000 gives
		// 2000, and a drop gives 0.
		if (current > 0 && last > 0) {
			int d = (int) (current - last);
			delta = d > 0 ? d : 0;
		}
		return delta;
	}

	private final void updateTraffic(NetworkType nt) {
		long cTxBytes = TrafficStats.getUidTxBytes(uid);
		long cRxBytes = TrafficStats.getUidRxBytes(uid);

		int tx = bytesDelta(cTxBytes, lastTxBytes), rx = bytesDelta(cRxBytes, lastRxBytes);

		lastTxBytes = cTxBytes;
		lastRxBytes = cRxBytes;

		addCountFor(nt, Protocol.All, Direction.TX, tx);
		addCountFor(nt, Protocol.All, Direction.RX, rx);
	}

	@Override
	public final List<TrafficRecord> getRecords() {
		updateTraffic(networkType);
		return super.getRecords();
	}

	@Override
	public final void onNetworkChanged(NetworkType nt) {
		// The old type is kept so bytes moved before the switch are charged to it.
		NetworkType lastNt = networkType;
		super.onNetworkChanged(nt);
		updateTraffic(lastNt);
	}

	@Override
	public final void setNetworkType(NetworkType nt) {
		super.setNetworkType(nt);

		// Resetting the baseline here means traffic before this call is never counted.
		lastTxBytes = TrafficStats.getUidTxBytes(uid);
		lastRxBytes = TrafficStats.getUidRxBytes(uid);
	}
}
