/*
 * Runnable that RemoteDispatcher hands to its pool, holding the dispatcher, the handler found for
 * a remote and the remote itself; running it logs the remote at info level under the "core" tag.
 */
package com.telnelor.service.dispatch;

import com.telnelor.handler.RequestHandler;
import com.telnelor.service.Remote;
import com.telnelor.util.Logger;

final class DispatchTask implements Runnable {

    final RemoteDispatcher owner;
    final RequestHandler handler;
    final Remote remote;

    DispatchTask(RemoteDispatcher owner, RequestHandler handler, Remote remote) {
        this.owner = owner;
        this.handler = handler;
        this.remote = remote;
    }

    @Override
    public final void run() {
        Logger.info("core", "execute remote: " + remote);
    }
}
