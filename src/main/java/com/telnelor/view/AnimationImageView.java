/*
 * Draws the image scaled about the view's centre while animating, and as a plain ImageView
 * otherwise. Each animated frame advances the clock with the current uptime and builds a scale
 * matrix from scaleFactor[0]. It draws through that matrix, then calls invalidate to ask for the
 * next frame. It also posts an AnimationStopTask to the main handler, which may set the finished
 * flag later, outside the draw.
 */
package com.telnelor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.telnelor.anim.AnimationClock;
import com.telnelor.anim.AnimationState;
import com.telnelor.musicci.ShareApplication;
import com.telnelor.util.FpsCounter;

public class AnimationImageView extends ImageView {
	
	private boolean animating = false;
	
	AnimationCallback callback;
	
	boolean finished = false;
	
	private float threshold;

	private float[] scaleFactor = new float[1];
	
	private AnimationClock clock = new AnimationClock();
	
	private AnimationState tracker = new AnimationState();
	
	private long intervalMs = 200L;
	
	Matrix matrix = new Matrix();
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (!animating) {
			super.onDraw(canvas);
			return;
		}
		
		// The clock is advanced before drawing, so the running flag read below reflects this
		// frame's time.
		clock.update(SystemClock.uptimeMillis());
		
		float centerX = getWidth() * 0.5f;
		float centerY = getHeight() * 0.5f;
		
		// The matrix is built as translate by minus the centre, then scale, then translate back.
		// With a 200x100 view and a scale of 0.5, the point (200,0) ends at (150,25), while the
		// centre (100,50) stays fixed.
		matrix.reset();
		matrix.postScale(scaleFactor[0], scaleFactor[0]);
		matrix.postTranslate(centerX, centerY);
		matrix.preTranslate(-centerX, -centerY);
		
		// Save and restore keep the scale from leaking into anything drawn after this view.
		int count = canvas.save();
		canvas.concat(matrix);
		super.onDraw(canvas);
		canvas.restoreToCount(count);
		
		// Once the clock stops, the next onDraw takes the plain path at the top.
		animating = this.clock.running;
		
		if (!finished && this.clock.progress > this.clock.progress * threshold) {
			postFinishCheck();
		}
		
		// request the next frame
		invalidate();
		if (!animating) {
			postFinishCheck();
		}
		
		FpsCounter.countFrame();
	}
	
	public AnimationImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimationImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void postFinishCheck() {
		ShareApplication.mainHandler.post(new AnimationStopTask(this));
	}
}
