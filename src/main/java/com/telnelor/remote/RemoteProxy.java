/*
 * Receives Remote messages through a RemoteHandler registered with the shared RemoteNotifier.
 * setBound first removes any current handler and registers a fresh one only when bound, so
 * repeated calls leave at most one registered.
 */
package com.telnelor.remote;

import android.os.Handler;

import com.telnelor.common.observer.RemoteNotifier;
import com.telnelor.service.Remote;
import com.telnelor.util.Logger;

public abstract class RemoteProxy {
    Handler handler;

    public abstract void onRemote(Remote remote);

    public final void setBound(boolean bound) {
        if (this.handler != null) {
            Logger.debug("RemoteProxy", "unbind handler#" + this.handler);
            RemoteNotifier.getInstance().removeHandler(this.handler);
            this.handler = null;
        }
        if (bound) {
            // The no-argument Handler constructor attaches to the calling thread's Looper, so
            // setBound(true) must run on a thread that has one.
            this.handler = new RemoteHandler(this);
            Logger.debug("RemoteProxy", "bind handler#" + this.handler);
            RemoteNotifier.getInstance().addHandler(this.handler);
        }
    }
}
