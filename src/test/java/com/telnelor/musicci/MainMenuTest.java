package com.telnelor.musicci;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telnelor.musicci.activity.BigLevelSubActivity;
import com.telnelor.musicci.activity.GameActivity;
import com.telnelor.musicci.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MainMenuTest {

	@Test
	public void freshInstallShowsGroupZeroLevelOne() {
		// With no saved progress the menu shows group 0, level 1.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.settle();
		TextView progress = (TextView) activity.findViewById(R.id.textView_version);
		assertEquals("Easy Level 1", progress.getText().toString());
	}

	@Test
	public void startOpensTheSavedLevel() {
		// Two advances from level 1 in group 1 give level 3. saveCurrent makes it the level the
		// menu shows and opens.
		LevelProgress progress = LevelManager.getLevel(1);
		progress.advance();
		progress.advance();
		LevelManager.saveCurrent(progress);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Hard Level 3", GameTest.text(activity, "textView_version"));
		activity.findViewById(R.id.button_start).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("group_id", -1));
		assertEquals(3, intent.getIntExtra("level", -1));
	}

	@Test
	public void easyAndHardOpenTheLevelListOfTheirGroup() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = {R.id.button_easy, R.id.button_hard};
		// The button index equals the group id: easy is 0, hard is 1.
		for (int group = 0; group <= 1; group++) {
			activity.findViewById(buttons[group]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(BigLevelSubActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(group, intent.getIntExtra("group_id", -1));
		}
	}
}
