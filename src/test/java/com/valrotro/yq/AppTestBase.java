package com.valrotro.yq;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUser;
import cn.elbedor.zzuser.ZZUserHelper;

import com.google.gson.Gson;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.server.ShopServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the app against the stand-in server in this JVM, as the host would: the setting shop.server
 * points at it, runtime permissions are granted, and the device's location comes from settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();
    protected static ShopServer server;

    @Before
    public void startHost() {
        if (server == null) {
            server = ShopServer.start();
        }
        System.setProperty("shop.server", server.url());
        System.setProperty("location.latitude", "30.6598");
        System.setProperty("location.longitude", "104.0633");
        System.setProperty("location.city", "成都市");
        System.setProperty("location.district", "锦江区");
        System.setProperty("location.address", "四川省成都市锦江区红星路三段1号");
        // the app's crash reporter takes over the JVM's handler; a test keeps the JVM's own
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        Req.req = null;
        Reqs.req = null;
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in as the user of this phone (a new one for a new phone) the way LoginAty's quick login
     * does, with the SMS code the server logged, and stores the session as LoginAty does.
     */
    protected static void loginAs(String phone) {
        try {
            OkHttpClient http = new OkHttpClient();
            http.newCall(new Request.Builder().url(server.url() + "/sms/sendIOS").post(new FormBody.Builder()
                    .add("phone", phone).add("smscode", "1").add("sign", ZZUtil.getMD5(phone + "1").toLowerCase())
                    .build()).build()).execute().close();
            try (Response response = http.newCall(new Request.Builder().url(server.url() + "/customer/general/quick")
                    .post(new FormBody.Builder().add("phone", phone).add("pcode", server.lastSms(phone)).build())
                    .build()).execute()) {
                String sign = response.header("LG-SIGN");
                String[] ck = sign.split(",");
                ZZUserHelper.writeCKID(app(), ck[0]);
                ZZUserHelper.writeCKNUM(app(), ck[1]);
                ZZUserHelper.writeSign(app(), sign);
                ZZUserHelper.writeToken(app(), "已经登录");
                JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
                ZZUserHelper.write(app(), new Gson().fromJson(data.toString(), ZZUser.class));
            }
            Req.req = null;
            Reqs.req = null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    protected static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper for this long: for answers that must not come, or late ones. */
    protected static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The first view under root that shows exactly this text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
