package com.telnelor.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telnelor.common.task.AskCallback;
import com.telnelor.common.task.AskTask;
import com.telnelor.common.task.Callback;
import com.telnelor.common.task.RequestCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.telnelor.musicci.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class TaskTest {

	private final Thread[] threads = new Thread[2];
	private final List<Object> got = new ArrayList<Object>();

	/** Runs an AskTask through RequestCache and waits for its callback on the main looper. */
	private Object[] ask(final RuntimeException failure) throws Exception {
		// The one-slot array lets the anonymous callback hand the result back.
		final Object[][] results = new Object[1][];
		final AskCallback verdict = new AskCallback() {
			public void onResult(boolean isSuccess, Object content) { got.add(isSuccess); }
		};
		Callback callback = new Callback() {
			public void onCallback(Object[] r) {
				// The thread is recorded to prove that the callback runs on the main thread.
				threads[1] = Thread.currentThread();
				results[0] = r;
				verdict.onCallback(r);
			}
		};
		RequestCache.getInstance().process(new AskTask<String>(callback) {
			public String compute() {
				threads[0] = Thread.currentThread();
				if (failure != null) {
					throw failure;
				}
				return "v";
			}
		});
		// Polls for up to 500 × 10 ms = 5 s. compute runs on another thread, and its callback runs
		// only when the main looper is idled. A timeout returns null.
		for (int i = 0; i < 500 && results[0] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return results[0];
	}

	@Test
	public void requestCacheComputesOffMainAndCallsBackOnMain() throws Exception {
		// Success yields {200, "v"}, and the verdict callback reports true.
		assertArrayEquals(new Object[] {200, "v"}, ask(null));
		assertNotSame(Thread.currentThread(), threads[0]);
		assertSame(Thread.currentThread(), threads[1]);
		assertEquals(true, got.get(0));
	}

	@Test
	public void computeThatThrowsGives424AndAFailure() throws Exception {
		// A throwing compute yields {424, null} and a false verdict.
		assertArrayEquals(new Object[] {424, null}, ask(new IllegalStateException("no")));
		assertEquals(false, got.get(0));
	}

	@Test
	public void dispatcherTracksOneTaskPerSignature() {
		List<Runnable> queued = new ArrayList<Runnable>();
		// The executor only queues runnables, so the test decides when a task finishes.
		TaskDispatcher dispatcher = new TaskDispatcher(new SimpleTaskExecutor(queued::add));
		Task first = task(), second = task();
		assertSame(first, dispatcher.execute("sig", first));
		// While first is still pending, the same signature returns first and nothing more is
		// queued.
		assertSame(first, dispatcher.execute("sig", second));
		assertEquals(1, queued.size());
		// Running first frees the signature, so second is then accepted.
		queued.get(0).run();
		assertSame(second, dispatcher.execute("sig", second));
	}

	@Test
	public void failedTaskReachesOnErrorOnBothDeliveryPaths() {
		List<Runnable> queued = new ArrayList<Runnable>();
		ManagedTask posted = failing(), direct = failing();
		new TaskDispatcher(new SimpleTaskExecutor(queued::add)).execute("sig", posted);
		queued.get(0).run();
		// The dispatched path delivers onError through the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		// The direct path runs process() on this thread with its request and status set here.
		direct.request = new TaskRequest("direct", null);
		direct.request.cancelable = false;
		direct.status = new TaskStatus();
		direct.process();
		// Both paths report an error, and neither reports success.
		assertEquals(Arrays.asList("error", "error"), got);
	}

	private ManagedTask failing() {
		ManagedTask task = new ManagedTask() {
			protected Object[] doInBackground() { throw new IllegalStateException("no"); }
		};
		task.listeners.add(new TaskListener() {
			public void onSuccess(Task t, Object[] args) { got.add("success"); }
			public void onError(Task t, Object[] args) { got.add("error"); }
		});
		return task;
	}

	private static Task task() {
		return new ManagedTask() {
			protected Object[] doInBackground() { return new Object[0]; }
		};
	}
}
