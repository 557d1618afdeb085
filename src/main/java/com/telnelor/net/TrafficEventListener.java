/*
 * Called for each traffic event with its protocol, direction and size.
 */
package com.telnelor.net;

public interface TrafficEventListener {
    void onTraffic(Protocol protocol, Direction direction, int size);
}
