package com.telnelor.service;

import com.telnelor.util.Logger;

public final class ServiceUtils {
    /**
     * Only logs; it does not start anything.
     */
    public static void logStart(StartSource source) {
        Logger.debug("CoreServiceUtils", "start service from "+source);
    }
}
