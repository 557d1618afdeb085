/*
 * Callback contract the service uses to tell a registered client about sent and received Remote
 * messages.
 */
package com.telnelor.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteConnCall extends IInterface {
    void onSend(Remote remote) throws RemoteException;

    void onReceive(Remote remote) throws RemoteException;

}
