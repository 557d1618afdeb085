package com.telnelor.musicci;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.telnelor.musicci.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@After
	public void tearDown() throws Exception {
		AppRun.resetStatics();
	}

	@Test
	public void freshInstallShowsGroupZeroLevelOne() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.settle();
		TextView progress = (TextView) activity.findViewById(R.id.textView_version);
		assertEquals("Easy Level 1", progress.getText().toString());
	}
}
