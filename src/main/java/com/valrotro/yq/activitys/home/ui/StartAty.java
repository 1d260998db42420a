/*
 * Splash screen that shows activity_start with a transparent status bar, then after about two
 * seconds opens HomeAty and finishes itself. onCreate starts a worker thread that sleeps and then
 * posts message 1 to mHandler, which runs on the main thread and does the navigation; the start
 * flag is shared by both sides. onNetworkCallback handles request code 1010 by storing either a
 * fixed logged-in marker or an empty token through ZZUserHelper.
 */
package com.valrotro.yq.activitys.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.util.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动画面
 */

public class StartAty extends MainActivity implements MainActivity.NetworkCallback {
    /**
     * Loop condition for MyThread; it is cleared before the sleep so the loop body runs once, and
     * the handler clears it again when message 1 arrives.
     */
    private boolean start=true;
    /**
     * Runs on the main thread; message 1 opens HomeAty and finishes this screen, so Back from home
     * does not return to the splash. Once Back has closed the splash, it opens nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    start=false;
                    if (isFinishing()) {
                        break;
                    }
                    startActivity(new Intent(StartAty.this,HomeAty.class));
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onNetworkCallback(String result, int method) {
        switch (method) {

            case 1010:

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Status 0 stores the marker string as the token and any other status clears
                    // it; a missing field or an unparsable body throws JSONException, which is
                    // only printed, so the stored token stays as it was.
                    if (jsonObject.getInt("status") == 0) {
                        ZZUserHelper.writeToken(this, "已经登录");
                    } else {
                        ZZUserHelper.writeToken(this, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        StatusBarUtil.transparencyBar(this);
        // The two-second wait runs off the main thread so the splash can still draw; the handler
        // hands the result back to the main thread.
        new Thread(new MyThread()).start();// 创建一个新的线程
    }

    private void isLogin() {
        launchRequest(this, Req.req(this).isLogin(), 1010);
    }

    public class MyThread implements Runnable {

        @Override
        public void run() {
            while (start) {
                try {
                    start=false;
                    Thread.sleep(2000);
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        }
    }

}
