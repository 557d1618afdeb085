package com.telnelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.telnelor.musicci.ShareApplication;

/**
 * While a listener is set, restarts an idle timer around each touch. A down event cancels any
 * pending TouchIdleTask, and an up or cancel event posts it again to run after idleTimeoutMs (2500
 * ms). Every event still goes on to RelativeLayout.
 */
public class TouchRelativeLayout extends RelativeLayout {
	TouchCallback listener;

	private int idleTimeoutMs = 2500;

	private Runnable idleRunnable = new TouchIdleTask(this);

	public TouchRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Without a listener, no timer is scheduled.
		if (this.listener == null) {
			return super.dispatchTouchEvent(ev);
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// Cancelling here keeps a timer from an earlier lift from firing in the middle of a
			// new touch.
			ShareApplication.mainHandler.removeCallbacks(this.idleRunnable);
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			// The same Runnable instance is posted every time, so removeCallbacks can find it.
			// Moves and other actions leave the timer as it is.
			ShareApplication.mainHandler.postDelayed(this.idleRunnable,
					this.idleTimeoutMs);
			break;
		}
		}

		return super.dispatchTouchEvent(ev);
	}
}
