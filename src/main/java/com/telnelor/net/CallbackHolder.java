/*
 * Pairs a list callback with a delivered flag that DailySummaryPoller checks before calling it.
 */
package com.telnelor.net;

public final class CallbackHolder<T> {
    final ListCallback<T> callback;
    private final ListListener<T> secondary;
    boolean delivered;

    public CallbackHolder(ListCallback<T> callback) {
        this.callback = callback;
        this.secondary = null;
    }
}
