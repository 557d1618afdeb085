/*
 * Builds one traffic source per requested category and registers each with a NetworkMonitor, which
 * keeps it told of the current network. It polls them every minute on a shared handler thread
 * named TSB. Each poll runs a PollTask, which gathers records and calls report. By default, report
 * logs each record's description; subclasses override it to use the records.
 */
package com.telnelor.net;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.telnelor.traffic.NetworkMonitor;
import com.telnelor.traffic.TrafficCounter;
import com.telnelor.traffic.TrafficMeter;
import com.telnelor.task.HandlerThreadPool;

import java.util.List;

public class TrafficPoller {
    private final Handler handler;
    private final NetworkMonitor monitor;
    private final int interval;
    public final TrafficSource[] sources;

    public TrafficPoller(final Context context, TrafficCategory[] categories) {
        this.handler = new Handler(HandlerThreadPool.getInstance().getThread("TSB").getLooper());
        Context ctx = context.getApplicationContext();
        this.monitor = new NetworkMonitor(ctx);
        // The array has one slot per category, indexed by ordinal, so categories not requested
        // stay null, and PollTask skips them. Its runtime type is TrafficCounter[], so every
        // source stored in it must be a TrafficCounter at run time.
        this.sources = new TrafficCounter[TrafficCategory.values().length];
        for (TrafficCategory category : categories) {
            TrafficSource counter;
            switch (category) {
                case SYSTEM:
                    counter = new TrafficMeter(category, ctx.getApplicationInfo().uid);
                    break;
                default:
                    counter = new TrafficCounter(category);
                    break;
            }
            // Each source starts with the monitor's current network type and is registered with
            // the monitor for later changes.
            counter.setNetworkType(this.monitor.networkType);
            this.monitor.add(counter);
            this.sources[category.ordinal()] = counter;
        }
        // poll once a minute
        this.interval = 60000;
        // Polling starts from the constructor, before any subclass constructor body has run; the
        // first PollTask fires a minute later, by which time subclass fields are set.
        schedule();
    }

    final void schedule() {
        // Each call posts one new delayed task, so calling schedule outside PollTask starts a
        // second polling chain alongside the first.
        this.handler.postDelayed(new PollTask(this), this.interval);
    }

    protected void report(List<TrafficRecord> records) {
        for (TrafficRecord record : records) {
            Log.v("TSB", record.describe());
        }
    }
}
