package com.telnelor.musicci;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.telnelor.server.GameServerStub;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host here (see README): ShareApplication from the
 * manifest, then the launcher activity or -Dactivity=Name, then each tap of -Dtaps=id,id#n,...
 * (a view id name, #n for its n-th match). Prints each toast a tap shows, then the texts on
 * screen, and writes target/screenshot.png; when no screen is left, it says the app closed. The
 * game server stand-in answers with -Dserver.version and -Dserver.adFlags.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

	/**
	 * Back stack of running screens with the top first; peek gives the visible screen.
	 */
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<ActivityController<? extends Activity>>();

	@Test
	public void launch() throws Exception {
		GameServerStub server = new GameServerStub(Integer.getInteger("server.version", 1),
				Integer.getInteger("server.adFlags", 1));
		// Set before any activity starts so that HttpHelper.resolve sends every request to the
		// stub.
		System.setProperty("musicci.server", server.url());
		AppRun.bindCoreService();
		String name = System.getProperty("activity", "MainActivity");
		open(new Intent(RuntimeEnvironment.getApplication(),
				Class.forName("com.telnelor.musicci.activity." + name)));
		String taps = System.getProperty("taps", "");
		for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
			// A tap that closed the last screen ends the run; later taps are skipped.
			if (screens.isEmpty()) {
				break;
			}
			String[] parts = tap.split("#");
			// A dialog shown by the top screen takes taps ahead of the screen under it.
			Dialog dialog = topDialog();
			View root = dialog != null ? dialog.getWindow().getDecorView() : screens.peek().get().getWindow().getDecorView();
			// Matches are 1-based: id#2 is the second view with that id.
			View view = AppRun.find(root, parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
			System.out.println("tap " + tap + (view == null ? ": no such view" : ""));
			// Counted before the tap so that only a toast the tap caused is printed, and only the
			// latest one.
			int toasts = ShadowToast.shownToastCount();
			if (view != null) {
				view.performClick();
			}
			// Settled before follow so that activities the tap started or finished are seen.
			AppRun.settle();
			follow();
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
		server.stop();
		if (screens.isEmpty()) {
			System.out.println("app closed: no screen left, no screenshot");
			return;
		}
		Activity top = screens.peek().get();
		System.out.println("screen: " + top.getClass().getSimpleName() + " " + AppRun.texts(top.getWindow().getDecorView()));
		Dialog dialog = topDialog();
		if (dialog != null) {
			System.out.println("dialog: " + AppRun.texts(dialog.getWindow().getDecorView()));
		}
		AppRun.screenshot(top, dialog, "target/screenshot.png");
		System.out.println("screenshot: target/screenshot.png");
	}

	/**
	 * The shown dialog, when the top screen is its owner (the activity its context wraps); one of
	 * a screen under it is hidden.
	 */
	private Dialog topDialog() {
		Dialog dialog = AppRun.shownDialog();
		Context owner = dialog == null ? null : dialog.getContext();
		// Unwraps context wrappers until an activity or a plain context is reached.
		while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
			owner = ((ContextWrapper) owner).getBaseContext();
		}
		// Compared by identity, so a dialog of a lower screen is not returned.
		return owner != null && owner == screens.peek().get() ? dialog : null;
	}

	/** Does what the system would: opens started activities of the app, drops finished ones. */
	private void follow() throws Exception {
		// Finished screens are dropped from the top down, and each newly exposed screen is
		// resumed.
		while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
			screens.pop().pause().stop().destroy();
			if (!screens.isEmpty()) {
				screens.peek().restart().start().resume();
			}
		}
		// Iterates over a copy because open pushes onto the deque during the loop.
		for (ActivityController<? extends Activity> screen : screens.toArray(new ActivityController<?>[0])) {
			Intent intent;
			while ((intent = shadowOf(screen.get()).getNextStartedActivity()) != null) {
				// Intents without a component are only printed, not opened.
				if (intent.getComponent() != null) {
					open(intent);
				} else {
					System.out.println("started: " + intent);
				}
			}
		}
	}

	private void open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		if (!screens.isEmpty()) {
			// The current top is paused and stopped before the new screen goes on top.
			screens.peek().pause().stop();
		}
		screens.push(Robolectric.buildActivity(type, intent).setup());
		AppRun.settle();
		// Followed again because the new screen may start or finish others at once.
		follow();
	}
}
