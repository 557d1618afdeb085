/*
 * Remote channel owned by RemoteNotifier. Incoming remotes go to the owner's dispatch, and each
 * connection change goes to the owner's registered StateListeners.
 */
package com.telnelor.common.observer;

import android.content.Context;

import com.telnelor.remote.RemoteChannel;
import com.telnelor.service.Remote;
import com.telnelor.service.StateListener;

import java.util.Iterator;

final class NotifierChannel extends RemoteChannel {

	final RemoteNotifier owner;

	NotifierChannel(RemoteNotifier owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public final void dispatch(Remote remote) {
		owner.dispatch(remote);
	}

	@Override
	public final void onConnectionChanged(boolean state) {
		// Listeners are notified in list order before the owner's onConnected hook runs on a
		// connect.
		for (Iterator<StateListener> itr = this.owner.listeners.iterator(); itr
				.hasNext();) {
			itr.next().onStateChanged(state);
		}

		if (state) {
			RemoteNotifier.onConnected();
		}
	}
}
