/*
 * Holds one atomic byte total per direction, indexed by direction ordinal, and hands them out and
 * zeroes them together through takeCounts.
 */
package com.telnelor.traffic;

import com.telnelor.net.Direction;

import java.util.concurrent.atomic.AtomicLong;

final class ByteCounters {
	AtomicLong[] counts;

	ByteCounters() {
		super();
		counts = new AtomicLong[Direction.values().length];
		for (Direction d : Direction.values()) {
			counts[d.ordinal()] = new AtomicLong();
		}
	}

	final long[] takeCounts() {
		long[] ret = new long[counts.length];
		for (int i = 0; i < ret.length; i++) {
			// getAndSet reads and zeroes in one step, so a concurrent add is counted in either
			// this result or the next, never in both and never lost.
			ret[i] = counts[i].getAndSet(0L);
		}
		return ret;
	}
}
