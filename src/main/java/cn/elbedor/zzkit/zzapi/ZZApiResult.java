package cn.elbedor.zzkit.zzapi;

import cn.elbedor.zzkit.ZZUtil;

import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Answer of a ZZApi request: the body goes through ZZApiResultParser, which calls
 * {@link #succeed(String, String)} or {@link #failed(int, String)}; a request that fails
 * outright gives failed(ZZApi.NET_FAIL, "网络请求失败").
 */
public abstract class ZZApiResult extends Callback<byte[]> {

    /** code is one of ZZApi's codes (NET_ERROR, NET_FAIL, NEED_LOGIN, NOT_MONEY...). */
    public abstract void failed(int code, String info);

    /** msg is the server's "msg", info the whole answer as JSON text. */
    public abstract void succeed(String msg, String info) throws JSONException;

    @Override
    public byte[] parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().bytes();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ZZUtil.log("请求失败 " + e);
        failed(ZZApi.NET_FAIL, "网络请求失败");
    }

    @Override
    public void onResponse(byte[] response, int id) {
        ZZApiResultParser.doJson(response, this);
    }
}
