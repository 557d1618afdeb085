/*
 * Binder contract that clients use to register or unregister a callback with CoreService and to
 * send it a Remote.
 */
package com.telnelor.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteConn extends IInterface {
    void send(Remote remote) throws RemoteException;

    void unregister(RemoteConnCall callback) throws RemoteException;

    void register(RemoteConnCall callback) throws RemoteException;
}
