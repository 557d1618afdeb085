/*
 * Told the new NetworkType whenever the active network changes.
 */
package com.telnelor.net;

public interface NetworkListener {
    void onNetworkChanged(NetworkType networkType);
}
