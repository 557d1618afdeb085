package com.telnelor.remote;

import com.telnelor.service.Remote;
import com.telnelor.service.RemoteConnCallStub;

/**
 * Both remote callbacks go to dispatch; the channel cannot tell them apart.
 */
final class ChannelListener extends RemoteConnCallStub {
    final RemoteChannel channel;

    ChannelListener(RemoteChannel callback) {
        this.channel = callback;
    }

    @Override
    public final void onSend(Remote rru) {
        this.channel.dispatch(rru);
    }

    @Override
    public final void onReceive(Remote rru) {
        this.channel.dispatch(rru);
    }
}
