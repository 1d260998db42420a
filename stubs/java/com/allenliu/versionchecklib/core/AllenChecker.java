// Stand-in for versionchecklib (com.allenliu, not served): opens the update dialog activity with the params.
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AllenChecker {

    /** The Intent extra (Serializable) holding the VersionParams. */
    public static final String VERSION_PARAMS_KEY = "VERSION_PARAMS_KEY";

    public static void startVersionCheck(Context context, VersionParams params) {
        Class<?> activityClass = params.getCustomDownloadActivityClass() != null
                ? params.getCustomDownloadActivityClass() : VersionDialogActivity.class;
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(VERSION_PARAMS_KEY, params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
