/*
 * Bound Android service that gives clients an IRemoteConn binder. Clients register RemoteConnCall
 * callbacks into the shared callbacks list and send Remote messages, which RemoteConnImpl passes
 * to the dispatcher. The lifecycle methods only log.
 */
package com.telnelor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.telnelor.service.dispatch.RemoteDispatcher;
import com.telnelor.util.Logger;

public class CoreService extends Service {

    public final RemoteCallbackList<RemoteConnCall> callbacks = new RemoteCallbackList<>();

    RemoteDispatcher dispatcher = new RemoteDispatcher();
    /**
     * Created during field initialization with this service as owner; onBind hands every client
     * this same binder.
     */
    IRemoteConn binder = new RemoteConnImpl(this);

    static void logMessage(String message) {
        Logger.debug("CoreService", message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder.asBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logMessage("===========onCreate============");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logMessage("===========onDestroy============");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result;
        // The system can pass a null intent when it restarts the service, so the check keeps the
        // log from reading an extra off null.
        if (intent == null) {
            result = super.onStartCommand(intent, flags, startId);
        } else {
            logMessage("===========onStartCommand===========from=" + intent.getSerializableExtra("from"));
            result = super.onStartCommand(intent, flags, startId);
        }
        return result;
    }
}
