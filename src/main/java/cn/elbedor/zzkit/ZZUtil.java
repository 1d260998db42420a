package cn.elbedor.zzkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers shared by the whole app: toasts, the debug log and the MD5 digest.
 */
public class ZZUtil {

    /** Set to false to silence {@link #log(String)}. */
    private static final boolean DEBUG = true;

    private static final String LOG_TAG = "ZZUtil";

    private ZZUtil() {
    }

    /**
     * Shows a short toast. Callers on background threads (OkHttp callbacks) are moved to the main
     * thread first. A null context or text shows nothing.
     */
    public static void showToast(Context context, final String text) {
        if (context == null || text == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Debug log line; {@link #DEBUG} switches it off.
     */
    public static void log(String msg) {
        if (DEBUG) {
            Log.d(LOG_TAG, msg == null ? "null" : msg);
        }
    }

    /**
     * MD5 of the UTF-8 bytes of str as 32 upper-case hex digits (callers lower-case it where the
     * server wants that). A null str is digested as "".
     */
    public static String getMD5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((str == null ? "" : str).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime ships MD5.
            throw new IllegalStateException(e);
        }
    }
}
