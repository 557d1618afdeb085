package com.telnelor.musicci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telnelor.common.view.ViewUtil;
import com.telnelor.musicci.activity.BigLevelActivity;
import com.telnelor.musicci.activity.BigLevelSubActivity;
import com.telnelor.musicci.activity.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class LevelListTest {

	@Test
	public void cellsShowProgressAndOnlyReachableOnesOpen() {
		LevelProgress progress = LevelManager.getLevel(1);
		// After two advances the cells show 1 and 2 as reached, 3 as next, and a blank locked 4.
		progress.advance();
		progress.advance();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigLevelSubActivity.class).putExtra("group_id", 1);
		Activity list = Robolectric.buildActivity(BigLevelSubActivity.class, intent).setup().get();
		AppRun.settle();
		assertEquals("Hard levels", GameTest.text(list, "laps_title"));
		int[] styles = {R.drawable.cell_level_reached, R.drawable.cell_level_reached, R.drawable.cell_level_next, R.drawable.cell_level};
		String[] texts = {"1", "2", "3", ""};
		for (int i = 0; i < 4; i++) {
			TextView cell = (TextView) GameTest.view(list, "level_cell" + (i + 1), 1);
			assertEquals(texts[i], cell.getText().toString());
			assertEquals(styles[i], shadowOf(cell.getBackground()).getCreatedFromResId());
		}
		// A locked cell only toasts; no activity is started.
		GameTest.view(list, "level_cell4", 1).performClick();
		assertEquals("This level is locked", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(list).getNextStartedActivity());
		// The next cell opens the game with the group and its own level number.
		GameTest.view(list, "level_cell3", 1).performClick();
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("group_id", -1));
		assertEquals(3, started.getIntExtra("level", -1));
	}

	/**
	 * A fixed 360x640 dp screen, with widths compared in pixels through dpToPx, so the expected
	 * sizes hold at any density.
	 */
	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void categoryScreenSizesItsFiveImagesToTheScreen() {
		Activity screen = Robolectric.buildActivity(BigLevelActivity.class).setup().get();
		assertEquals("Levels", GameTest.text(screen, "laps_title"));
		assertEquals(ViewUtil.dpToPx(280, screen), GameTest.view(screen, "level_image_container", 1).getLayoutParams().width);
		for (int i = 1; i <= 5; i++) {
			assertEquals(ViewUtil.dpToPx(92, screen), GameTest.view(screen, "level_image" + i, 1).getLayoutParams().width);
		}
	}
}
