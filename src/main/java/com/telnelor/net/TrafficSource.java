/*
 * Per-category traffic counter that takes traffic events and network changes and returns its
 * records when polled.
 */
package com.telnelor.net;

import java.util.List;

public interface TrafficSource extends TrafficEventListener, NetworkListener {
    public void setNetworkType(NetworkType type);

    public List<TrafficRecord> getRecords();
}
