package com.telnelor.net;

import java.io.Serializable;

/**
 * One counted traffic sample; count is given in unit.
 */
public final class TrafficRecord implements Serializable {

    private static final long serialVersionUID = 239511576984219269L;

    public TrafficCategory category;
    public long count;
    public NetworkType network;
    public Protocol protocol;
    public Direction direction;
    public CountUnit unit;

    /**
     * Space-separated fields, count last.
     */
    public final String describe() {
        return category + " " + network + " " + protocol + " " + direction + " " + unit + " " + count;
    }
}
