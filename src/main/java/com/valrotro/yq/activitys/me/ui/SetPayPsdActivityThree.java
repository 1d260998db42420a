/*
 * Last step of setting the pay password: the user types the new password again, and it is
 * submitted. The intent's "bundle" extra supplies code, oldpassword and password from the earlier
 * steps. When the code view reports complete input, the entry is compared with password. On a
 * match, updatePayPsd sends whichever values are non-empty to the updatePayPsd request under
 * UPDATE_PAY_PSD. A mismatch shows a toast and sends nothing. A reply with status 0 calls
 * MyApplication.clearActivity; any other status shows the server's msg.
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
 * 设置支付密码第三步,再次输入密码,并提交
 */
public class SetPayPsdActivityThree extends MainActivity implements SecurityCodeView6.InputCompleteListener, MainActivity.NetworkCallback {
    @Bind(R.id.image_title_top_return) TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title) TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right) TextView textTitleTopRight;
    @Bind(R.id.edit_security_code)
    SecurityCodeView6 editSecurityCode;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    /**
     * The three values below come from the "bundle" extra; any of them can be null when the
     * earlier step did not put it in.
     */
    String oldpassword;
    String code;
    String password;
    /**
     * Request code matched in onNetworkCallback.
     */
    public static final int UPDATE_PAY_PSD = 0x199b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_psd);
        ButterKnife.bind(this);
        bindCallback(this);
        MyApplication.addActivity(this);
        initView();
    }

    private void initView(){
        textTitleTopTitle.setText("设置密码");
        editSecurityCode.setInputCompleteListener(this);
        Intent intent = getIntent();
        // Requires the launching intent to carry a "bundle" extra, as startActivity puts there;
        // getBundleExtra returns null without it.
        code = intent.getBundleExtra("bundle").getString("code");
        oldpassword = intent.getBundleExtra("bundle").getString("oldpassword");
        password = intent.getBundleExtra("bundle").getString("password");
        tvPhoneNumber.setText("请为再次账号"+ ZZUserHelper.getPhone(this) + "设置6位支付密码");
    }

    public static void startActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context,SetPayPsdActivityThree.class);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }

    @Override
    public void inputComplete() {
        // The second entry must equal the first. For example, 123456 against a stored 123456
        // submits the request, while 123465 only shows the toast; a null password never matches.
        if (editSecurityCode.getEditContent().equals(password)) {
            updatePayPsd();
        }else {
            ZZUtil.showToast(this,"两次支付密码不一样");
        }
    }

    @Override
    public void deleteContent(boolean isDelete) {

    }

    private void updatePayPsd(){
        Map<String,String> map = new HashMap<>();
        // Only non-empty values are added, so whether the request carries code, oldPassword or
        // both depends on what the earlier steps put in the bundle.
        if (ZZValidator.isNotEmpty(code)) {
            map.put("code",code);
        }
        if (ZZValidator.isNotEmpty(oldpassword)) {
            map.put("oldPassword",oldpassword);
        }
        // The password key takes the value just typed, which the check in inputComplete has
        // matched against the first entry.
        if (ZZValidator.isNotEmpty(editSecurityCode.getEditContent())) {
            map.put("password",editSecurityCode.getEditContent());
        }

        launchRequest(this, Req.req(this).updatePayPsd(map),UPDATE_PAY_PSD);
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // Declared before the switch and assigned only inside the try.
        JSONObject jsonObject;
        switch (requestCode) {
            case UPDATE_PAY_PSD:
                ZZUtil.log("修改");
                try {
                    jsonObject = new JSONObject(responseBody);
                    if (jsonObject.getInt("status")==0) {
                        ZZUtil.log("--------------------->>>支付成功");
                        // On success this calls clearActivity, the MyApplication counterpart of
                        // the addActivity call each screen of this flow makes in onCreate.
                        MyApplication.clearActivity();
                    }else {
                        ZZUtil.showToast(this,jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
