/*
 * First step of resetting a forgotten login password: request an SMS code for the stored phone
 * number, then verify the code the user types. Both requests go through launchRequest with their
 * own request codes, and the single onNetworkCallback sorts the responses by code. A successful
 * verification opens ForgetPasswordActivityTwo. The activity registers itself with MyApplication
 * in onCreate, and the second step later calls MyApplication.clearActivity.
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
import cn.elbedor.ui.view.ZZCountDownButton;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.application.MyApplication;
import com.valrotro.yq.retrofit.net.Req;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户忘记密码，发送验证码
 */

public class ForgetPasswordActivityOne extends MainActivity implements MainActivity.NetworkCallback {
    /**
     * Tags the verify-code request so its response reaches the VERIFY_CODE branch.
     */
    public static final int VERIFY_CODE = 4597;
    /**
     * Tags the send-code request; it must differ from VERIFY_CODE so each response is matched to
     * the right branch.
     */
    public static final int FORGETPSD_CODE = 4567;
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
    @Bind(R.id.button_send_code)
    ZZCountDownButton buttonSendCode;
    @Bind(R.id.tv_contact_kefu)
    TextView tvContactKefu;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    public void onNetworkCallback(String resultString, int requestCode) {
        switch (requestCode) {
            case FORGETPSD_CODE:
                //发送验证码
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // For the send-code response only a failure produces feedback (the server's
                    // "msg" toast); success stays silent because the countdown button already
                    // reacted.
                    if (jsonObject.getInt("status") != 0) {
                        //验证码发送失败
                        ZZUtil.showToast(this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case VERIFY_CODE:
                //验证验证码
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // Verification with status 0 moves on to the set-password screen; this
                    // activity stays open underneath it.
                    if (jsonObject.getInt("status") == 0) {
                        //去设置密码页面
                        ForgetPasswordActivityTwo.startActivity(this);
                    } else {
                        ZZUtil.showToast(this, jsonObject.getString("msg"));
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
        setContentView(R.layout.activity_forget_password1);
        ButterKnife.bind(this);
        bindCallback(this);
        // Registering here lets ForgetPasswordActivityTwo call MyApplication.clearActivity once
        // the password has been set.
        MyApplication.addActivity(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("验证手机号");
    }

    @OnClick({R.id.button_send_code, R.id.tv_close, R.id.tv_contact_kefu, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Taps are told apart by view id because all four bound views share this one handler.
        switch (view.getId()) {
            case R.id.tv_close:
                break;
            case R.id.tv_confirm:
                // The text of edtPhoneNumber is what verifyCode sends as "pcode", so this field
                // holds the typed code, which is why the toast asks for the code.
                if (ZZValidator.isNotEmpty(edtPhoneNumber.getText().toString().trim())) {
                    //校验验证码
                    verifyCode();
                } else {
                    ZZUtil.showToast(this, "验证码不能为空");
                }
                break;
            case R.id.button_send_code:
                //获取验证码
                getVerifiCationCode();
                break;
            case R.id.tv_contact_kefu:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifiCationCode() {
        // The countdown starts when the button is tapped, before the request is launched and
        // without waiting for the server's answer.
        buttonSendCode.startCount();
        Map<String, String> map = new HashMap<>();
        // The phone number comes from ZZUserHelper, not from anything typed on this screen.
        map.put("phone", ZZUserHelper.getPhone(this));
        map.put("smscode", "3");
        // The sign is the MD5 of the phone with "1" appended, lowercased; for a stored phone P it
        // is lowercase md5(P + "1").
        map.put("sign", ZZUtil.getMD5(ZZUserHelper.getPhone(this) + "1").toLowerCase());
        launchRequest(this, Req.req(this).getVerifiCode(map), FORGETPSD_CODE);
    }

    /**
     * 校验验证码
     */
    private void verifyCode() {
        Map<String, String> stringMap = new HashMap<>();
        // The same "smscode" value is sent here as in getVerifiCationCode, so verification matches
        // the code requested there.
        stringMap.put("pcode", edtPhoneNumber.getText().toString().trim());
        stringMap.put("smscode", "3");
        launchRequest(this, Req.req(this).verifyUpdatePsdCode(stringMap), VERIFY_CODE);
    }

    /**
     * Starts the screen with a plain intent; the phone it uses is read from ZZUserHelper, not
     * passed in.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivityOne.class);
        context.startActivity(intent);
    }
}
