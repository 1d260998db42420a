/*
 * Second step of changing the account's phone number: the user types a new number, requests an SMS
 * code for it, enters the code and confirms. Clicks arrive in onViewClicked, which either checks
 * the number and calls getVerifiCationCode, calls bindPhone, or opens PersonalActivity. Both
 * requests go through the inherited launchRequest, tagged with BIND_PHONE_CODE or BIND_PHONE, and
 * onNetworkCallback routes the returned JSON by that tag. When the bind reply has a zero status,
 * the new number is saved locally, PersonalActivity opens and this screen finishes.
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
import com.valrotro.yq.retrofit.net.Req;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：    修改手机号第二步，输入新手机号
 * FileName:       UpdatePhoneTwoActivity
 */

public class UpdatePhoneTwoActivity extends MainActivity implements MainActivity.NetworkCallback {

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
    /**
     * Count-down button whose startCount is called as soon as a code request is launched.
     */
    @Bind(R.id.button_send_code)
    ZZCountDownButton buttonSendCode;
    @Bind(R.id.edt_code)
    EditText edtCode;
    @Bind(R.id.tv_contact_kefu)
    TextView tvContactKefu;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;


    /**
     * 请求验证码
     */
    public static final int BIND_PHONE_CODE = 0x40b;
    /**
     * 绑定手机
     */
    public static final int BIND_PHONE = 0x40c;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_update_phone_2);
        // ButterKnife.bind must run before initView, because initView writes to textTitleTopTitle,
        // which is filled here.
        ButterKnife.bind(this);
        // Registering the callback before any click can launch a request ensures that replies
        // reach onNetworkCallback.
        bindCallback(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("修改手机号");
    }

    /**
     * 请求验证码
     */
    private void getVerifiCationCode() {
        // The count-down starts as the request is launched, before any reply arrives.
        buttonSendCode.startCount();
        Map<String, String> params = new HashMap<>();
        // The number is trimmed the same way as in onViewClicked, so the value sent is the one
        // that passed the 11-character check.
        params.put("phone", edtPhoneNumber.getText().toString().trim());
        params.put("smscode", "5"); //修改手机号类型
        // sign is the lowercased MD5 result of the trimmed number with "1" appended.
        params.put("sign", ZZUtil.getMD5(edtPhoneNumber.getText().toString().trim() + "1").toLowerCase());
        launchRequest(UpdatePhoneTwoActivity.this, Req.req(UpdatePhoneTwoActivity.this).getVerifiCode(params), BIND_PHONE_CODE);
    }

    /**
     * 绑定手机
     */
    private void bindPhone() {
        Map<String, String> params = new HashMap<>();
        // The code is sent as typed, after trimming; no emptiness or length check happens here, so
        // the server's status decides the outcome.
        params.put("code", edtCode.getText().toString().trim());        //验证码
        params.put("phone", edtPhoneNumber.getText().toString().trim());    // 绑定的手机号
        launchRequest(UpdatePhoneTwoActivity.this, Req.req(UpdatePhoneTwoActivity.this).bindPhone(params), BIND_PHONE);
    }

    @OnClick({R.id.tv_confirm,
            R.id.tv_close,
            R.id.button_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                bindPhone();
                break;
            case R.id.tv_close:
                // Close opens PersonalActivity but does not finish this screen.
                PersonalActivity.startActivity(UpdatePhoneTwoActivity.this);
                break;
            case R.id.button_send_code:
                // A number is accepted only if, once trimmed, it is non-empty and exactly 11
                // characters long; for example "12345678901" passes, while "1234567890" (10
                // characters) shows the error toast.
                if (ZZValidator.isNotEmpty(edtPhoneNumber.getText().toString().trim()) && edtPhoneNumber.getText().toString().trim().length() == 11) {
                    // A number equal to the one stored by ZZUserHelper is rejected before any
                    // request, so no code is sent for an unchanged number.
                    if (edtPhoneNumber.getText().toString().trim().equals(ZZUserHelper.getPhone(UpdatePhoneTwoActivity.this))) {
                        ZZUtil.showToast(UpdatePhoneTwoActivity.this, "手机号码不能和修改之前相同");
                    } else {
                        getVerifiCationCode();
                    }
                } else {
                    ZZUtil.showToast(UpdatePhoneTwoActivity.this, "请输入正确的手机号码");
                }
                break;
        }
    }

    @Override
    public void onNetworkCallback(String result, int type) {
        switch (type) {
            case BIND_PHONE_CODE:
                try {
                    JSONObject phoneCode = new JSONObject(result);
                    // Success is silent here; only a non-zero status shows the server's msg.
                    if (phoneCode.getInt("status") != 0) {
                        ZZUtil.showToast(UpdatePhoneTwoActivity.this, phoneCode.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing status or msg key ends here and is only logged,
                    // so the user sees no message.
                    e.printStackTrace();
                }
                break;
            case BIND_PHONE:
                try {
                    JSONObject bindPhone = new JSONObject(result);
                    if (bindPhone.getInt("status") == 0) {
                        // The trimmed field content becomes the stored phone, so later same-number
                        // checks compare against the new number.
                        ZZUserHelper.writePhone(UpdatePhoneTwoActivity.this, edtPhoneNumber.getText().toString().trim());
                        PersonalActivity.startActivity(UpdatePhoneTwoActivity.this);
                        // Finishing after starting PersonalActivity removes this step from the
                        // back stack.
                        finish();
                    } else {
                        ZZUtil.showToast(UpdatePhoneTwoActivity.this, bindPhone.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * No extras are passed; the screen reads the old number from ZZUserHelper instead.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UpdatePhoneTwoActivity.class);
        context.startActivity(intent);
    }
}
