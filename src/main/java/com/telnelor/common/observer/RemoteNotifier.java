/*
 * Process-wide hub for remote events. Its channel passes each incoming Remote to dispatch, which
 * posts it as a Message to every registered Handler unless the remote cache already holds its
 * what. Handlers are added and removed under a lock on their list, and dispatch sends to a
 * snapshot, so changes made during delivery do not affect the current pass. StateListeners in
 * listeners receive connection changes through the channel.
 */
package com.telnelor.common.observer;

import android.os.Handler;
import android.os.Message;

import com.telnelor.common.AppGlobals;
import com.telnelor.executor.PoolConfig;
import com.telnelor.executor.PoolExecutor;
import com.telnelor.remote.RemoteChannel;
import com.telnelor.service.Remote;
import com.telnelor.service.StateListener;

import java.util.ArrayList;
import java.util.List;

public final class RemoteNotifier {
	
	private final RemoteChannel callback;
	PoolExecutor viewWatcher = new PoolExecutor("ViewWatcher", new PoolConfig(3, false));

	List<StateListener> listeners = new ArrayList<StateListener>();
	/**
	 * Created eagerly when the class loads, so AppGlobals.registry and its context must be set
	 * before the class is first used.
	 */
	private static RemoteNotifier instance = new RemoteNotifier();
	
	private List<Handler> handlers = new ArrayList<Handler>();

	
	private RemoteNotifier() {
		callback = new NotifierChannel(this, AppGlobals.registry.context);
	}

	public static RemoteNotifier getInstance() {
		return instance;
	}

	static void onConnected() {
	}
	
	private List<Handler> copyHandlers(){
		synchronized (handlers) {
			return new ArrayList<Handler>(handlers);
		}
	}
	
	public final void addHandler(Handler handler){
		synchronized (handlers) {
			this.handlers.add(handler);
		}
	}
	
	public final void dispatch(Remote remote){
		// Only remotes whose what has no entry in the remote cache are forwarded.
		if (AppGlobals.registry.remoteCache.find(remote.getWhat()) == null) {
			for (Handler h : copyHandlers()) {
				if (h != null) {
					// Each handler gets a fresh Message, since one Message can be queued only
					// once.
					Message msg = Message.obtain();
					// Handlers can switch on msg.what, which holds the remote's what.
					msg.what = remote.getWhat();
					msg.obj = remote;
					h.sendMessage(msg);
				}
			}
		}
	}
	
	public final void removeListener(StateListener listener) {
		listeners.remove(listener);
	}
	
	public final void removeHandler(Handler handler) {
		synchronized (handlers) {
			this.handlers.remove(handler);
		}
	}

}
