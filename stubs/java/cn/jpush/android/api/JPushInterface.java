// Stand-in for the JPush Android client's JPushInterface (push is an outside service, and no registry
// serves the client: the served io.github.jpush:jiguang-sdk is JPush's server-side REST client).
// There is no push server here: init starts a push service that receives nothing, and onResume
// reports the resumed page to the log.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static boolean started;

    private JPushInterface() {
    }

    public static void init(Context context) {
        started = true;
        Log.i("JPush", "push service started for " + context.getPackageName());
    }

    public static void onResume(Context context) {
        Log.i("JPush", "resumed " + context.getClass().getSimpleName()
                + (started ? "" : ", push service not started"));
    }
}
