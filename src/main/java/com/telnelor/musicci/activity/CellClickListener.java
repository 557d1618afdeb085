/*
 * Maps each of the eight input cells to a slot index from 0 to 7 and asks GameActivity to clear
 * that slot; clicks from any other view are ignored.
 */
package com.telnelor.musicci.activity;

import android.view.View;

import com.telnelor.musicci.R;

final class CellClickListener implements View.OnClickListener {

	final GameActivity activity;

	CellClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int index;
		switch (view.getId()) {
		// The index is the cell number minus one, e.g. textView_input_3 clears slot 2.
		case R.id.textView_input_1:
			index = 0;
			break;
		case R.id.textView_input_2:
			index = 1;
			break;
		case R.id.textView_input_3:
			index = 2;
			break;
		case R.id.textView_input_4:
			index = 3;
			break;
		case R.id.textView_input_5:
			index = 4;
			break;
		case R.id.textView_input_6:
			index = 5;
			break;
		case R.id.textView_input_7:
			index = 6;
			break;
		case R.id.textView_input_8:
			index = 7;
			break;
		default:
			return;
		}
		GameActivity.clearSlotOf(this.activity, index);
	}
}
