/*
 * Wraps a binder for a RemoteConnCall that lives in another process. Each call packs the
 * descriptor, a null marker and the Remote into a parcel, and RemoteConnCallStub.onTransact
 * decodes it. onSend is oneway, while onReceive waits for a reply.
 */
package com.telnelor.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class RemoteConnCallProxy implements RemoteConnCall {

    private IBinder binder;

    RemoteConnCallProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onSend(Remote remote)
            throws RemoteException {
        Parcel data = Parcel.obtain();

        try {
            // This must match the descriptor the stub enforces.
            data.writeInterfaceToken("com.telnelor.service.IRemoteConnCall");
            if (null != remote) {
                // 1 means a Remote follows and 0 means null; the stub reads this marker first.
                data.writeInt(1);
                remote.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onReceive(Remote remote)
            throws RemoteException {
        Parcel data = null;
        Parcel reply = null;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.telnelor.service.IRemoteConnCall");
            if (null != remote) {
                data.writeInt(1);
                remote.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Flag 0 blocks until the stub has run onReceive; readException then rethrows any
            // exception the reply carries.
            this.binder.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

}
