/*
 * Lazily created singleton that starts one HandlerThread per name and caches it, so repeated
 * requests for a name get the same running thread.
 */
package com.telnelor.task;

import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.HashMap;

public final class HandlerThreadPool {
	private final HashMap<String, HandlerThread> threads;
	private static HandlerThreadPool instance;
	
	private HandlerThreadPool() {
		this.threads = new HashMap<String, HandlerThread>();
	}
	
	public synchronized static HandlerThreadPool getInstance() {
		if (instance == null) {
			instance = new HandlerThreadPool();
		}
		
		return instance;
	}
	
	public final HandlerThread getThread(String name) {
		// Locking the map makes lookup, start and insert one step, so concurrent callers asking
		// for one name get a single thread.
		synchronized (this.threads) {
			HandlerThread handlerThread = this.threads.get(name);
			if (handlerThread == null) {
				// Null and empty names both produce the thread name HT-Default, but the map key
				// stays the given name, so each key gets its own thread.
				handlerThread = new HandlerThread("HT-" + (TextUtils.isEmpty(name) ? "Default" : name));
				handlerThread.start();
				this.threads.put(name, handlerThread);
			}
			
			return handlerThread;
		}
	}
}
