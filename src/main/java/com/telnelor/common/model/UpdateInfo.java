/*
 * Result of an update check, parsed from JSON using the keys in JsonKeys.
 */
package com.telnelor.common.model;

import org.json.JSONObject;

public class UpdateInfo extends BaseModel {

    private static final long serialVersionUID = -7852103188486445427L;
    public int versionCode;
    public String tipInfo;
    public String updateInfo;
    public String downloadUrl;

    @Override
    protected final void parseJson(JSONObject obj) {
        // Missing keys leave versionCode at 0 and the three strings empty rather than null.
        versionCode = obj.optInt(JsonKeys.versionCodeKey);
        tipInfo = obj.optString(JsonKeys.tipInfoKey);
        updateInfo = obj.optString(JsonKeys.updateInfoKey);
        downloadUrl = obj.optString(JsonKeys.downloadUrlKey);
    }

}
