/*
 * Remote callback stub that routes both sent and received messages to the channel's one dispatch
 * method, so subclasses cannot tell them apart.
 */
package com.telnelor.remote;

import com.telnelor.service.Remote;
import com.telnelor.service.RemoteConnCallStub;

final class ChannelListener extends RemoteConnCallStub {
    final RemoteChannel channel;

    ChannelListener(RemoteChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void onSend(Remote remote) {
        this.channel.dispatch(remote);
    }

    @Override
    public final void onReceive(Remote remote) {
        this.channel.dispatch(remote);
    }
}
