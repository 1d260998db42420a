/*
 * Security-center screen: it shows the user's phone number and offers three entries: the
 * pay-password flow, changing the phone number, and the login password. The launching intent
 * carries isSet, which chooses the label of the pay-password entry and is passed unchanged to
 * SecurityCheckActivity. All three clickable views route through the single onViewClicked handler,
 * which switches on the view id.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.application.MyApplication;

/**
 * 重置支付密码界面
 */
public class ResetPayPsdActivity extends MainActivity {
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_reset_pay_psd)
    TextView tvResetPayPsd;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.ll_phone_number)
    LinearLayout llPhoneNumber;
    @Bind(R.id.tv_password)
    TextView tvPassword;
    @Bind(R.id.ll_password)
    LinearLayout llPassword;

    /**
     * Taken from the "isSet" extra; 1 shows the "set" label and any other value shows the "reset"
     * label.
     */
    int isSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_psd_set);
        // Binding has to follow setContentView so the ids resolve, and initView has to follow
        // binding because it writes to the bound fields.
        ButterKnife.bind(this);
        // Registered with MyApplication, as every screen in this flow is in onCreate.
        MyApplication.addActivity(this);
        initView();
    }


    private void initView(){
        Intent intent = getIntent();
        textTitleTopTitle.setText("安全中心");
        // Defaults to 0 when the extra is absent, so a plain launch shows the reset label.
        isSet = intent.getIntExtra("isSet",0);
        if (isSet == 1) {
            tvResetPayPsd.setText("设置支付密码");
        }else {
            tvResetPayPsd.setText("重置支付密码");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read whenever the screen shows, so a phone changed meanwhile is shown on return.
        tvPhoneNumber.setText(ZZUserHelper.getPhone(this));
    }

    /**
     * The launcher that supplies the isSet extra read in initView.
     */
    public static void startActivity(Context context, int isSet){
        Intent intent = new Intent(context, ResetPayPsdActivity.class);
        intent.putExtra("isSet", isSet);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_reset_pay_psd, R.id.ll_phone_number, R.id.ll_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_pay_psd:
                // isSet is forwarded as is; SecurityCheckActivity decides where to go from it.
                SecurityCheckActivity.startActivity(this,isSet);
                break;
            case R.id.ll_phone_number:
                UpdatePhoneActivity.startActivity(this);
                break;
            case R.id.ll_password:
                // Choice of the login-password screen: an empty key from the stored user opens
                // ForgetPasswordActivityTwo, and a non-empty key opens UpdatePasswordActivity.
                if (ZZValidator.isEmpty(ZZUserHelper.read(this).getKey())) {
                    ForgetPasswordActivityTwo.startActivity(this);
                } else {
                    UpdatePasswordActivity.startActivity(this);
                }
                break;
            default:
                break;
        }
    }
}
