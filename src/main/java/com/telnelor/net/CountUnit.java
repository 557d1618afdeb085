/*
 * Unit in which a TrafficRecord's count is expressed: bytes or packets.
 */
package com.telnelor.net;

public enum CountUnit {
    BYTE,
    PACKET
}
