/*
 * Receives a batch of results as one list per call.
 */
package com.telnelor.net;

import java.util.List;

public interface ListListener<T> {
    public abstract void onResult(List<T> list);
}
