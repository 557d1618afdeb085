/*
 * Shows a string resource as a short toast on the given context.
 */
package com.telnelor.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
