/*
 * ViewPager that catches an IllegalArgumentException thrown while deciding whether to intercept a
 * touch, prints it, and then does not intercept.
 */
package com.telnelor.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace(); 
		}
		// Returning false leaves the event to the child views.
		return false;
	}
}
