/*
 * Shows the level-category screen: five images in a container sized to the screen width in dp,
 * each given a click listener and a press animation. The screen also has a title bar with a back
 * button and an ad. A pulse animation is started in onResume and stopped in onPause, and the ad
 * helper is ready because AdBaseActivity creates it in super.onCreate.
 */
package com.telnelor.musicci.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnelor.common.view.ViewUtil;
import com.telnelor.musicci.R;

/**
 * select music category
 *
 */
public class BigLevelActivity extends AdBaseActivity implements View.OnClickListener {

	RelativeLayout imageContainer;
	ImageView levelImage1;
	ImageView levelImage2;
	ImageView levelImage3;
	ImageView levelImage4;
	ImageView levelImage5;

	TitleBar titleBar;
	ButtonAnimator animator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must follow super.onCreate: the overridden setContentView attaches the ad helper,
		// which is created there.
		setContentView(R.layout.page_level_main);

		imageContainer = (RelativeLayout) findViewById(R.id.level_image_container);
		levelImage1 = (ImageView) imageContainer.findViewById(R.id.level_image1);
		levelImage2 = (ImageView) imageContainer.findViewById(R.id.level_image2);
		levelImage3 = (ImageView) imageContainer.findViewById(R.id.level_image3);
		levelImage4 = (ImageView) imageContainer.findViewById(R.id.level_image4);
		levelImage5 = (ImageView) imageContainer.findViewById(R.id.level_image5);

		// Screen width in dp. For example, 1080 px at density 3 gives 360 dp, which takes the
		// first branch: a 280 dp wide, 320 dp tall container with 92 dp square images. 640 px at
		// density 2 gives 320 dp, which takes the second branch: a 250 by 270 dp container, with
		// the images kept at their layout size.
		float dpiWidth = getResources().getDisplayMetrics().widthPixels
				/ getResources().getDisplayMetrics().density;
		// The zero defaults remain only below 318 dp, where the guard that follows skips applying
		// them.
		int containerWidth = 0, containerHeight = 0;
		if (dpiWidth >= 350) {
			containerWidth = ViewUtil.dpToPx(280, this);
			containerHeight = containerWidth + ViewUtil.dpToPx(40, this);
			int levelImageWidth = ViewUtil.dpToPx(92, this);
			setSquareSize(levelImage1, levelImageWidth);
			setSquareSize(levelImage2, levelImageWidth);
			setSquareSize(levelImage3, levelImageWidth);
			setSquareSize(levelImage4, levelImageWidth);
			setSquareSize(levelImage5, levelImageWidth);
		} else if (dpiWidth >= 318) {
			containerWidth = ViewUtil.dpToPx(250, this);
			containerHeight = containerWidth + ViewUtil.dpToPx(20, this);
		}

		// narrower screens keep the layout's own container size
		if (dpiWidth >= 318) {
			ViewGroup.LayoutParams param = imageContainer.getLayoutParams();
			// If the container has no layout params yet, no size is applied.
			if (param != null) {
				param.width = containerWidth;
				param.height = containerHeight;
				imageContainer.setLayoutParams(param);
			}
		}

		ViewUtil.setClickListener(this, levelImage1, levelImage2, levelImage3, levelImage4, levelImage5);

		ButtonAnimator.attachTouchAnimation(levelImage1);
		ButtonAnimator.attachTouchAnimation(levelImage2);
		ButtonAnimator.attachTouchAnimation(levelImage3);
		ButtonAnimator.attachTouchAnimation(levelImage4);
		ButtonAnimator.attachTouchAnimation(levelImage5);

		// This single animator drives the pulse that is scheduled on resume and stopped on pause.
		animator = new ButtonAnimator(null);

		titleBar = new TitleBar(this);
		titleBar.bindBackButton();
		titleBar.setTitle(getString(R.string.levels));

		// Shown last, after the layout is set and the helper is attached to its container.
		adHelper.show();
	}

	/**
	 * Gives a view equal width and height in pixels; a null view, or one without layout params, is
	 * left unchanged.
	 */
	private static void setSquareSize(View view, int size) {
		if (view == null) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			params.width = size;
			params.height = size;
			view.setLayoutParams(params);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stopping the pulse here keeps it from running while the screen is not in the foreground.
		animator.stopPulse();
	}

	@Override
	protected void onResume() {
		super.onResume();
		animator.schedulePulse();
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}
}
