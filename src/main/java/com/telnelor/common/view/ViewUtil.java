package com.telnelor.common.view;

import android.content.Context;
import android.view.View;

public final class ViewUtil {

	/**
	 * Sets the listener on every view given; null views are skipped.
	 */
	public static void setClickListener(View.OnClickListener listener, View... views) {
		for (View view : views) {
			if (view != null) {
				view.setOnClickListener(listener);
			}
		}
	}

	public static int dpToPx(int dp, Context context) {
		// Rounds to the nearest pixel, e.g. 10 dp at density 1.5 gives 15 px.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
