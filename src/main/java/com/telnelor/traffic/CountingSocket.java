/*
 * An unconnected socket whose stream getters wrap the real streams, so traffic through them is
 * reported to the listener; callers connect it as usual.
 */
package com.telnelor.traffic;

import com.telnelor.net.TrafficEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class CountingSocket extends Socket {
	private TrafficEventListener listener;

	public CountingSocket(TrafficEventListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		InputStream origin = super.getInputStream();
		// Each call builds a fresh counting wrapper around the socket's stream, and a null stream
		// comes back as null.
		return origin != null ? new CountingInputStream(origin, listener) : null;
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		OutputStream origin = super.getOutputStream();
		return origin != null ? new CountingOutputStream(origin, listener) : origin;
	}
}
