// Stand-in for the app's JPush-based push service wrapper: there is no push service here, so it
// only writes a log line.
package cn.elbedor.zzkit;

import android.app.Activity;
import android.content.Context;

public class ZZPush {

    private ZZPush() {
    }

    public static void initPush(Context context) {
        ZZUtil.log("ZZPush: no push service, initPush does nothing");
    }

    public static void onResume(Activity activity) {
        ZZUtil.log("ZZPush: onResume " + activity.getClass().getSimpleName());
    }
}
