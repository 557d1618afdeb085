/*
 * Base for serializable models that fill themselves from JSON. The static factories build an
 * instance by reflection and pass it the JSONObject through parseJson.
 */
package com.telnelor.common.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseModel implements Serializable {

    private static final long serialVersionUID = -5951264999900393983L;

    protected abstract void parseJson(JSONObject obj);

    /**
     * Returns null when str is null or is not valid JSON, after printing the parse error.
     */
    public static <T extends BaseModel> T fromJsonString(Class<T> clazz, String str) {
        T t = null;
        if (str != null) {
            try {
                t = fromJsonObject(clazz, new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    public static <T extends BaseModel> T fromJsonObject(Class<T> clazz, JSONObject jsonObject) {
        T t = null;
        if (jsonObject != null) {
            try {
                // Needs an accessible no-argument constructor; if construction fails, the error is
                // printed and null is returned.
                t = clazz.newInstance();
                t.parseJson(jsonObject);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        return t;
    }

}
