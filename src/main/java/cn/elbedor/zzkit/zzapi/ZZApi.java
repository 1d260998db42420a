/*
 * Base for HTTP API endpoints: each subclass supplies a service base and a path, and their
 * concatenation is the POST URL. Every request first passes checkParameters, which decides only on
 * network connectivity; when offline, the callback's failed gets NET_ERROR instead. Requests send
 * the stored user sign as an LG-SIGN header when it is non-empty, or a caller-given cookie in
 * loginRequest. Each request is tagged so cancelRequest or cancelByTag can abort it.
 */
package cn.elbedor.zzkit.zzapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.blankj.utilcode.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/** 辅助类或函数 */
public abstract class ZZApi {

    /** 返回网络未连接 -100 返回参数格式错误 -99 */
    public static final int NET_ERROR = -100, PARAMS_ERROR = -99;

    public static final int NEED_RE_LOGIN = 202, NEED_LOGIN = 401;

    /**
     * ZZApiResultParser maps server statuses onto these codes before calling the callback.
     */
    public static final int NET_FAIL = 201, NOT_MONEY = 209, DATA_OK = 200; // 数据返回成功

    /**
     * These initialisers run during the base constructor, before the subclass's own fields are
     * set, so getUrl and getService must not rely on subclass state.
     */
    private String url = getUrl();

    private String service = getService();

    /** Carried by every request of this api: the api itself, or the activity given to setTag. */
    private Object tag = this;

    protected abstract String getUrl();

    /**
     * Matches only requests from apis whose tag was set to this activity through setTag.
     */
    public static void cancelByTag(Activity activity) {
        OkHttpUtils.getInstance().cancelTag(activity);
    }

    // 取得子类指定的service服务链接
    protected abstract String getService();

    /**
     * The result depends only on connectivity; calling toString on the map means a null map throws
     * NullPointerException here.
     */
    public boolean checkParameters(Map<String, String> map, ZZApiResult process) {
        ZZUtil.log("map = " + map.toString());
        if (NetworkUtils.isConnected()) {
            return true;
        }

        return false;
    }

    public void request(Context context, Map<String, String> map, ZZApiResult process) {
        if (checkParameters(map, process)) {
            String path = service + url;
            ZZUtil.log(path);
            // With an empty sign the request goes out without the LG-SIGN header.
            if (ZZValidator.isEmpty(ZZUserHelper.getSign(context))) {
                OkHttpUtils.post().tag(tag).url(path).params(map).build().execute(process);
            } else {
                OkHttpUtils.post().tag(tag)
                        .addHeader("LG-SIGN", ZZUserHelper.getSign(context))
                        .url(path).params(map).build()
                        .execute(process);
            }
        } else {
            process.failed(NET_ERROR, "网络未连接");

        }
    }

    /**
     * Same flow as request, but the caller passes the cookie header instead of the stored sign
     * being read.
     */
    public void loginRequest(Map<String, String> map, String headcookie, ZZApiResult process) {
        if (checkParameters(map, process)) {
            String path = service + url;
            ZZUtil.log(path);
            if (ZZValidator.isEmpty(headcookie)) {
                OkHttpUtils.post().tag(tag).url(path).params(map).build().execute(process);
            } else {
                OkHttpUtils.post().tag(tag)
                        .addHeader("cookie", headcookie)
                        .url(path).params(map).build()
                        .execute(process);
            }
        } else {
            process.failed(NET_ERROR, "网络未连接");

        }
    }

    /**
     * 上传数据和文件
     *
     * @param context
     * @param map
     * @param fileKey
     * @param filename
     * @param file
     * @param process
     */
    public void request(Context context, Map<String, String> map, String fileKey, String filename,
                        File file, ZZApiResult process) {
        // Sends a multipart POST with the file under fileKey alongside the form parameters.
        if (checkParameters(map, process)) {
            if (ZZValidator.isEmpty(ZZUserHelper.getSign(context))) {
                OkHttpUtils.post().tag(tag).url(service + url).params(map).addFile(fileKey, filename, file)
                        .build().execute(process);
            } else {
                OkHttpUtils.post().tag(tag).url(service + url).params(map)
                        .addHeader("LG-SIGN", ZZUserHelper.getSign(context))
                        .addFile(fileKey, filename, file)
                        .build().execute(process);
            }
        } else {
            process.failed(NET_ERROR, "网络未连接");

        }
    }

    /**
     * 自定义的上传文件
     * <p>
     * 上传图片，先压缩为JPEG格式的缓存文件
     *
     * @param fileKey  文件key名称
     * @param filename 文件名称
     */
    public void request(Context context, Map<String, String> map, String fileKey, String filename,
                        Bitmap bitmap, ZZApiResult process) {
        if (checkParameters(map, process)) {
            // The bitmap is written to a cache file named filename, replacing any earlier file of
            // that name, so uploads sharing a filename use the same file.
            File file = new File(context.getCacheDir(), filename);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
                // Quality 100 is the highest JPEG quality; the stream is flushed and closed before
                // the file goes into the upload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                if (ZZValidator.isEmpty(ZZUserHelper.getSign(context))) {
                    OkHttpUtils.post().tag(tag).url(service + url).params(map)
                            .addFile(fileKey, filename, file)
                            .build().execute(process);
                } else {
                    OkHttpUtils.post().tag(tag).url(service + url).params(map)
                            .addHeader("LG-SIGN", ZZUserHelper.getSign(context))
                            .addFile(fileKey, filename, file)
                            .build().execute(process);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A failure to open or write the file reports PARAMS_ERROR with the exception
                // message, and no request is sent.
                process.failed(PARAMS_ERROR, e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                process.failed(PARAMS_ERROR, e.getMessage());
            }
        } else {
            process.failed(NET_ERROR, "网络未连接");

        }

    }

    public void cancelRequest() {
        // Cancels every request carrying the current tag; after setTag this includes other
        // requests tagged with the same activity.
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    /**
     * Activity
     * 异步请求标记需要，(OkHttp)
     *
     * @param context
     */
    public void setTag(Activity context) {
        // Requests sent before this call keep the old tag, so only later ones can be cancelled
        // through the activity.
        tag = context;
    }

}
