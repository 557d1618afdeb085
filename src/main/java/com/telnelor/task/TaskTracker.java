/*
 * Keyed store of tracked tasks; putIfAbsent returns the existing task when one is already tracked.
 */
package com.telnelor.task;

public interface TaskTracker {
	Task putIfAbsent(Task task);
	Task remove(Task task);
}
