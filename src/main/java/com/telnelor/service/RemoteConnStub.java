/*
 * Service-side base for IRemoteConn. The constructor attaches this object under the descriptor,
 * and asInterface returns it directly in-process or a RemoteConnProxy across processes. onTransact
 * decodes codes 1 to 3 into register, unregister and send on the subclass.
 */
package com.telnelor.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteConnStub extends Binder implements IRemoteConn {


    public RemoteConnStub() {
        attachInterface(this, "com.telnelor.service.IRemoteConn");
    }

    /**
     * A null binder gives null, and a binder from this process yields the local object without
     * parceling.
     */
    public static IRemoteConn asInterface(IBinder in) {
        if (null != in) {
            IInterface iin = in.queryLocalInterface("com.telnelor.service.IRemoteConn");
            if (((iin != null) && (iin instanceof IRemoteConn))) {
                return ((IRemoteConn) iin);
            }
            return new RemoteConnProxy(in);
        }
        return null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
        boolean result;
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.telnelor.service.IRemoteConn");
                result = true;
                break;
            }
            case 1: {
                data.enforceInterface("com.telnelor.service.IRemoteConn");
                // The callback binder is rewrapped through RemoteConnCallStub.asInterface.
                // RemoteCallbackList keys entries by asBinder(), so a later unregister through a
                // fresh proxy for the same client still matches.
                this.register(RemoteConnCallStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                result = true;
                break;
            }

            case 2: {
                data.enforceInterface("com.telnelor.service.IRemoteConn");
                this.unregister(RemoteConnCallStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                result = true;
                break;
            }

            case 3: {
                data.enforceInterface("com.telnelor.service.IRemoteConn");
                Remote remote;
                // A nonzero marker from the proxy means a Remote follows, and zero means null.
                if (0 != data.readInt()) {
                    remote = Remote.CREATOR.createFromParcel(data);
                } else {
                    remote = null;
                }
                // No reply is written since the proxy sends code 3 oneway.
                this.send(remote);
                result = true;
                break;
            }
            default: {
                result = super.onTransact(code, data, reply, flag);
                break;
            }
        }
        return result;
    }
}
