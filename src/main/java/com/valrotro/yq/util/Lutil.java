/*
 * Small static helpers: a digit-only check and two formatters that render a map as a
 * key=value&key=value string for logging.
 */
package com.valrotro.yq.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.FormBody;

public class Lutil {


    /**
     * Accepts only non-empty strings made of ASCII digits: "0123" gives true, while "", null, "-1"
     * and "1.5" give false.
     */
    public static boolean isNumber(String s) {
        Pattern p = Pattern.compile("[0-9]*");
        if (TextUtils.isEmpty(s) || !p.matcher(s).matches()) {
            return false;
        }
        return true;
    }

    /**
     * hasmap 打印出来表单的样子
     */
    public static String printHasMap(Map<String, String> textBodyHashMap) {
        // A null map is treated as empty and yields an empty string.
        if (textBodyHashMap == null) {
            textBodyHashMap = new HashMap<String, String>();
        }
        StringBuffer sb2 = new StringBuffer();
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : textBodyHashMap.keySet()) {
            builder.add(key, textBodyHashMap.get(key));
            sb2.append(key + "=" + textBodyHashMap.get(key)+ "&");
        }
        if (sb2.length() == 0) {
            return "";
        }
        // Each pair is followed by '&' and the final one is cut off, so {a=1, b=2} becomes a=1&b=2
        // in HashMap iteration order; values are not URL-encoded.
        return sb2.toString().substring(0, sb2.toString().length() - 1);
    }



    /**
     * hasmap 打印出来表单的样子
     */
    public static String printHasHasMap(HashMap<String,Integer>  textBodyHashMap) {
        if (textBodyHashMap == null) {
            textBodyHashMap = new HashMap<String,Integer>();
        }
        StringBuffer sb2 = new StringBuffer();
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : textBodyHashMap.keySet()) {
            // A null value makes toString throw NullPointerException.
            builder.add(key, textBodyHashMap.get(key).toString());
            sb2.append(key + "=" + String.valueOf(textBodyHashMap.get(key)) + "&");
        }
        if (sb2.length() == 0) {
            return "";
        }
        return sb2.toString().substring(0, sb2.toString().length() - 1);
    }

}
