/*
 * First step of changing the phone number: the user asks for an SMS code to the phone stored for
 * the account, types it in, and the confirm click sends it in an unbind request. Both requests go
 * through launchRequest with their own tag, and onNetworkCallback, registered by bindCallback in
 * onCreate, tells the responses apart by that tag. A failed code request only shows the server's
 * msg; a successful unbind opens UpdatePhoneTwoActivity and finishes this screen.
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

public class UpdatePhoneActivity extends MainActivity implements MainActivity.NetworkCallback {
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
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            case UPDATE_PHONE_CODE:
                try {
                    JSONObject json = new JSONObject(responseBody);
                    int status = json.getInt("status");
                    if (status != 0){
                        ZZUtil.showToast(this, json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case UNBIND_PHONE:
                try {
                    JSONObject json = new JSONObject(responseBody);
                    int status = json.getInt("status");
                    if (status == 0){
                        UpdatePhoneTwoActivity.startActivity(this);
                        finish();
                    }else{
                        ZZUtil.showToast(this, json.getString("msg"));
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
        // Inflates the forgot-password layout, which has to contain every id bound in the view
        // binder.
        setContentView(R.layout.activity_forget_password1);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("修改手机号");
    }

    @OnClick({R.id.button_send_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_send_code:
                getVerifiCationCode();
                break;
            case R.id.tv_confirm:
                // The text of edtPhoneNumber is what unBindPhone sends under "code"; a blank
                // entry, after trimming, shows a prompt to enter the code and sends nothing.
                if (ZZValidator.isNotEmpty(edtPhoneNumber.getText().toString().trim())){
                    unBindPhone();
                }else{
                    ZZUtil.showToast(this, "请输入验证码");
                }
                break;
        }
    }

    private void getVerifiCationCode() {
        // The countdown starts before the request is launched, independent of the request's
        // outcome.
        buttonSendCode.startCount();
        Map<String, String> map = new HashMap<>();
        map.put("phone", ZZUserHelper.getPhone(this));
        map.put("smscode", "6");
        // The sign is the lowercased MD5 of the stored phone with "1" appended; for a phone P the
        // hashed string is P + "1".
        map.put("sign", ZZUtil.getMD5(ZZUserHelper.getPhone(this) + "1").toLowerCase());
        launchRequest(this, Req.req(this).getVerifiCode(map), UPDATE_PHONE_CODE);

    }

    /**
     * 解除绑定手机号
     */
    private void unBindPhone() {
        Map<String,String> map = new HashMap<>();
        map.put("code", edtPhoneNumber.getText().toString().trim());
        launchRequest(this, Req.req(this).unBindPhone(map), UNBIND_PHONE);
    }

    /**
     * 启动页面
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,UpdatePhoneActivity.class);
        context.startActivity(intent);
    }
    public static final int UPDATE_PHONE_CODE = 1031;//获取验证码
    /**
     * Tags for the two requests; onNetworkCallback ignores any other code.
     */
    public static final int UNBIND_PHONE = 1032;//解除绑定手机号
}
