/*
 * Application subclass that runs app-wide setup once, from onCreate, through an init hook that
 * subclasses can override.
 */
package cn.elbedor.ui;

import android.support.multidex.MultiDexApplication;

import cn.elbedor.zzkit.ZZAnalysis;
import cn.elbedor.zzkit.ZZPush;
import cn.elbedor.zzkit.zzshare.ZZShare;

import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class BaseApplication extends MultiDexApplication{

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the multidex base has finished and getApplicationContext
        // is ready for the calls in init.
        init();
    }

    /**
     * An override that calls super.init() keeps the crash reporting, push, analysis, share and
     * auto-layout setup.
     */
    protected void init() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        ZZPush.initPush(this);
        ZZAnalysis.init(this);
        ZZShare.init();
        AutoLayoutConifg.getInstance().useDeviceSize();
    }

}
