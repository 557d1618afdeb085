package com.telnelor.musicci;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelor.common.AppProcess;
import com.telnelor.common.database.DbHelper;
import com.telnelor.service.CoreService;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part for tests and the launcher: hands CoreService's binder to bindService, lets the
 * main looper and background tasks settle, finds views by id name, reads texts, takes screenshots.
 */
public final class AppRun {

	/**
	 * Clears what the app keeps in static fields, as a new process would: Robolectric makes a new
	 * application for each test but keeps the classes. AppTestRunner calls it before each test.
	 */
	public static void resetStatics() throws Exception {
		// A fresh two-slot array, one slot per level group (0 and 1), so progress cached by the
		// last test is dropped.
		LevelManager.groups = new LevelProgress[2];
		setStatic(PrefsHelper.class, "prefs", null);
		setStatic(DbHelper.class, "database", null);
		MusicPlayer.soundHolder = null;
		AppProcess.bound = false;
	}

	/**
	 * Sets a static field by name, private ones included. The name must be declared on that exact
	 * class, since inherited fields are not searched; otherwise NoSuchFieldException stops the
	 * reset.
	 */
	public static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Makes bindService of CoreService connect with the real service's binder. */
	public static CoreService bindCoreService() {
		// The service is created first so that onBind can answer with its binder. Every later
		// bindService for this component gets that same binder.
		ServiceController<CoreService> controller = Robolectric.buildService(CoreService.class).create();
		IBinder binder = controller.get().onBind(new Intent());
		// Robolectric hands this binder to the caller's ServiceConnection instead of starting a
		// service itself.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), CoreService.class), binder);
		return controller.get();
	}

	/** Runs the main looper for the given time while background tasks finish. */
	public static void settle(long millis) {
		// Runs in 50 ms steps of looper time, with at least one step even for 0. For example,
		// settle(100) runs three steps, which is 150 ms of looper time.
		for (long waited = 0; waited <= millis; waited += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				// Real sleep gives background threads wall time to finish and post back. Each step
				// costs 20 ms, so settle() takes about 420 ms of real time.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static void settle() {
		settle(1000);
	}

	/** The n-th (from 1) view under root whose id has this name, or null. */
	public static View find(View root, String idName, int n) {
		int id = root.getResources().getIdentifier(idName, "id", "com.telnelor.musicci");
		List<View> found = new ArrayList<View>();
		collect(root, id, found);
		// n counts from 1, in depth-first order with parents before children. An n of 0 or less
		// throws.
		return found.size() >= n ? found.get(n - 1) : null;
	}

	private static void collect(View view, int id, List<View> found) {
		if (view.getId() == id) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), id, found);
			}
		}
	}

	/** The texts of the shown text views under root, in layout order. */
	public static List<String> texts(View root) {
		List<String> texts = new ArrayList<String>();
		addTexts(root, texts);
		return texts;
	}

	private static void addTexts(View view, List<String> texts) {
		// A hidden or gone view hides its whole subtree, so its children's texts are skipped too.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out, so list positions count only views that show text.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				addTexts(group.getChildAt(i), texts);
			}
		}
	}

	/** The dialog on screen, or null. */
	public static Dialog shownDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog stays recorded after it is dismissed, so only a showing one is
		// returned.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Draws the screen, and the given dialog (or null) over it, into a PNG (needs NATIVE graphics). */
	public static void screenshot(Activity activity, Dialog dialog, String path) throws Exception {
		View decor = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Each view is measured and laid out at the exact screen size before drawing, so the draw
		// has bounds.
		draw(decor, canvas, width, height);
		if (dialog != null) {
			// The dialog's window is drawn at full screen size over the screen, not at its own
			// window size.
			draw(dialog.getWindow().getDecorView(), canvas, width, height);
		}
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG ignores the quality value.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void draw(View view, Canvas canvas, int width, int height) {
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		view.draw(canvas);
	}
}
