package com.telnelor.musicci.activity;

import android.view.View;

/**
 * Closes the activity's dialog, then asks the activity to request music again.
 */
final class DismissClickListener2 implements View.OnClickListener {

	final GameActivity activity;

	DismissClickListener2(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.dialog.dismiss();
		this.activity.requestMusic();
	}
}
