/*
 * Sorts LevelInfo objects by ascending order, comparing with < and > instead of subtracting, so
 * large values cannot overflow.
 */
package com.telnelor.musicci.model;

import java.util.Comparator;

final class OrderComparator implements Comparator<LevelInfo> {
    @Override
    public final int compare(LevelInfo firstLevel, LevelInfo secondLevel) {
        if (firstLevel.order > secondLevel.order)
            return 1;
        if (firstLevel.order < secondLevel.order)
            return -1;
        return 0;
    }
}
