// Stand-in for the SwiftPass SPay SDK (vendor jar, not served): joins the parameters as sorted key=value pairs.
package com.switfpass.pay.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {

    /** Appends "k1=v1&k2=v2..." with the keys in ascending order; encoding URL-encodes the values. */
    public static void buildPayParams(StringBuilder sb, Map<String, String> payParams, boolean encoding) {
        List<String> keys = new ArrayList<>(payParams.keySet());
        Collections.sort(keys);
        boolean first = true;
        for (String key : keys) {
            String value = payParams.get(key);
            if (encoding && value != null) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(key).append('=').append(value);
        }
    }
}
