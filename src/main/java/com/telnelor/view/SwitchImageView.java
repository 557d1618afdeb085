/*
 * An ImageView subclass that adds no behaviour; both constructors pass their arguments straight to
 * ImageView.
 */
package com.telnelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SwitchImageView extends ImageView {

	public SwitchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwitchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
