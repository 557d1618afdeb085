/*
 * Draws a centred row of indicator bitmaps, one per item, using the selected bitmap at
 * currentIndex and the normal bitmap elsewhere. It measures its height to the normal bitmap.
 */
package com.telnelor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IndicatorImageView extends ImageView {
	private Bitmap normalBitmap;
	
	private Bitmap selectedBitmap;
	
	private int currentIndex=0;
	
	private int count;
	
	public IndicatorImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndicatorImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn while either bitmap is missing or there are fewer than two items.
		if(normalBitmap==null || selectedBitmap==null || count<2){
			return;
		}
		
		int width=getWidth();
		int bw=normalBitmap.getWidth();
		// Every slot advances by the normal bitmap's width. For example, a width of 300, 4 items
		// and 20px bitmaps give a margin of 110, so dots sit at x = 110, 130, 150 and 170.
		int marginLeft=(width-count*bw)/2;
		
		for(int i=0,x=marginLeft;i<count;i++){
			if(currentIndex==i){
				canvas.drawBitmap(selectedBitmap, x, 0, null);
			}else{
				canvas.drawBitmap(normalBitmap, x, 0, null);
			}
			
			x+=bw;
		}
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(normalBitmap==null || selectedBitmap==null){
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		
		// The width is taken from the spec whatever its mode; the height is the normal bitmap's
		// height.
		int width=MeasureSpec.getSize(widthMeasureSpec);
		int height=normalBitmap.getHeight();
		
		setMeasuredDimension(width, height);
	}
}
