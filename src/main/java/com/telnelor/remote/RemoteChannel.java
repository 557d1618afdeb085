/*
 * Holds a binding to a remote service and sends Remote messages through it. A message that cannot
 * be sent is queued and a rebind requested, and the connection callback drains the queue once
 * bound. Subclasses implement dispatch for incoming messages and onConnectionChanged for bind
 * state. Binding starts in the constructor.
 */
package com.telnelor.remote;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;

import com.telnelor.common.AppProcess;
import com.telnelor.service.IRemoteConn;
import com.telnelor.service.Remote;
import com.telnelor.service.RemoteConnCall;
import com.telnelor.service.ServiceUtils;
import com.telnelor.service.StartSource;
import com.telnelor.util.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class RemoteChannel {

    private Context context;
    IRemoteConn remoteService;
    /**
     * Messages waiting for a connection, in send order; null when empty, and guarded by this
     * object's lock.
     */
    List<Remote> pending;

    public RemoteChannel(Context context) {
        this.context = context;
        retryBind();
    }

    /**
     * Issues two bind requests in a row with the same connection and always returns false; no
     * caller uses the result.
     */
    private boolean retryBind() {
        bindService();
        Logger.warn("RemoteChannel", "bindService: retry");
        Logger.debug("CoreServiceUtils", "stop service");
        bindService();
        return false;
    }

    private boolean bindService() {
        Intent intent = ServiceUtils.createIntent(StartSource.Package);
        Logger.debug("CoreServiceUtils", "bind service");
        // Binds through the application context with BIND_AUTO_CREATE, so the service is created
        // if it is not running; the result only says whether the request was accepted.
        boolean result = this.context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        Logger.info("RemoteChannel", "bindService: result#" + result);
        return result;
    }

    /**
     * Field initializers run before the constructor body, so connection and listener are already
     * set when the constructor binds.
     */
    private ServiceConnection connection = new ChannelConnection(this);

    RemoteConnCall listener = new ChannelListener(this);

    public abstract void onConnectionChanged(boolean bound);

    public abstract void dispatch(Remote remote);

    /**
     * died is true only when a send hits DeadObjectException; the service-disconnected path passes
     * false. Both clear the service and the process-wide bound flag before notifying subclasses.
     */
    final void onDisconnected(boolean died) {
        Logger.info("RemoteChannel", "onDisconnected: dead#" + died);
        this.remoteService = null;
        AppProcess.bound = false;
        onConnectionChanged(false);
    }

    /**
     * Returns true only if the service call returned normally. Otherwise the message joins the
     * pending queue and a rebind is requested, and it is resent in queue order when the connection
     * callback runs.
     */
    public final boolean send(Remote remote) {
        boolean sent = false;
        if (this.remoteService != null) {
            try {
                this.remoteService.send(remote);
                sent = true;
            } catch (DeadObjectException e) {
                e.printStackTrace();
                // A dead binder clears the connection first, so later sends queue at once instead
                // of calling the dead service.
                onDisconnected(true);
            } catch (Exception e) {
                Logger.info("RemoteChannel", "send exception " + e);
                e.printStackTrace();
            }
        }
        if (!sent) {
            // Appending under the lock that the connection callback takes to swap the queue keeps
            // an append from being split across the swap.
            synchronized (this) {
                if (this.pending == null) {
                    this.pending = new ArrayList<Remote>();
                }
                this.pending.add(remote);
            }
            Logger.info("RemoteChannel", "pending: what#" + remote.getWhat());
            retryBind();
        }
        return sent;
    }
}
