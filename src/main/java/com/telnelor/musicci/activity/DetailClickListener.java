package com.telnelor.musicci.activity;

import android.view.View;

/**
 * Opens the level detail through the activity on click.
 */
final class DetailClickListener implements View.OnClickListener {

	final GameActivity activity;

	DetailClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Goes through GameActivity's static openDetail with the activity held since construction.
		GameActivity.openDetail(this.activity);
	}
}
