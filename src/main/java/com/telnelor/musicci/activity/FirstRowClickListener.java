/*
 * Passes each click to GameActivity.onAnswerCellClick with the clicked view and 0, where the other
 * two row listeners pass 8 and 16.
 */
package com.telnelor.musicci.activity;

import android.view.View;

final class FirstRowClickListener implements View.OnClickListener {

	final GameActivity activity;

	FirstRowClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		GameActivity.onAnswerCellClick(this.activity, view, 0);
	}
}
