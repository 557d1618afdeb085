package com.telnelor.net;

import java.io.Serializable;
import java.util.List;

/**
 * One report of traffic records for an app over a period, in epoch seconds.
 */
public final class TrafficSummary implements Serializable {

    private static final long serialVersionUID = 1L;

    public final List<TrafficRecord> records;
    public final long start;
    public final String name;
    public final long end;

    /**
     * The order is records, start, name, end; start and end are both longs, so swapping them still
     * compiles.
     */
    public TrafficSummary(List<TrafficRecord> records, long start, String name, long end) {
        this.records = records;
        this.start = start;
        this.name = name;
        this.end = end;
    }
}
