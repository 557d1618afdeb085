/*
 * Receiving base for RemoteConnCall. The constructor attaches this object under the descriptor,
 * and asInterface returns it directly within the process or wraps a foreign binder in a
 * RemoteConnCallProxy. onTransact turns codes 1 and 2 into onSend and onReceive on the subclass.
 */
package com.telnelor.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteConnCallStub extends Binder implements RemoteConnCall {

    public RemoteConnCallStub() {
        attachInterface(this, "com.telnelor.service.IRemoteConnCall");
    }

    /**
     * A null binder yields null, and same-process callers skip parceling entirely.
     */
    public static RemoteConnCall asInterface(IBinder in) {
        if (null != in) {
            IInterface iin = in.queryLocalInterface("com.telnelor.service.IRemoteConnCall");
            if ((null != iin) && (iin instanceof RemoteConnCall)) {
                return ((RemoteConnCall) iin);
            }
            return new RemoteConnCallProxy(in);
        }
        return null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flag)
            throws RemoteException {
        boolean result = false;

        switch (code) {
            case INTERFACE_TRANSACTION: {
                // Answers descriptor queries with the string attachInterface used.
                reply.writeString("com.telnelor.service.IRemoteConnCall");
                result = true;
                break;
            }
            case 1: {
                // Throws if the parcel's token differs from this descriptor, before anything else
                // is read.
                data.enforceInterface("com.telnelor.service.IRemoteConnCall");
                Remote remote = null;
                // Only a nonzero marker from the proxy means a Remote follows.
                if (0 != data.readInt()) {
                    remote = Remote.CREATOR.createFromParcel(data);
                }
                // No reply is written because the proxy sends code 1 oneway.
                this.onSend(remote);
                result = true;
                break;
            }
            case 2: {
                data.enforceInterface("com.telnelor.service.IRemoteConnCall");
                Remote remote = null;
                if (0 != data.readInt()) {
                    remote = Remote.CREATOR.createFromParcel(data);
                }
                this.onReceive(remote);
                // Lets the proxy's readException return normally.
                reply.writeNoException();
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
