package com.telnelor.musicci.activity;

import android.view.View;

import com.telnelor.musicci.R;

/**
 * Maps a tapped cell view to its position 0 to 7 and passes it to the activity.
 */
final class CellClickListener implements View.OnClickListener {

	final GameActivity activity;

	CellClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int index;
		switch (view.getId()) {
		case R.id.cell_0:
			index = 0;
			break;
		case R.id.cell_1:
			index = 1;
			break;
		case R.id.cell_2:
			index = 2;
			break;
		case R.id.cell_3:
			index = 3;
			break;
		case R.id.cell_4:
			index = 4;
			break;
		case R.id.cell_5:
			index = 5;
			break;
		case R.id.cell_6:
			index = 6;
			break;
		case R.id.cell_7:
			index = 7;
			break;
		// A view with any other id is ignored, so the activity is never called.
		default:
			return;
		}
		GameActivity.selectCell(this.activity, index);
	}
}
