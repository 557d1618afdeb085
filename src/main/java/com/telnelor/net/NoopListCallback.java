/*
 * Default callback for DefaultDailyReporter; it walks each delivered list without acting on it and
 * ignores null lists.
 */
package com.telnelor.net;

import java.util.List;

final class NoopListCallback implements ListCallback<TrafficSummary> {
    NoopListCallback() {
    }

    @Override
    public void onResult(List<TrafficSummary> list) {
        if (list != null) {
            for (TrafficSummary summary : list) {
            }
        }
    }
}
