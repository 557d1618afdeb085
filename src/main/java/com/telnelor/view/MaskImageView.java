/*
 * When maskEnabled is set, sizes itself to sizeArray and draws the background drawable across its
 * bounds. It then draws the image into an offscreen layer and keeps only the pixels where
 * maskBitmap, stretched to the same bounds, is opaque. When maskEnabled is clear, it behaves as a
 * plain ImageView.
 */
package com.telnelor.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class MaskImageView extends ImageView {

	protected MaskImageView() {
		super(null);
	}

	private Paint paint;

	private Rect bounds;

	private int[] sizeArray;

	private Bitmap maskBitmap;

	private Drawable background;

	private boolean maskEnabled;

	@Override
	public void draw(Canvas canvas) {
		if (!maskEnabled) {
			super.draw(canvas);
			return;
		}

		// Only right and bottom are set here; left and top keep whatever bounds already holds.
		bounds.right = sizeArray[0];
		bounds.bottom = sizeArray[1];

		// The background is drawn before the layer is saved, so the mask does not cut it.
		if (background != null) {
			background.setBounds(bounds);
			background.draw(canvas);
		}

		canvas.saveLayer(new RectF(bounds), null, Canvas.MATRIX_SAVE_FLAG
				| Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
				| Canvas.CLIP_TO_LAYER_SAVE_FLAG);

		canvas.drawARGB(0, 0, 0, 0);
		super.draw(canvas);

		// The DST_IN mode is set only on a freshly made Paint; a non-null paint field is used as
		// it stands.
		Paint maskPaint = this.paint;
		if (maskPaint == null) {
			maskPaint = new Paint();
			maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		}
		// A null source rect scales the whole mask bitmap into bounds.
		canvas.drawBitmap(maskBitmap, null, bounds, maskPaint);

		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!maskEnabled) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		setMeasuredDimension(sizeArray[0], sizeArray[1]);
	}
}
