/*
 * Thin static wrappers over Umeng's MobclickAgent: init sets the normal scenario type, turns off
 * automatic activity duration tracking and enables debug mode, after which callers report resume
 * and pause, page start and end, and named events.
 */
package cn.elbedor.zzkit;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class ZZAnalysis {

    /**
     * @param context 在主页面初始化一次
     */
    public static void init(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // With automatic activity tracking off, page statistics depend on callers pairing
        // onResume/onPause and onPageStart/onPageEnd themselves.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setDebugMode(true);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * 只有注册了Activity转入转出事件(openActivityDurationTrack为true)或者使用了(MobclickAgent.onResume(Context))，
     * 才可以使用统计页面
     *
     * @param pager
     */
    public static void onPageStart(String pager) {
        MobclickAgent.onPageStart(pager);
    }

    public static void onPageEnd(String pager) {
        MobclickAgent.onPageEnd(pager);
    }

    /**
     * @param context
     * @param event   数据事件
     */
    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
