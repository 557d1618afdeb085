/*
 * Keeps the last bitmap's aspect ratio by taking its width from the spec and deriving its height
 * from that width.
 */
package com.telnelor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RatioImageView extends ImageView {

	private int imageWidth;

	private int imageHeight;

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Default measuring is used until a bitmap with a positive size has been set.
		if (this.imageWidth <= 0 || this.imageHeight <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		int mw = MeasureSpec.getSize(widthMeasureSpec);
		// For example, a 400x300 bitmap with a spec width of 1080 gives a height of 1080*300/400 =
		// 810; integer division truncates any remainder.
		int mh = mw * this.imageHeight / this.imageWidth;

		setMeasuredDimension(mw, mh);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// A null bitmap keeps the previous size, so the old ratio still applies.
		if (bm != null) {
			this.imageWidth = bm.getWidth();
			this.imageHeight = bm.getHeight();
		}

		super.setImageBitmap(bm);
	}
}
