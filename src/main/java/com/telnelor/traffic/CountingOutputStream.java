/*
 * Forwards every write to the wrapped stream and then reports the byte count to the listener as
 * TCP transmit traffic. Flush and close pass straight through.
 */
package com.telnelor.traffic;

import com.telnelor.net.Direction;
import com.telnelor.net.Protocol;
import com.telnelor.net.TrafficEventListener;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
	private OutputStream out;
	private TrafficEventListener listener;

	public CountingOutputStream(OutputStream out, TrafficEventListener listener) {
		super();
		this.out = out;
		this.listener = listener;
	}

	/**
	 * A null listener makes counting a no-op while writes still go through.
	 */
	private void countBytes(int count) {
		if (listener != null) {
			listener.onTraffic(Protocol.TCP, Direction.TX, count);
		}
	}

	@Override
	public final void close() throws IOException {
		out.close();
	}

	@Override
	public final void flush() throws IOException {
		out.flush();
	}

	@Override
	public final void write(int oneByte) throws IOException {
		out.write(oneByte);
		// Counting comes after the delegate write, so a write that throws is not counted.
		countBytes(1);
	}

	@Override
	public final void write(byte[] buffer) throws IOException {
		out.write(buffer);
		// The whole array length is reported, e.g. 512 for a 512-byte array.
		countBytes(buffer.length);
	}

	@Override
	public final void write(byte[] buffer, int offset, int count) throws IOException {
		out.write(buffer, offset, count);
		// Only count is reported, not the array length: writing 100 bytes from offset 20 of a
		// 512-byte buffer reports 100.
		countBytes(count);
	}
}
