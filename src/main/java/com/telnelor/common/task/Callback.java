/*
 * Receives the result array a task produces when it finishes.
 */
package com.telnelor.common.task;

public interface Callback {

    void onCallback(Object[] results);
}
