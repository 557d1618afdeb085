package com.telnelor.common.fragment;

import android.app.Fragment;

/**
 * Base fragment that the remote and service callbacks report to.
 */
public abstract class TFragment extends Fragment {

	/**
	 * Both hooks do nothing here; this one is static and cannot be overridden.
	 */
	static void onServiceConnected() {
	}

	void onRemoteEvent() {
	}
}
