/*
 * Decodes a JSON response body and routes it by its status field. Success statuses pass msg and
 * the whole JSON text to succeed. Every other status is folded into a ZZApi error code and passed
 * with msg to failed.
 */
package cn.elbedor.zzkit.zzapi;

import cn.elbedor.zzkit.ZZUtil;

import org.json.JSONObject;

public class ZZApiResultParser {

    public static void doJson(byte[] response, ZZApiResult process) {
        // Decodes the bytes with the platform default charset.
        String str = new String(response);
        ZZUtil.log("返回的json数据" + str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            // 根据不同的错误编码，进行正确的处理
            switch (jsonObject.getInt("status")) {
                case 0:
                case ZZApi.DATA_OK:
                    // 回传的数据跟实际的数据为同一层次
                    process.succeed(jsonObject.getString("msg"), jsonObject.toString());
                    break;
                case 10:
                    process.failed(ZZApi.NET_ERROR, jsonObject.getString("msg"));
                    break;
                case 20:
                    process.failed(ZZApi.NOT_MONEY, jsonObject.getString("msg"));
                    break;
                case -1:
                case ZZApi.NEED_LOGIN:
                case ZZApi.NEED_RE_LOGIN:
                case 2:
                    process.failed(ZZApi.NEED_LOGIN, jsonObject.getString("msg"));
                    break;
                // Status 1, 201, 400 and 403, and any unlisted value, fall through to NET_FAIL.
                case 1:
                case ZZApi.NET_FAIL:
                case 400:
                case 403:

                default:
                    process.failed(ZZApi.NET_FAIL, jsonObject.getString("msg"));

            }
        } catch (Exception e) {
            // A body that isn't JSON, lacks status or msg, or whose succeed callback throws lands
            // here as NET_FAIL.
            e.printStackTrace();
            ZZUtil.log("数据解析错误" + str);
            process.failed(ZZApi.NET_FAIL, "数据解析错误");
        }
    }
}
