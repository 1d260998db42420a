package com.valrotro.yq.application;

import android.app.Activity;
import android.content.Context;

import cn.elbedor.ui.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app: keeps its context for code that has none, and the screens of the password flows so
 * that a finished flow closes them all at once.
 */
public class MyApplication extends BaseApplication {

    private static Context context;
    private static List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        context = getApplicationContext();
        super.onCreate();
    }

    public static Context getContext() {
        return context;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void clearActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
