/*
 * ListListener subtype that CallbackHolder takes as its result callback.
 */
package com.telnelor.net;

public interface ListCallback<T> extends ListListener<T> {
}
