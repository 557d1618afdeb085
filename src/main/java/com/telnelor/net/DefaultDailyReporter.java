/*
 * Daily-summary poller preset to eight categories, leaving out SYSTEM, MAIN_LINK and the rest,
 * with a callback that ignores what it is given.
 */
package com.telnelor.net;

import android.content.Context;

public final class DefaultDailyReporter extends DailySummaryPoller {
    private static final TrafficCategory[] DEFAULT_TYPES;
    static {
        // Listing order only sets creation order; each source is stored at its category's ordinal
        // slot whatever its position here.
        DEFAULT_TYPES = new TrafficCategory[]
                {
                        TrafficCategory.MAIN_RES_UP,
                        TrafficCategory.MAIN_RES_DL,
                        TrafficCategory.SNS_DATA,
                        TrafficCategory.SNS_RES,
                        TrafficCategory.APP_UPGRADE,
                        TrafficCategory.STICKER,
                        TrafficCategory.FAVORITE,
                        TrafficCategory.MAP
                };
    }

    public DefaultDailyReporter(final Context context) {
        super(context, DEFAULT_TYPES, new CallbackHolder<TrafficSummary>(new NoopListCallback()));
    }
}
