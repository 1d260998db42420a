// The framework's push service wrapper over the JPush client (cn.jpush.android.api.JPushInterface).
package cn.elbedor.zzkit;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class ZZPush {

    private ZZPush() {
    }

    public static void initPush(Context context) {
        JPushInterface.init(context);
    }

    public static void onResume(Activity activity) {
        JPushInterface.onResume(activity);
    }
}
