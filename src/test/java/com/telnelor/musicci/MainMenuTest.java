package com.telnelor.musicci;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.telnelor.musicci.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MainMenuTest {


	@Test
	public void freshInstallShowsGroupZeroLevelOne() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.settle();
		TextView progress = (TextView) activity.findViewById(R.id.textView_version);
		assertEquals("Easy Level 1", progress.getText().toString());
	}
}
