/*
 * Second step of resetting a forgotten login password. The user types the new password into two
 * fields; confirm sends it only if both trimmed entries are equal. setPassword posts the stored
 * phone and the password under SET_PSD, and onNetworkCallback parses the reply with Gson into a
 * DataBean. When the status is 0, the new password is saved through ZZUserHelper and the screens
 * registered with MyApplication are cleared.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.DataBean;
import com.valrotro.yq.application.MyApplication;
import com.valrotro.yq.retrofit.net.Req;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户密码忘记后，调到该界面
 * 设置密码
 */

public class ForgetPasswordActivityTwo extends MainActivity implements MainActivity.NetworkCallback {
    /**
     * Request code that routes the set-password response to its branch in onNetworkCallback.
     */
    public static final int SET_PSD = 1006;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @Bind(R.id.edt_code)
    EditText edtCode;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    public void onNetworkCallback(String resultString, int requestCode) {
        switch (requestCode) {
            case SET_PSD:
                Gson gson = new Gson();
                // This branch parses with Gson rather than JSONObject, so there is no
                // JSONException handling here.
                DataBean dataBean = gson.fromJson(resultString, DataBean.class);
                if (dataBean.getStatus() == 0) {
                    //密码设置成功
                    ZZUserHelper.writeUserKey(this, edtCode.getText().toString().trim());
                    ZZUtil.showToast(this, "密码设置成功");
                    // Clears the screens added through MyApplication.addActivity, including this
                    // one and ForgetPasswordActivityOne.
                    MyApplication.clearActivity();
                } else {
                    ZZUtil.showToast(this, dataBean.getMsg());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password2);
        ButterKnife.bind(this);
        bindCallback(this);
        MyApplication.addActivity(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("设置密码");
    }

    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                break;
            case R.id.tv_confirm:
                ZZUtil.log("1111111111111111111111111111111");
                // Both entries are compared after trimming, so "abc " and "abc" count as equal;
                // two empty fields are also equal and pass this check.
                if (edtPhoneNumber.getText().toString().trim().equals(edtCode.getText().toString().trim())) {
                    //设置密码
                    setPassword();
                } else {
                    ZZUtil.showToast(this, "两次密码不一样");
                }
                break;
        }
    }

    /**
     * 设置密码
     */
    private void setPassword() {
        Map<String, String> stringMap = new HashMap<>();
        // The account is identified by the phone stored in ZZUserHelper, the same one used to
        // request the SMS code in the first step.
        stringMap.put("phone", ZZUserHelper.getPhone(this));
        stringMap.put("password", edtCode.getText().toString().trim());
        launchRequest(this, Req.req(this).setPassword(stringMap), SET_PSD);
    }

    /**
     * Opened by ForgetPasswordActivityOne after the code is verified; it takes no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivityTwo.class);
        context.startActivity(intent);
    }
}
