/*
 * Callback base for login requests that yields the raw OkHttp Response; onResponse reads the
 * headers and discards them.
 */
package cn.elbedor.zzkit.zzapi;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 请求返回结果:
 */
public abstract class ZZApiLoginResult extends Callback<Response> {

    @Override
    public void onResponse(Response response, int id) {

        response.headers();
    }
}
