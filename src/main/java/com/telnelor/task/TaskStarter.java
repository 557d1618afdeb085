/*
 * Starts a task under a signature; TaskDispatcher returns the already-tracked task when that
 * signature is taken.
 */
package com.telnelor.task;

public interface TaskStarter {
	Task execute(String signature, Task task, Object... params);
}
