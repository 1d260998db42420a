/*
 * Security-check screen: it waits three seconds, then moves on to the next step of the
 * pay-password flow. initView starts a background thread that sleeps 3000 ms and then sends
 * MSG_COD through the handler built in onCreate. parserMessage reacts to that message by choosing
 * the next screen from the isSet extra. The handler must exist before initView runs, because the
 * thread uses it.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.application.MyApplication;

/**
 * 安全检测
 */
public class SecurityCheckActivity extends MainActivity {

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.icon_security_check)
    ImageView iconSecurityCheck;

    int isSet;

    /**
     * Created in onCreate; it is how the background thread's message comes back to this activity.
     */
    MainActivity.AsyncMessageHandler handler;

    /**
     * Message code the delay thread sends and parserMessage waits for.
     */
    public static final int MSG_COD = 1331;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_security_check);
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        // Must run before initView, whose thread sends through this handler.
        handler = new AsyncMessageHandler(this);
        initView();
    }

    private void initView(){
        textTitleTopTitle.setText("安全检测");
        Intent intent = getIntent();
        isSet = intent.getIntExtra("isSet",0);
        // An interrupted sleep is only logged, and the message is still sent, just sooner.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    ZZUtil.log("SLEEP throw e: " + e.toString());
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.what = MSG_COD;
                handler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    protected void parserMessage(Message msg) {
        // The base class sees every message before this switch.
        super.parserMessage(msg);
        switch (msg.what) {
            case MSG_COD:
                // isSet 1 or 2 opens VerifyPayPsdCodeActivity and 0 opens IsForgetPayPsdActivity;
                // any other value, such as 3, starts nothing and the screen stays open.
                if (isSet == 1 || isSet ==2) {
                    VerifyPayPsdCodeActivity.startActivity(this);
                }else if (isSet == 0){
                    IsForgetPayPsdActivity.startActivity(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts isSet into the intent, where initView reads it with a default of 0.
     */
    public static void startActivity(Context context, int isSet){
        Intent intent = new Intent(context, SecurityCheckActivity.class);
        intent.putExtra("isSet",isSet);
        context.startActivity(intent);
    }
}
