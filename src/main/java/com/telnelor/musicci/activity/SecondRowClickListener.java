/*
 * Passes each click to GameActivity.onAnswerCellClick with the clicked view and 8, where
 * FirstRowClickListener passes 0 and ThirdRowClickListener 16.
 */
package com.telnelor.musicci.activity;

import android.view.View;

final class SecondRowClickListener implements View.OnClickListener {

	final GameActivity activity;

	SecondRowClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		GameActivity.onAnswerCellClick(this.activity, view, 8);
	}
}
