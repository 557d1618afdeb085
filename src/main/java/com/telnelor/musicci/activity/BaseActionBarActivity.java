/*
 * Base for action-bar screens. A remote handler built at construction is bound in onCreate and
 * unbound in onDestroy, where the state listener is also removed from the RemoteNotifier
 * singleton. Titles go to the ActionBarState singleton, and the Up (home) item acts as Back.
 */
package com.telnelor.musicci.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;

import com.telnelor.common.observer.RemoteNotifier;
import com.telnelor.musicci.R;
import com.telnelor.remote.RemoteProxy;
import com.telnelor.service.StateListener;
import com.telnelor.util.Logger;

public class BaseActionBarActivity extends ActionBarActivity {

	private View loadingView;

	private boolean destroyed = false;
	private boolean loadingShown = false;

	/**
	 * Created with the activity itself during field initialisation, so it exists before onCreate
	 * binds it.
	 */
	private RemoteProxy remoteHandler = new ActionBarRemoteHandler(this);
	StateListener eventListener = new ActionBarStateListener(this);// listen
																		// service
																		// events

	protected final void hideLoading() {
		// The loading view is looked up lazily and cached once found; if the layout has no
		// R.id.loading, every call repeats the lookup and changes nothing.
		loadingShown = false;
		if (loadingView == null) {
			loadingView = findViewById(R.id.loading);
		}
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	public static void initSession() {
	}

	protected static void releaseSession() {
	}

	static void getSession() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		remoteHandler.setBound(true);
		ActionBarState.getInstance().setEnabled(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.info("ui",
				("activity: " + this.getClass().getSimpleName() + " onDestroy()"));
		remoteHandler.setBound(false);
		// Removing the listener here stops the notifier from holding on to this destroyed
		// activity.
		RemoteNotifier.getInstance().removeListener(eventListener);
		destroyed = true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		// Up navigation reuses the Back behaviour and reports the item as handled; every other id
		// falls through to the framework.
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	@Override
	public void setTitle(int titleId) {
		// The superclass is never called, so only ActionBarState receives the title id, not the
		// framework's own title handling.
		ActionBarState.getInstance().setTitle(titleId);
	}
}
