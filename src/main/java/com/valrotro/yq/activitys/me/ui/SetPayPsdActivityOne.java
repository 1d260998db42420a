/*
 * First step of setting the pay password. The user types a code into the SecurityCodeView6. When
 * the view reports that input is complete, the code is sent to the verifyOldPassword request under
 * VERIFY_PAY_PSD. onNetworkCallback handles the reply. On status 0 it passes the entered code as
 * "oldpassword" in a bundle to SetPayPsdActivityTwo; otherwise it shows the server's msg as a
 * toast. bindCallback in onCreate links this activity as the NetworkCallback that
 * onNetworkCallback belongs to.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.application.MyApplication;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.view.SecurityCodeView6;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *设置支付密码第一步,验证原支付密码
 */
public class SetPayPsdActivityOne extends MainActivity implements SecurityCodeView6.InputCompleteListener, MainActivity.NetworkCallback{
    @Bind(R.id.image_title_top_return) TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title) TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right) TextView textTitleTopRight;
    @Bind(R.id.edit_security_code)
    SecurityCodeView6 editSecurityCode;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    /**
     * Request code given to launchRequest and matched again in onNetworkCallback.
     */
    public static final int VERIFY_PAY_PSD = 0x1a09;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_psd);
        ButterKnife.bind(this);
        // Registers this activity as the NetworkCallback whose onNetworkCallback handles the
        // replies.
        bindCallback(this);
        MyApplication.addActivity(this);
        initView();
    }

    private void initView(){
        textTitleTopTitle.setText("设置密码");
        editSecurityCode.setInputCompleteListener(this);
        tvPhoneNumber.setText("请为账号"+ ZZUserHelper.getPhone(this) + "设置6位支付密码");
    }

    /**
     * Called by the code view when its input is complete; it is the only place a verification
     * request starts.
     */
    @Override
    public void inputComplete() {
        verifyPayPsd();
    }

    /**
     * Deletions need no handling on this screen.
     */
    @Override
    public void deleteContent(boolean isDelete) {

    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context,SetPayPsdActivityOne.class);
        context.startActivity(intent);
    }

    private void verifyPayPsd(){
        Map<String,String> map = new HashMap<>();
        // When the entry is empty, no paypwd key is added, but the request is still sent.
        if (ZZValidator.isNotEmpty(editSecurityCode.getEditContent())) {
            map.put("paypwd",editSecurityCode.getEditContent());
        }
        launchRequest(this, Req.req(this).verifyOldPassword(map),VERIFY_PAY_PSD);
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            // Reply parsing: a body that is not JSON, or that lacks status or msg, ends in a
            // JSONException, which only prints a stack trace and leaves the user on this screen.
            case VERIFY_PAY_PSD:
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseBody);
                    if (jsonObject.getInt("status")==0) {
                        Bundle bundle = new Bundle();
                        // The code is read from the view again when the reply arrives; it is not
                        // taken from the request map.
                        bundle.putString("oldpassword",editSecurityCode.getEditContent());
                        SetPayPsdActivityTwo.startActivity(this,bundle);
                    } else {
                        ZZUtil.showToast(this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Other request codes fall through the switch unhandled.
                break;
        }
    }
}
