/*
 * Handles bind callbacks for a RemoteChannel. On connect, it registers the channel's listener with
 * the remote service, stores the service on the channel and marks the process bound. It then
 * resends the messages queued while unbound and reports the connection. On disconnect,
 * onDisconnected clears that state.
 */
package com.telnelor.remote;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telnelor.common.AppProcess;
import com.telnelor.service.IRemoteConn;
import com.telnelor.service.Remote;
import com.telnelor.service.RemoteConnStub;
import com.telnelor.util.Logger;

import java.util.List;

final class ChannelConnection implements ServiceConnection {
    final RemoteChannel channel;

    ChannelConnection(RemoteChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void onServiceConnected(final ComponentName className, final IBinder service) {
        // A null interface skips every step below, so the channel stays unbound and its queue
        // keeps its messages.
        IRemoteConn remoteService = RemoteConnStub.asInterface(service);
        Logger.debug("RemoteChannel", "onConnected");
        if (remoteService != null) {
            try {
                remoteService.register(channel.listener);
                channel.remoteService = remoteService;
                AppProcess.bound = true;
                List<Remote> queued = null;
                // The queue is swapped out under the channel's lock, the same lock send holds to
                // append, so each queued message is taken once and later failures start a new
                // list.
                synchronized (channel) {
                    queued = channel.pending;
                    channel.pending = null;
                }
                if (queued != null) {
                    Logger.info("RemoteChannel", "onPending: count#" + queued.size());
                    for (Remote remote : queued) {
                        // Resending goes through send, so a message that fails again is queued
                        // anew and triggers another bind.
                        channel.send(remote);
                    }
                }
                channel.onConnectionChanged(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        this.channel.onDisconnected(false);
    }
}
