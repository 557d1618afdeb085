/*
 * Draws the image rotated by the angle field around the view's centre, and logs that angle on each
 * draw.
 */
package com.telnelor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class RotateImageView extends ImageView {
	private float angle;

	private Matrix matrix = new Matrix();

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RotateImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		final float centerX = getWidth() * 0.5f;
		final float centerY = getHeight() * 0.5f;

		int count = canvas.save();
		Log.d("View", "onDraw======matrix=" + this.angle);

		// The matrix moves the centre to the origin, rotates, then moves it back. For example, at
		// 90 degrees on a 100x100 view, the point (100,50) lands on (50,100).
		this.matrix.reset();
		this.matrix.preTranslate(-centerX, -centerY);
		this.matrix.postRotate(this.angle);
		this.matrix.postTranslate(centerX, centerY);

		canvas.concat(this.matrix);
		super.onDraw(canvas);
		// Restoring drops the rotation before anything else is drawn.
		canvas.restoreToCount(count);
	}
}
