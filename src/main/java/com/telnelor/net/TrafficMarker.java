/*
 * Empty marker interface with no methods.
 */
package com.telnelor.net;

public interface TrafficMarker {
}
