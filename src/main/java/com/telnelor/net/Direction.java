/*
 * Traffic direction, transmit or receive, for traffic events and records.
 */
package com.telnelor.net;

public enum Direction {
    TX,
    RX
}
