/*
 * Describes the client to the server. Fields start from ShareApplication's version, channel and
 * SDK codes, plus the fixed game id 1300 and coins type 0. toJson writes them under five
 * snake_case keys, and parseJson reads the same keys back.
 */
package com.telnelor.common.model;

import com.telnelor.musicci.ShareApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkInfo extends BaseModel {

    private static final long serialVersionUID = 5143761113553765295L;
    public int vCode = ShareApplication.versionCode;
    public int channel = ShareApplication.channelCode;
    public int sdkApi = ShareApplication.sdkVersion;
    public int gameId = GAME_ID;
    public final static int GAME_ID = 1300;
    public int coinsType = COINS_TYPE;
    public final static int COINS_TYPE = 0;

    public SdkInfo(){
    }

    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("v_code", vCode);
        obj.put("channel", channel);
        obj.put("sdk_api", sdkApi);
        obj.put("game_id", gameId);
        obj.put("coins_type", coinsType);
        return obj;
    }

    @Override
    public void parseJson(JSONObject obj) {
        // optInt yields 0 for a missing or non-numeric key, so parsing overwrites the defaults;
        // for example, an absent game_id gives gameId 0 rather than 1300.
        vCode = obj.optInt("v_code");
        channel = obj.optInt("channel");
        sdkApi = obj.optInt("sdk_api");
        gameId = obj.optInt("game_id");
        coinsType = obj.optInt("coins_type");
    }
}
