/*
 * Base for plain screens. onCreate first runs the package-name check and then binds a remote
 * handler created at construction. onDestroy unbinds it and removes the state listener from the
 * RemoteNotifier singleton. The class also offers the Up-as-Back menu handling, a cached
 * loading-view hide, and a short toast helper.
 */
package com.telnelor.musicci.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.telnelor.common.observer.RemoteNotifier;
import com.telnelor.musicci.PackageGuard;
import com.telnelor.musicci.R;
import com.telnelor.remote.RemoteProxy;
import com.telnelor.service.StateListener;
import com.telnelor.util.Logger;

public class BaseActivity extends Activity {

	private View loadingView;
	private boolean destroyed = false;
	/**
	 * Built with the activity during field initialisation, so it is ready before onCreate binds it
	 * and is unbound again in onDestroy.
	 */
	private RemoteProxy remoteHandler = new ActivityRemoteHandler(this);
	StateListener eventListener = new ActivityStateListener(this);// listen
																// service
																// events

	protected static void resetSession() {
	}

	static void getSession() {
	}

	protected final void hideLoading() {
		// The lookup repeats on each call until the view is found; after that the cached reference
		// is reused.
		if (loadingView == null) {
			loadingView = findViewById(R.id.loading);
		}
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Empty hook; BigLevelSubActivity overrides it.
	 */
	public void onReady() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The package check runs before the remote handler is bound.
		PackageGuard.checkPackageName(this);
		remoteHandler.setBound(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.info("ui",
				("activity: " + this.getClass().getSimpleName() + " onDestroy()"));
		remoteHandler.setBound(false);
		// Dropping the listener on destroy keeps the notifier from retaining this activity.
		RemoteNotifier.getInstance().removeListener(eventListener);
		destroyed = true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		// Up behaves exactly like Back and counts as handled; other items go to the framework.
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	protected final void showToast(int messageId) {
		// The message is a string resource id, shown for the short duration.
		Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
	}
}
