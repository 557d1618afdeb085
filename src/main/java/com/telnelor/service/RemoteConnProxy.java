/*
 * Client-side IRemoteConn over a binder to CoreService in another process. Each method writes the
 * descriptor and its argument into a parcel, then transacts with a code that
 * RemoteConnStub.onTransact maps back: 1 is register, 2 is unregister and 3 is send. register and
 * unregister wait for a reply, but send does not.
 */
package com.telnelor.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class RemoteConnProxy implements IRemoteConn {
    private IBinder binder;

    RemoteConnProxy(IBinder binder) {
        this.binder = binder;
    }


    @Override
    public final void send(Remote remote) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.telnelor.service.IRemoteConn");
            if (null != remote) {
                // 1 marks a Remote that follows, and 0 stands for null.
                data.writeInt(1);
                remote.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // FLAG_ONEWAY makes this oneway: it does not block and gets no reply or remote exception.
            this.binder.transact(3, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void unregister(RemoteConnCall callback) throws RemoteException {
        Parcel data = null;
        Parcel reply = null;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.telnelor.service.IRemoteConn");
            // Only the callback's binder crosses; the stub rewraps it, and a null callback goes
            // across as a null binder.
            data.writeStrongBinder((null != callback) ? callback.asBinder() : null);
            // Flag 0 blocks until the service has handled the call; readException then rethrows
            // any exception the service reported.
            this.binder.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void register(RemoteConnCall callback) throws RemoteException {
        Parcel data = null;
        Parcel reply = null;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.telnelor.service.IRemoteConn");
            data.writeStrongBinder((null != callback) ? callback.asBinder() : null);
            // Same blocking round trip as unregister, under code 1.
            this.binder.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

}
