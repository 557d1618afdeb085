package com.telnelor.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Dispatcher of tasks, it makes sure a task with the
 * same signature is not submitted again while it is
 * still tracked
 */
public final class TaskDispatcher implements TaskStarter {
	/**
	 * Created at class load; results of cancelable tasks are posted to the main thread.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final TaskTracker tracker;
	private final TaskExecutor executor;
	private final Handler handler;
	private final TaskCallback callback;
	
	public TaskDispatcher(TaskExecutor executor) {
		this(executor, mainHandler);
	}
	
	private TaskDispatcher(TaskExecutor executor, Handler handler) {
		this.tracker = new HashTaskTracker();
		this.callback = new DispatcherCallback(this);
		
		// Setup worker dispatcher
		executor.callback = this.callback;
		this.executor = executor;
		
		// Setup dispatcher message handler
		this.handler = handler;
	}
	
	/**
	 * Registers the task under {@code signature} and submits it,
	 * unless a task with the same signature is already tracked
	 */
	@Override
	public final Task execute(String signature, Task task, Object... params) {
		// These fields are set before the duplicate check, even on a task that is not submitted.
		task.request = new TaskRequest(signature, params);
		task.status  = new TaskStatus();
		task.handler = this.handler;
		
		Task ticket = this.tracker.putIfAbsent(task);
		// Only the task that took the slot is submitted; a duplicate caller gets the running task
		// back.
		if (task == ticket) {// put done, start job
			this.executor.submit(task);
		}
		
		return ticket;
	}
	
	public final void removeTask(Task task) {
		this.tracker.remove(task);
	}
}
