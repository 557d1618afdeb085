package com.telnelor.musicci.activity;

import android.view.View;

/**
 * Closes the activity's dialog, then asks the activity to request the level again.
 */
final class ReplayClickListener implements View.OnClickListener {

	final GameActivity activity;

	ReplayClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.dialog.dismiss();
		// The level is not advanced here, unlike with the next-level button.
		this.activity.requestLevel();
	}
}
