/*
 * Passes reads through to the wrapped stream and reports each chunk's size to the listener as TCP
 * receive traffic.
 */
package com.telnelor.traffic;

import com.telnelor.net.Direction;
import com.telnelor.net.Protocol;
import com.telnelor.net.TrafficEventListener;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {

	private TrafficEventListener listener;

	public CountingInputStream(InputStream in, TrafficEventListener listener) {
		super(in);
		this.listener = listener;
	}

	@Override
	public final int read(byte[] buffer, int offset, int count) throws IOException {
		int c = super.read(buffer, offset, count);
		// End of stream (-1) is not reported, and a null listener turns counting off. Calls to
		// FilterInputStream.read(byte[]) also reach this method.
		if (c != -1 && listener != null) {
			listener.onTraffic(Protocol.TCP, Direction.RX, c);
		}
		return c;
	}
}
