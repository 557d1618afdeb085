/*
 * Holds the JSON field names that UpdateInfo reads when parsing an update response.
 */
package com.telnelor.common.model;

public final class JsonKeys {

    public static String versionNameKey = "version_name";
    public static String versionCodeKey = "version_code";
    public static String tipInfoKey = "tip_info";
    public static String updateInfoKey = "update_info";
    public static String downloadUrlKey = "download_url";

}
