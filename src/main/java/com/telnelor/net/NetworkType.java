/*
 * Network kinds, WIFI or DATA, each holding a fixed string code.
 */
package com.telnelor.net;

public enum NetworkType {
    WIFI("1"),
    DATA("2");

    private final String code;

    NetworkType(String code) {
        this.code = code;
    }
}
