/*
 * Verifies the user before the payment password is changed: an SMS code is sent to the stored
 * phone when the screen opens, and the code typed into a SecurityCodeView is checked by the
 * server. initView sends the first code request and registers this activity as the input listener.
 * inputComplete then calls verifyCode, and a tap on the resend text calls getVerifiCationCode
 * again. onNetworkCallback routes replies by GET_PAY_PSD_CODE or VERIFY_CODE, and a zero status on
 * verification opens SetPayPsdActivityTwo with the code in a Bundle.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.application.MyApplication;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.view.SecurityCodeView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：    验证支付密码
 * FileName:       VerifyPayPsdCodeActivity
 */

public class VerifyPayPsdCodeActivity extends MainActivity implements MainActivity.NetworkCallback, SecurityCodeView.InputCompleteListener {


    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.edit_security_code)
    SecurityCodeView editSecurityCode;
    @Bind(R.id.tv_repeat_send_code)
    TextView tvRepeatSendCode;

    /**
     * 请求验证码
     */
    public static final int GET_PAY_PSD_CODE = 3322;
    /**
     * 验证验证码
     */
    public static final int VERIFY_CODE = 3311;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_pay_psd_verify);
        ButterKnife.bind(this);
        // bindCallback must come before initView, since initView launches a request straight away.
        bindCallback(this);
        MyApplication.addActivity(this);
        initView();

    }

    private void initView() {
        textTitleTopTitle.setText("密码验证");
        editSecurityCode.setInputCompleteListener(this);
        // Because this runs from onCreate, a code is requested on every creation of the activity,
        // including recreation.
        getVerifiCationCode();
        // The phone shown comes from ZZUserHelper, the same value the request is sent to.
        tvPhoneNumber.setText("我们已经发送验证码到您的手机" + ZZUserHelper.getPhone(VerifyPayPsdCodeActivity.this));

    }

    @Override
    public void inputComplete() {
        // Called by the SecurityCodeView once its input is complete; the whole entered content
        // goes to the server.
        verifyCode(editSecurityCode.getEditContent());
    }

    /**
     * Deletions are ignored, so nothing is reset when the user erases digits.
     */
    @Override
    public void deleteContent(boolean isDelete) {

    }

    /**
     * 请求验证码
     */
    private void getVerifiCationCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", ZZUserHelper.getPhone(VerifyPayPsdCodeActivity.this));
        // The value "4" is the type the inline comment marks as payment-password change; sign is
        // the lowercased MD5 result of the stored phone with "1" appended.
        params.put("smscode", "4");       //修改支付密码类型
        params.put("sign", ZZUtil.getMD5(ZZUserHelper.getPhone(VerifyPayPsdCodeActivity.this) + "1").toLowerCase());
        launchRequest(VerifyPayPsdCodeActivity.this, Req.req(VerifyPayPsdCodeActivity.this).getVerifiCode(params), GET_PAY_PSD_CODE);
    }

    /**
     * 验证验证码
     */
    private void verifyCode(String code) {
        Map<String, String> params = new HashMap<>();
        // Only the code is sent, with no phone or sign.
        params.put("code", code);
        launchRequest(VerifyPayPsdCodeActivity.this, Req.req(VerifyPayPsdCodeActivity.this).checkPayPsdCode(params), VERIFY_CODE);
    }


    @Override
    public void onNetworkCallback(String result, int type) {
        switch (type) {
            case GET_PAY_PSD_CODE:
                try {
                    JSONObject codeobject = new JSONObject(result);
                    // Success is silent here; only a non-zero status shows the server's msg.
                    if (codeobject.getInt("status") != 0) {
                        ZZUtil.showToast(VerifyPayPsdCodeActivity.this, codeobject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Parsing failures are only logged and give no feedback to the user.
                    e.printStackTrace();
                }

                break;
            case VERIFY_CODE:
                try {
                    JSONObject verirfyCodeObject = new JSONObject(result);
                    if (verirfyCodeObject.getInt("status") == 0) {
                        Bundle bundle = new Bundle();
                        // The code is read again from the view rather than from verifyCode's
                        // argument, and it is passed to the next step under the key "code".
                        bundle.putString("code", editSecurityCode.getEditContent());
                        // This activity is not finished when the next step opens.
                        SetPayPsdActivityTwo.startActivity(VerifyPayPsdCodeActivity.this, bundle);
                    } else {
                        ZZUtil.showToast(VerifyPayPsdCodeActivity.this, verirfyCodeObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * No extras are needed, because the phone comes from ZZUserHelper.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VerifyPayPsdCodeActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_repeat_send_code)
    public void onViewClicked() {
        // Each resend launches a new request with the same parameters; this screen has no
        // count-down, so repeated requests are limited only by the debouncing listener.
        getVerifiCationCode();
    }
}
