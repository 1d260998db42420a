package com.valrotro.yq.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells whether a reply body is a JSON object, a JSON array or not JSON at all.
 */
public class JSON_TYPE {

    public static final int JSON_TYPE_OBJECT = 0;
    public static final int JSON_TYPE_ARRAY = 1;
    public static final int JSON_TYPE_ERROR = 2;

    /**
     * A null, blank or unparsable string is JSON_TYPE_ERROR.
     */
    public static int getJSONType(String str) {
        if (str == null) {
            return JSON_TYPE_ERROR;
        }
        String text = str.trim();
        try {
            if (text.startsWith("{")) {
                new JSONObject(text);
                return JSON_TYPE_OBJECT;
            }
            if (text.startsWith("[")) {
                new JSONArray(text);
                return JSON_TYPE_ARRAY;
            }
        } catch (JSONException e) {
            Logg.e("JSON解析失败:" + e.getMessage());
        }
        return JSON_TYPE_ERROR;
    }
}
