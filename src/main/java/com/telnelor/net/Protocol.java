/*
 * Transport protocol tag for traffic events and records, with a third value, All.
 */
package com.telnelor.net;

public enum Protocol {
    TCP,
    UDP,
    All
}
