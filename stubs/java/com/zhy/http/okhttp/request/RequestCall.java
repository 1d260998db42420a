// Stand-in for okhttputils 2.6 (not served): one built request; execute enqueues it on OkHttp.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class RequestCall {

    private final PostFormBuilder builder;

    private Call call;

    private boolean canceled;

    public RequestCall(PostFormBuilder builder) {
        this.builder = builder;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        // The id handed to every callback is fixed at 0 in this stub, whereas okhttputils passes
        // the id set on the request builder. It also calls the callback's onBefore and onAfter
        // around the request, which this stub never does.
        final int id = 0;
        call = utils.getOkHttpClient().newCall(builder.buildRequest());
        if (canceled) {
            call.cancel();
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call.isCanceled()) {
                    response.close();
                    deliverError(callback, call, new IOException("Canceled"), id);
                    return;
                }
                if (!response.isSuccessful()) {
                    int code = response.code();
                    response.close();
                    deliverError(callback, call, new IOException("request failed, response code: " + code), id);
                    return;
                }
                final T result;
                try {
                    result = callback.parseNetworkResponse(response, id);
                } catch (Exception e) {
                    response.close();
                    deliverError(callback, call, e, id);
                    return;
                }
                if (result != response) {
                    response.close();
                }
                utils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(result, id);
                    }
                });
            }
        });
    }

    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    private static void deliverError(final Callback<?> callback, final Call call, final Exception e,
                                     final int id) {
        OkHttpUtils.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
