package com.telnelor.musicci.activity;

import android.view.View;

/**
 * Forwards a group click to the activity with offset 8.
 */
final class InvisibleClickListener implements View.OnClickListener {

	final GameActivity activity;

	InvisibleClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		GameActivity.onAnswerCellClick(this.activity, view, 8);
	}
}
