/*
 * Adds up byte counts per network type, protocol and direction, and hands them out as
 * TrafficRecords. Traffic reported through onTraffic is filed under the current networkType, which
 * onNetworkChanged or setNetworkType sets; while that type is null the bytes are dropped.
 * getRecords zeroes each counter as it reads it, so each call returns only the traffic since the
 * previous call.
 */
package com.telnelor.traffic;

import com.telnelor.net.CountUnit;
import com.telnelor.net.Direction;
import com.telnelor.net.NetworkType;
import com.telnelor.net.Protocol;
import com.telnelor.net.TrafficCategory;
import com.telnelor.net.TrafficRecord;
import com.telnelor.net.TrafficSource;

import java.util.ArrayList;
import java.util.List;

public class TrafficCounter implements TrafficSource {
	NetworkType networkType;
	protected TrafficCategory category;

	/**
	 * Indexed by network type ordinal, then protocol ordinal; each cell holds the counters for
	 * every direction.
	 */
	private ByteCounters[][] counters;

	public TrafficCounter(TrafficCategory category) {
		super();
		this.category = category;
		counters = new ByteCounters[NetworkType.values().length][];
		for (NetworkType nt : NetworkType.values()) {
			counters[nt.ordinal()] = new ByteCounters[Protocol.values().length];
			for (Protocol p : Protocol.values()) {
				counters[nt.ordinal()][p.ordinal()] = new ByteCounters();
			}
		}
	}

	@Override
	public List<TrafficRecord> getRecords() {
		List<TrafficRecord> ret = new ArrayList<TrafficRecord>();
		for (int i = 0; i < counters.length; i++) {
			ByteCounters[] pcs = counters[i];
			for (int j = 0; j < pcs.length; j++) {
				// takeCounts zeroes the cell. For example, 100 then 50 received bytes on Wi-Fi TCP
				// give one record of 150, and the next call gives nothing for that cell.
				long[] cc = pcs[j].takeCounts();
				for (int k = 0; k < cc.length; k++) {
					long c = cc[k];
					// Zero cells are skipped, so an idle counter yields an empty list.
					if (c != 0) {
						TrafficRecord rec = new TrafficRecord();
						rec.category = category;
						// Indices map back to enum constants by ordinal, the same way the counters
						// were filled.
						rec.network = NetworkType.values()[i];
						rec.protocol = Protocol.values()[j];
						rec.direction = Direction.values()[k];
						rec.count = c;
						rec.unit = CountUnit.BYTE;
						ret.add(rec);
					}
				}
			}
		}
		return ret;
	}

	@Override
	public void onNetworkChanged(NetworkType nt) {
		networkType = nt;
	}

	protected final void addCountFor(NetworkType nt, Protocol protocol, Direction direction, int nbytes) {
		// Without a known network type the bytes are thrown away, not held for later.
		if (nt != null) {
			counters[nt.ordinal()][protocol.ordinal()].counts[direction.ordinal()].addAndGet(nbytes);
		}
	}

	@Override
	public final void onTraffic(Protocol protocol, Direction direction, int nbytes) {
		addCountFor(networkType, protocol, direction, nbytes);
	}

	@Override
	public void setNetworkType(NetworkType nt) {
		networkType = nt;
	}
}
