/*
 * Handler that passes each message's Remote payload to its RemoteProxy. It holds the proxy only
 * weakly, so a posted message does not keep the proxy alive. A message is dropped if the proxy is
 * gone or if this handler is no longer the proxy's current handler, which discards messages still
 * queued on a replaced handler.
 */
package com.telnelor.remote;

import android.os.Handler;
import android.os.Message;

import com.telnelor.service.Remote;
import com.telnelor.util.Logger;

import java.lang.ref.WeakReference;

public final class RemoteHandler extends Handler {
    private WeakReference<RemoteProxy> owner;

    public RemoteHandler(final RemoteProxy remoteProxy) {
        this.owner = new WeakReference<RemoteProxy>(remoteProxy);
    }

    @Override
    public final void handleMessage(final Message msg) {
        final RemoteProxy proxy = this.owner.get();
        if (proxy != null) {
            final Remote remote = (Remote) msg.obj;
            if (this == proxy.handler) {
                proxy.onRemote(remote);
            } else {
                Logger.debug("RemoteProxy", "reject bound#" + proxy.handler + " handler#" + this);
            }
        }
    }
}
