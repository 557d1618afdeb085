/*
 * Forwards every remote event from the proxy to the fragment it was built for.
 */
package com.telnelor.common.fragment;

import com.telnelor.remote.RemoteProxy;
import com.telnelor.service.Remote;

final class RemoteFragmentCallback extends RemoteProxy {

	final TFragment fragment;

	RemoteFragmentCallback(TFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRemote(Remote remote) {
		// The Remote itself is not passed on; the fragment only learns that an event arrived.
		fragment.onRemoteEvent();
	}
}
