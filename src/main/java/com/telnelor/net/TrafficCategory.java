/*
 * Traffic categories, each holding an integer code equal to its ordinal; TrafficPoller stores
 * sources by ordinal and gives SYSTEM a uid-based meter.
 */
package com.telnelor.net;

public enum TrafficCategory {
    SYSTEM(0),
    MAIN_LINK(1),
    MAIN_RES_UP(2),
    MAIN_RES_DL(3),
    SNS_DATA(4),
    SNS_RES(5),
    APP_UPGRADE(6),
    STICKER(7),
    FAVORITE(8),
    VOIP(9),
    MAP(10),
    GAME(11),
    ASK(12),
    CARPOOL(13),
    MEET(14),
    SHOW(15),
    ILOOK(16),
    ILOOK_IMAGE(17);

    private final int code;

    TrafficCategory(int code) {
        this.code = code;
    }
}
