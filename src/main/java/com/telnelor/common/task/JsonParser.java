/*
 * Parses a server reply into a JSONObject; a null or malformed reply becomes an ApiException with
 * code 500.
 */
package com.telnelor.common.task;

import com.telnelor.http.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {

    public static JSONObject parse(String returnString) throws ApiException {

        if (returnString == null) {
            throw new ApiException(500, "server returned invalid string: " + returnString);
        }

        try {
            return new JSONObject(returnString);
        } catch (JSONException e) {
            e.printStackTrace();
            // The message carries the raw reply text for diagnosis.
            throw new ApiException(500, "server returned invalid string: " + returnString);
        }

    }

}
