/*
 * Screen for choosing a pay-password path: it asks whether the user remembers the current pay
 * password for the stored phone number. "Forget" opens VerifyPayPsdCodeActivity, and "remember"
 * opens SetPayPsdActivityOne. It sends no requests itself, so it registers no network callback.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.view.FancyButton;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.application.MyApplication;

/**
 * 用该界面做中转，跳转到忘记密码或是记住密码界面
 */

public class IsForgetPayPsdActivity extends MainActivity {
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.tv_forget)
    FancyButton tvForget;
    @Bind(R.id.tv_remember)
    FancyButton tvRemember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isforget_pay_psd);
        ButterKnife.bind(this);
        // Registered with MyApplication, the same list the password screens add themselves to.
        MyApplication.addActivity(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("密码设置");
        // The prompt embeds the stored phone number, so it reads "是否记得账号" + phone + "当前使用的支付密码".
        tvPhoneNumber.setText("是否记得账号" + ZZUserHelper.getPhone(this) + "当前使用的支付密码");
    }

    /**
     * Both buttons come here; the view id picks the next screen, and this screen stays open
     * underneath it.
     */
    @OnClick({R.id.tv_forget, R.id.tv_remember})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                //忘记密码
                VerifyPayPsdCodeActivity.startActivity(this);
                break;
            case R.id.tv_remember:
                //记得密码
                SetPayPsdActivityOne.startActivity(this);
                break;
        }
    }

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IsForgetPayPsdActivity.class);
        context.startActivity(intent);
    }
}
