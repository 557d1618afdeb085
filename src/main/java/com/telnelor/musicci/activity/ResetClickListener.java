package com.telnelor.musicci.activity;

import android.view.View;

/**
 * Resets the game through the activity on click.
 */
final class ResetClickListener implements View.OnClickListener {

	final GameActivity activity;

	ResetClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		GameActivity.openDetail(this.activity);
	}
}
