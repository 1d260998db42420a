/*
 * Collects device facts at construction: app version, screen size, OS release, brand and model,
 * and a hashed device id. They are exposed as public fields and as a string map for request
 * parameters. The constructor calls initPhone, which overwrites the field defaults. getPhoneInfo
 * then builds a new map from the current field values on each call.
 */
package cn.elbedor.zzkit;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.BarUtils;

import java.util.HashMap;
import java.util.Map;

public class ZZDevice {

    public String uuid = null;

    public String sysCode = "6.0.0";

    public String resolution = "1920*1080";

    public String version = "1.0.0";

    public String phoneName = "";

    public static final String platform = "2";

    public static final String MD_KEY = "1";

    public Map<String, String> map;

    public ZZDevice(Context context) {
        initPhone(context);
    }

    /** 此方法废弃，使用AppUtils的方法 */
    @Deprecated
    public static String getVersion(Context context) {
        return AppUtils.getAppVersionName(context);
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        // Height comes first, so a display 1080 wide and 1920 tall gives "1920*1080".
        return height + "*" + width;
    }

    /** 返回屏幕的宽高 */
    public static int[] getScreen(Activity context) {
        int[] screen = new int[2];
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Index 0 is width and index 1 is height, the reverse of the order getResolution uses.
        screen[0] = dm.widthPixels;
        screen[1] = dm.heightPixels;
        return screen;
    }

    @Deprecated
    public static int getStatusBarHeight(Activity context) {
        return BarUtils.getStatusBarHeight(context);
    }

    /**
     * Joins the telephony device id and the Wi-Fi MAC address and returns ZZUtil's MD5 of that
     * text. Any exception, such as a missing permission, leaves the result as the empty string.
     */
    synchronized public static String getUuid(Context context) {
        String FieldType9 = "";
        try {
            TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            String IME_I = TelephonyMgr.getDeviceId();
            /** 9. WAN MAC */
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String WAN_MAC = wm.getConnectionInfo().getMacAddress();
            String LongID = IME_I + WAN_MAC;
            FieldType9 = ZZUtil.getMD5(LongID);
        } catch (Exception ex) {
        }

        return FieldType9;
    }

    public static String getSystemCOde() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneName() {
        String manufacturer = Build.BRAND;
        String model = "/Android" + Build.MODEL;
        return manufacturer + model;
    }

    public void initPhone(Context context) {
        version = getVersion(context);
        resolution = getResolution(context);
        sysCode = Build.VERSION.RELEASE;
        uuid = getUuid(context);
        // Unlike getPhoneName, this joins brand and model with no separator.
        phoneName = Build.BRAND + Build.MODEL;
    }

    public Map<String, String> getPhoneInfo() {
        // The field is replaced on each call; phoneName is not one of the keys.
        map = new HashMap<>();
        map.put("_platform", platform);
        map.put("_systemVersion", sysCode);
        map.put("_resolution", resolution);
        map.put("_version", version);
        map.put("_uuid", uuid);
        return map;
    }
}
