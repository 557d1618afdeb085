/*
 * Spins the image about its centre while rotating. Each draw advances the angle by speed times the
 * milliseconds since the previous frame, then invalidates to schedule the next frame. stop() keeps
 * the angle, so the image rests where it stopped.
 */
package com.telnelor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImage2View extends ImageView {
	private float angle;

	private long lastFrameTime;

	private Matrix matrix = new Matrix();

	private boolean rotating = false;

	private float speed;

	public RotateImage2View(Context context) {
		super(context);
	}

	public RotateImage2View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RotateImage2View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void start() {

		// 0.18 degrees per millisecond is 180 degrees per second, so one full turn takes 2
		// seconds.
		this.speed = 0.18f;
		this.rotating = true;
		// Resetting the timestamp keeps the time spent stopped from being added on the first
		// frame.
		this.lastFrameTime = SystemClock.uptimeMillis();
		invalidate();
	}

	public final void stop() {

		this.rotating = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		final float centerX = getWidth() * 0.5f;
		final float centerY = getHeight() * 0.5f;

		int count = canvas.save();
		if (rotating) {
			long now = SystemClock.uptimeMillis();
			long elapsedMillis = now - this.lastFrameTime;
			this.angle += this.speed * elapsedMillis;
			// Only 360 is subtracted, once per frame.
			if (this.angle > 360.0f) {
				this.angle -= 360.0f;
			}
			this.lastFrameTime = now;
		}

		this.matrix.reset();
		// This moves the centre to the origin, rotates, then moves it back, so the rotation pivots
		// on the view's centre.
		this.matrix.preTranslate(-centerX, -centerY);
		this.matrix.postRotate(this.angle);
		this.matrix.postTranslate(centerX, centerY);

		canvas.concat(this.matrix);
		super.onDraw(canvas);
		canvas.restoreToCount(count);

		// Once stop() clears rotating, this draw is the last one requested.
		if (rotating) {
			this.invalidate();
		}
	}
}
