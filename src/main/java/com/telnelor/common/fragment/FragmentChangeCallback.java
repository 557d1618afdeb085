/*
 * Passes service connection changes on to the fragment layer.
 */
package com.telnelor.common.fragment;

import com.telnelor.service.StateListener;

final class FragmentChangeCallback implements StateListener {

	final TFragment fragment;

	FragmentChangeCallback(TFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStateChanged(boolean state) {
		// Only a connect (true) calls TFragment.onServiceConnected; a disconnect is ignored.
		if (state) {
			TFragment.onServiceConnected();
		}
	}
}
