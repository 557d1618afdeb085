package com.telnelor.service;

import android.content.Intent;

import com.telnelor.common.AppGlobals;
import com.telnelor.util.Logger;

public final class ServiceUtils {
    /**
     * Intent for CoreService, carrying where the start came from as the "from" extra.
     */
    public static Intent createIntent(StartSource source) {
        Intent intent = new Intent(AppGlobals.registry.context, CoreService.class);
        intent.putExtra("from", source);
        return intent;
    }

    /**
     * Only logs; it does not start anything.
     */
    public static void logStart(StartSource source) {
        Logger.debug("CoreServiceUtils", "start service from "+source);
    }
}
