/*
 * Clears both cached request singletons when the configured broadcast action arrives. The next
 * Reqs.req call then builds a new client and reads the sign again.
 */
package com.valrotro.yq.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.Logg;

/**
 * 创建广播接受者:
 * 步骤:
 * (1)自定义一个类,继承广播接收者基类
 * (2)清单配置广播接受者
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Variables.broadcast.equals(intent.getAction()))
        {// 是指定广播
            Logg.e("清除成功");
            Req.req=null;
            Reqs.req=null;
        }
    }
}
