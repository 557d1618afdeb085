/*
 * Runs one polling round. It gathers the records of every non-null source of its poller into one
 * list and calls report only if any were found. It then reposts itself, even after an empty round,
 * so rounds repeat at the poller's interval.
 */
package com.telnelor.net;

import java.util.ArrayList;
import java.util.List;

final class PollTask implements Runnable {
    final TrafficPoller poller;

    PollTask(TrafficPoller poller) {
        this.poller = poller;
    }

    @Override
    public final void run() {
        List<TrafficRecord> records = new ArrayList<TrafficRecord>();
        for (TrafficSource source : this.poller.sources) {
            if (source != null) {
                List<TrafficRecord> list = source.getRecords();
                if (!(list == null || list.isEmpty())) {
                    records.addAll(list);
                }
            }
        }
        if (!records.isEmpty()) {
            this.poller.report(records);
        }
        this.poller.schedule();
    }
}
