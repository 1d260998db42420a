/*
 * Second step of setting a six-digit payment password. It shows a prompt with the signed-in
 * account's phone number and waits for the code input view to report completion. It then forwards
 * the entered password, plus the code and old password it was started with, to
 * SetPayPsdActivityThree. Data arrives in a Bundle stored under the "bundle" extra by
 * startActivity. It leaves in a new Bundle with the same keys plus "password". Network callbacks
 * are registered but their handler is empty.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.application.MyApplication;
import com.valrotro.yq.view.SecurityCodeView6;

/**
 * 设置6位支付密码
 */
public class SetPayPsdActivityTwo extends MainActivity implements SecurityCodeView6.InputCompleteListener, MainActivity.NetworkCallback{
    public static final int UPDATE_PAY_PSD =6555;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.edit_security_code)
    SecurityCodeView6 editSecurityCode;


    /**
     * Both values are read from the incoming bundle and passed on unchanged; either is null if the
     * caller left its key out.
     */
    String code;
    String oldpassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_psd);
        // Binding must happen before initView, because initView dereferences the bound fields.
        ButterKnife.bind(this);
        bindCallback(this);
        MyApplication.addActivity(this);
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        textTitleTopTitle.setText("设置密码");
        editSecurityCode.setInputCompleteListener(this);
        Intent intent=getIntent();
        // getBundleExtra returns null if the screen was started without the "bundle" extra, and
        // the next line would then throw; the startActivity helper below puts that extra.
        Bundle bundle=intent.getBundleExtra("bundle");
        code=bundle.getString("code");
        oldpassword=bundle.getString("oldpassword");
        tvPhoneNumber.setText("请为账号"+ZZUserHelper.getPhone(this)+"设置6位支付密码");
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
    }

    /**
     * The password is read from the input view at completion time and travels only in the bundle,
     * not in a field of this activity.
     */
    @Override
    public void inputComplete() {   //输入完成后带着密码进入下一步
        Bundle bundle=new Bundle();
        bundle.putString("code",code);
        bundle.putString("oldpassword",oldpassword);
        bundle.putString("password",editSecurityCode.getEditContent());
        SetPayPsdActivityThree.startActivity(this,bundle);
    }

    @Override
    public void deleteContent(boolean isDelete) {
    }

    /**
     * Wraps the caller's bundle as the "bundle" extra, the form initView expects.
     */
    public static void startActivity(Context mContext,Bundle bundle){
        Intent intent = new Intent(mContext,SetPayPsdActivityTwo.class);
        intent.putExtra("bundle",bundle);
        mContext.startActivity(intent);
    }
}
