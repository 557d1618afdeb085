/*
 * Turns each non-empty polling round into a single TrafficSummary. The summary is tagged with the
 * app name and two second-resolution timestamps. It is passed as a one-element list to the
 * holder's callback, unless the holder is marked delivered or has no callback.
 */
package com.telnelor.net;

import android.content.Context;
import android.text.TextUtils;

import com.telnelor.common.AppInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DailySummaryPoller extends TrafficPoller {
    private final CallbackHolder<TrafficSummary> holder;

    public DailySummaryPoller(Context context, TrafficCategory[] types, CallbackHolder<TrafficSummary> holder) {
        super(context, types);
        this.holder = holder;
    }

    @Override
    protected final void report(List<TrafficRecord> records) {
        if (records != null && !records.isEmpty()) {
            long[] period = new long[2];
            Calendar calendar = Calendar.getInstance();
            // start is the current epoch second. end is local midnight of the same day, because
            // the lines below zero the fields; the current milliseconds are left in place and
            // dropped by the division. At 14:30:05, end is 52205 seconds before start.
            period[0] = calendar.getTimeInMillis() / 1000;
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            period[1] = calendar.getTimeInMillis() / 1000;
            long start = period[0];
            long end = period[1];
            String name = AppInfo.getName();
            // A null or empty app name falls back to a fixed default.
            if (TextUtils.isEmpty(name)) {
                name = "yixin";
            }
            TrafficSummary summary = new TrafficSummary(records, start, name, end);
            List<TrafficSummary> summaries = new ArrayList<TrafficSummary>(1);
            summaries.add(summary);
            // report never sets delivered itself, so while the flag stays false, every minute's
            // round is delivered.
            if (!(holder.delivered || holder.callback == null)) {
                holder.callback.onResult(summaries);
            }
        }
    }
}
