/*
 * Clips the ImageView's normal drawing to the largest circle centred in the view. It draws into an
 * offscreen layer, then masks that layer with a DST_IN circle.
 */
package com.telnelor.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
	protected CircleImageView() {
		super(null);
	}

	private Paint paint;

	private RectF bounds = new RectF();

	@Override
	public void draw(Canvas canvas) {
		final int width = getWidth();
		final int height = getHeight();
		
		bounds.right = width;
		bounds.bottom = height;
		
		// The offscreen layer makes DST_IN act only on this view's pixels, not on whatever lies
		// beneath.
		canvas.saveLayer(new RectF(bounds), null,
				Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
						| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
						| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
						| Canvas.CLIP_TO_LAYER_SAVE_FLAG);

		// Clearing the layer leaves the pixels outside the circle transparent.
		canvas.drawARGB(0, 0, 0, 0);
		super.draw(canvas);

		Paint maskPaint = this.paint;
		if (maskPaint == null) {
			maskPaint = new Paint();
		}
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		// The radius is half the shorter side. For example, a 200x120 view gives a centre of
		// (100,60) and a radius of 60.
		int x = width >> 1;
		int y = height >> 1;
		int radius = x;
		if (radius > y) {
			radius = y;
		}
		canvas.drawCircle(x, y, radius, maskPaint);
		
		canvas.restore();
	}
}
