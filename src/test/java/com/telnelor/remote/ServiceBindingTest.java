package com.telnelor.remote;

import static com.telnelor.service.BinderTest.remote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ServiceConnection;
import android.os.Looper;

import com.telnelor.common.AppProcess;
import com.telnelor.common.observer.RemoteNotifier;
import com.telnelor.musicci.AppRun;
import com.telnelor.musicci.activity.MainActivity;
import com.telnelor.service.CoreService;
import com.telnelor.service.Remote;
import com.telnelor.service.RemoteConnCall;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.telnelor.musicci.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ServiceBindingTest {

	/**
	 * RemoteNotifier's instance (and with it the channel and its binding) is built once per
	 * process; statics outlive Robolectric's per-test app, so each test builds it anew.
	 */
	private static RemoteChannel freshChannel() throws Exception {
		// Reflection is needed because the constructor is private. A fresh notifier gives each
		// test a fresh channel and binding.
		Constructor<RemoteNotifier> c = RemoteNotifier.class.getDeclaredConstructor();
		c.setAccessible(true);
		RemoteNotifier notifier = c.newInstance();
		Field instance = RemoteNotifier.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Replaces the static, so code that reaches the notifier through instance sees this one.
		instance.set(null, notifier);
		Field channel = RemoteNotifier.class.getDeclaredField("callback");
		channel.setAccessible(true);
		return (RemoteChannel) channel.get(notifier);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void activityStartBindsCoreServiceAndDisconnectUnbinds() throws Exception {
		CoreService service = AppRun.bindCoreService();
		freshChannel();
		Robolectric.buildActivity(MainActivity.class).setup();
		// Connection callbacks arrive through the main looper, so bound and the callback count can
		// be checked only after idling.
		idle();
		assertTrue(AppProcess.bound);
		assertEquals(1, service.callbacks.getRegisteredCallbackCount());
		// Disconnecting every bound connection stands in for the service going away, and bound
		// must fall back to false.
		for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
			connection.onServiceDisconnected(null);
		}
		assertFalse(AppProcess.bound);
	}

	@Test
	public void remoteSentWhileUnboundWaitsInPendingAndIsSentOnConnect() throws Exception {
		RemoteChannel channel = freshChannel();
		// No service has been bound yet, so idling here leaves the channel unbound.
		idle();
		assertFalse(AppProcess.bound);
		AppRun.bindCoreService();
		Remote remote = remote("r", 2, 3);
		// While unbound, send returns false and queues the remote in pending.
		assertFalse(channel.send(remote));
		assertEquals(Arrays.asList(remote), channel.pending);
		idle();
		assertTrue(AppProcess.bound);
		// After connect, pending is drained and set to null rather than left empty.
		assertNull(channel.pending);
		assertTrue(channel.send(remote));
	}

	@Test
	public void notifierRoutesRemotesToBoundProxyOnly() throws Exception {
		CoreService service = AppRun.bindCoreService();
		freshChannel();
		idle();
		final List<Remote> got = new ArrayList<Remote>();
		RemoteProxy proxy = new RemoteProxy() {
			public void onRemote(Remote r) { got.add(r); }
		};
		proxy.setBound(true);
		Remote remote = remote("r", 4, 1);
		// Sends through every client, because which of them belongs to the channel is not fixed.
		for (RemoteConnCall client : clients(service)) {
			client.onSend(remote);
		}
		idle();
		assertEquals(Arrays.asList(remote), got);
		// Once the proxy is unbound it gets nothing, so got stays at one.
		proxy.setBound(false);
		for (RemoteConnCall client : clients(service)) {
			client.onReceive(remote);
		}
		idle();
		assertEquals(1, got.size());
	}

	/**
	 * Every registered callback: RemoteNotifier's static instance, built when the class loads,
	 * binds the service too, and which callback comes first is not fixed.
	 */
	private static List<RemoteConnCall> clients(CoreService service) {
		List<RemoteConnCall> clients = new ArrayList<RemoteConnCall>();
		int count = service.callbacks.beginBroadcast();
		for (int i = 0; i < count; i++) {
			clients.add(service.callbacks.getBroadcastItem(i));
		}
		// Each beginBroadcast must be closed here before another broadcast can begin.
		service.callbacks.finishBroadcast();
		return clients;
	}
}
