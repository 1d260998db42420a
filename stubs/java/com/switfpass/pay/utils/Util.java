// Stand-in for the SwiftPass SPay SDK (vendor jar, not served): a blocking POST through OkHttp.
package com.switfpass.pay.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Util {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The response body, or null when the post fails. Call it off the main thread. */
    public static byte[] httpPost(String url, String entity) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), entity))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().bytes();
        } catch (IOException e) {
            return null;
        }
    }
}
