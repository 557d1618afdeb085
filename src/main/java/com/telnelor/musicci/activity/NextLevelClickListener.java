package com.telnelor.musicci.activity;

import android.view.View;

import com.telnelor.musicci.LevelManager;
import com.telnelor.musicci.R;

/**
 * Closes the dialog and moves to the next level, or shows a toast when LevelManager.isGroupFinished
 * reports none left.
 */
final class NextLevelClickListener implements View.OnClickListener {

	final GameActivity activity;

	NextLevelClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The dialog is dismissed on both paths, including when no level is left.
		this.activity.dialog.dismiss();
		// A finished group leaves the level unchanged and only shows a toast.
		if (LevelManager.isGroupFinished(this.activity.level)) {
			this.activity.showToast(R.string.no_more_level);
			return;
		}
		// The level changes before restart so the restart loads the new level.
		this.activity.level = LevelManager.advanceProgress(this.activity.level);
		this.activity.restart();
	}
}
