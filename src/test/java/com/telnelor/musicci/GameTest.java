package com.telnelor.musicci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelor.musicci.activity.GameActivity;
import com.telnelor.musicci.activity.GameDetailActivity;
import com.telnelor.musicci.activity.MainActivity;
import com.telnelor.musicci.model.LevelData;
import com.telnelor.ui.DetailDialog;
import com.telnelor.util.IoUtil;
import com.telnelor.view.animation.ShakeAnimation;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class GameTest {

	/**
	 * Passes the same extras the level list sends, then settles so level data and background work
	 * are done before views are read.
	 */
	static ActivityController<GameActivity> game(int group, int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
				.putExtra("group_id", group).putExtra("level", level);
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
		AppRun.settle();
		return controller;
	}

	/**
	 * The level's record, read from the app assets, to compare the screen against.
	 */
	static LevelData record(int group, int level) throws Exception {
		return LevelData.fromBytes(IoUtil.readStream(RuntimeEnvironment.getApplication().getAssets()
				.open(LevelData.dataPath(group, level))));
	}

	static View view(Activity activity, String idName, int n) {
		return AppRun.find(activity.getWindow().getDecorView(), idName, n);
	}

	static String text(Activity activity, String idName) {
		return ((TextView) view(activity, idName, 1)).getText().toString();
	}

	/** Taps the first shown letter cell with this text (any text when null). */
	static void tapLetter(Activity activity, String letter) {
		// Only visible cells in the three rows count. AssertionError if none matches.
		for (int row = 1; row <= 3; row++) {
			ViewGroup cells = (ViewGroup) view(activity, "layout_cells_" + row, 1);
			for (int i = 0; i < cells.getChildCount(); i++) {
				TextView cell = (TextView) cells.getChildAt(i);
				if (cell.getVisibility() == View.VISIBLE && (letter == null || letter.equals(cell.getText().toString()))) {
					cell.performClick();
					return;
				}
			}
		}
		throw new AssertionError("no letter " + letter);
	}

	static void solve(Activity activity, int group, int level) throws Exception {
		// Taps the answer's letters in order. A letter not shown in any cell throws.
		for (char c : record(group, level).name.toCharArray()) {
			tapLetter(activity, String.valueOf(c));
		}
		// Three looper steps, so the result dialog is shown before the caller looks for it.
		AppRun.settle(100);
	}

	static void click(View view) {
		view.performClick();
		AppRun.settle();
	}

	public static View dialogView(String idName) {
		// Throws NullPointerException when no dialog is showing.
		return AppRun.find(AppRun.shownDialog().getWindow().getDecorView(), idName, 1);
	}

	@Test
	public void lettersFillCellsAndAFullWrongAnswerShakesToastsAndColours() throws Exception {
		GameActivity activity = game(0, 1).get();
		assertEquals("Easy - Level 1", text(activity, "laps_title"));
		String first = text(activity, "textView_cell_1");
		tapLetter(activity, null);
		assertEquals(first, text(activity, "textView_input_1"));
		// Tapping a filled input cell empties it.
		click(view(activity, "textView_input_1", 1));
		assertEquals("", text(activity, "textView_input_1"));
		int length = record(0, 1).name.length();
		// Taps as many letters as the answer is long, taken in cell order, to fill every input
		// cell.
		for (int i = 0; i < length; i++) {
			tapLetter(activity, null);
		}
		TextView last = (TextView) view(activity, "textView_input_" + length, 1);
		assertEquals("Wrong answer, try again!", ShadowToast.getTextOfLatestToast());
		assertEquals(0xFFE53935, last.getCurrentTextColor());
		assertTrue(view(activity, "layout_input", 1).getAnimation() instanceof ShakeAnimation);
	}

	@Test
	public void rightAnswerOpensDialogWithAnswerAndAuthor() throws Exception {
		GameActivity activity = game(0, 1).get();
		solve(activity, 0, 1);
		LevelData data = record(0, 1);
		List<String> texts = AppRun.texts(AppRun.shownDialog().getWindow().getDecorView());
		assertEquals(List.of("Right!", data.name, "Author: " + data.author), texts.subList(0, 3));
		assertEquals(1, LevelManager.getLevel(0).unlockedLevel);
	}

	/** Sets both buttons of the shown dialog again; their text colour and size stay as they were. */
	public static void settingButtonsAfterShowKeepsTheirLook(Runnable setBoth) {
		TextView positive = (TextView) dialogView("dialog_positive_button"), negative = (TextView) dialogView("dialog_negative_button");
		int positiveColor = positive.getCurrentTextColor(), negativeColor = negative.getCurrentTextColor();
		float positiveSize = positive.getTextSize(), negativeSize = negative.getTextSize();
		setBoth.run();
		assertEquals(positiveColor, positive.getCurrentTextColor());
		assertEquals(negativeColor, negative.getCurrentTextColor());
		// A delta of 0 means the sizes must match exactly.
		assertEquals(positiveSize, positive.getTextSize(), 0f);
		assertEquals(negativeSize, negative.getTextSize(), 0f);
	}

	@Test
	public void resultDialogButtonsSetAgainKeepTheirLook() throws Exception {
		solve(game(0, 1).get(), 0, 1);
		DetailDialog dialog = (DetailDialog) AppRun.shownDialog();
		settingButtonsAfterShowKeepsTheirLook(() -> {
			dialog.setPositiveButton("Next", null);
			dialog.setNegativeButton("Again", null);
		});
	}

	@Test
	public void hintPutsARightLetterAndNeedsTheNetwork() throws Exception {
		GameActivity activity = game(0, 1).get();
		click(view(activity, "button_check", 1));
		String answer = record(0, 1).name;
		assertEquals(answer.substring(0, 1), text(activity, "textView_input_1"));
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		click(view(activity, "button_check", 1));
		assertEquals("A hint needs the network", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(activity, "textView_input_2"));
	}

	@Test
	public void playSpinsTheDiscUntilTheTrackEnds() throws Exception {
		// Every track reports a 300 ms duration with no preparation delay, so settle(500) passes
		// its end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		MediaPlayer[] player = new MediaPlayer[1];
		// Keeps the player the activity creates. A one-slot array is used because a lambda can
		// capture only effectively final locals.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
		GameActivity activity = game(0, 1).get();
		View play = view(activity, "button_play", 1), disc = view(activity, "imageView_play", 1);
		assertEquals(View.VISIBLE, play.getVisibility());
		play.performClick();
		assertTrue(player[0].isPlaying());
		assertEquals(View.GONE, play.getVisibility());
		assertEquals(View.VISIBLE, disc.getVisibility());
		// 500 ms of looper time passes the 300 ms track, so completion has fired.
		AppRun.settle(500);
		assertFalse(player[0].isPlaying());
		assertEquals(View.VISIBLE, play.getVisibility());
		assertEquals(View.GONE, disc.getVisibility());
	}

	@Test
	public void aTrackThatCannotBeWrittenToStoragePlaysFromTheCache() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		MediaPlayer[] player = new MediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// mkdirs makes a directory with the track file's name, so the file itself cannot be
		// written there.
		new File(Environment.getExternalStorageDirectory(), "wtguessmusic/music_play.mp3").mkdirs();
		GameActivity activity = game(0, 1).get();
		view(activity, "button_play", 1).performClick();
		assertEquals(DataSource.toDataSource(new File(activity.getCacheDir(), "music_play.mp3").getAbsolutePath()),
				shadowOf(player[0]).getDataSource());
	}

	@Test
	public void nextLoadsTheNextLevelAndTheMenuShowsItAfterARestart() throws Exception {
		ActivityController<GameActivity> controller = game(0, 1);
		solve(controller.get(), 0, 1);
		click(dialogView("dialog_positive_button"));
		assertNull(AppRun.shownDialog());
		assertEquals("Easy - Level 2", text(controller.get(), "laps_title"));
		assertEquals(record(0, 2).url, text(controller.get(), "textView_info"));
		// Destroys the game and clears statics, so the menu must read progress back from storage,
		// as after a restart.
		controller.pause().stop().destroy();
		AppRun.resetStatics();
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Easy Level 2", text(menu, "textView_version"));
	}

	@Test
	public void nextAfterTheLastEasyLevelOpensHardLevelOne() throws Exception {
		// Level 76 is the last of group 0. Unlocking 75 lets it be opened, one past the unlocked
		// level.
		LevelManager.getLevel(0).unlockedLevel = 75;
		GameActivity activity = game(0, 76).get();
		solve(activity, 0, 76);
		click(dialogView("dialog_positive_button"));
		assertEquals("Hard - Level 1", text(activity, "laps_title"));
		assertEquals(record(1, 1).url, text(activity, "textView_info"));
	}

	@Test
	public void nextAtTheLastHardLevelToastsNoMoreLevel() throws Exception {
		// Level 232 is the last of group 1. Unlocking 231 lets it be opened.
		LevelManager.getLevel(1).unlockedLevel = 231;
		GameActivity activity = game(1, 232).get();
		solve(activity, 1, 232);
		click(dialogView("dialog_positive_button"));
		assertEquals("No more levels", ShadowToast.getTextOfLatestToast());
		assertEquals("Hard - Level 232", text(activity, "laps_title"));
	}

	@Test
	public void replayReloadsTheLevel() throws Exception {
		GameActivity activity = game(0, 1).get();
		solve(activity, 0, 1);
		click(dialogView("dialog_negative_button"));
		assertNull(AppRun.shownDialog());
		assertEquals("Easy - Level 1", text(activity, "laps_title"));
		assertEquals("", text(activity, "textView_input_1"));
	}

	@Test
	public void detailOpensTheSongDetail() throws Exception {
		GameActivity activity = game(0, 1).get();
		solve(activity, 0, 1);
		click(dialogView("extra_action"));
		// Robolectric records the start without launching anything, so the detail screen is built
		// from that intent here.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
		Activity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
		LevelData data = record(0, 1);
		assertEquals(List.of(data.name, data.url, "Category: " + data.category + ", Tag: " + data.tag,
				"Author: " + data.author), AppRun.texts(detail.getWindow().getDecorView()));
	}
}
