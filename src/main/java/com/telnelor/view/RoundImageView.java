/*
 * Clips the ImageView's normal drawing to a rounded rectangle that spans the whole view, using an
 * offscreen layer and a DST_IN mask.
 */
package com.telnelor.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
	protected RoundImageView() {
		super(null);
	}

	private Paint paint;

	private float cornerRadiusX;

	private float cornerRadiusY;

	/**
	 * Left and top stay at zero; only right and bottom are updated to the current size on each
	 * draw.
	 */
	private RectF bounds = new RectF();

	@Override
	public void draw(Canvas canvas) {
		final int width = getWidth();
		final int height = getHeight();
		
		bounds.right = width;
		bounds.bottom = height;
		
		// The offscreen layer makes the mask act only on this view's pixels, not on the content
		// beneath.
		canvas.saveLayer(new RectF(bounds), null,
				Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
						| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
						| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
						| Canvas.CLIP_TO_LAYER_SAVE_FLAG);

		// Clearing the layer makes the cut-off corners transparent.
		canvas.drawARGB(0, 0, 0, 0);
		super.draw(canvas);

		Paint maskPaint = this.paint;
		if (maskPaint == null) {
			maskPaint = new Paint();
		}

		// Any supplied paint has its mode replaced with DST_IN here.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		// Only pixels inside the rounded rectangle survive DST_IN. Corner radii are separate on
		// each axis, so unequal values give elliptical corners.
		canvas.drawRoundRect(bounds, cornerRadiusX, cornerRadiusY, maskPaint);

		canvas.restore();
	}
}
