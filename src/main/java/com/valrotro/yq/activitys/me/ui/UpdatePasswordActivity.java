/*
 * Password-change screen: the confirm click runs checkEdit over the three inputs and, only if it
 * returns true, updatePassword sends the stored phone, old password and new password through
 * launchRequest tagged UPDATE_PSD. bindCallback(this) in onCreate hands this activity over as the
 * callback, and onNetworkCallback parses the response into a DataBean; status 0 saves the new
 * password locally, shows a success toast and finishes, any other status shows the server's msg.
 * The close text finishes at once and the forgot-password text opens ForgetPasswordActivityOne.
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
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.DataBean;
import com.valrotro.yq.application.MyApplication;
import com.valrotro.yq.retrofit.net.Req;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordActivity extends MainActivity implements MainActivity.NetworkCallback{
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.edit_old_password)
    EditText editOldPassword;
    @Bind(R.id.edit_new_password)
    EditText editNewPassword;
    @Bind(R.id.edit_repeat_password)
    EditText editRepeatPassword;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Binding must come before initView, which writes to a bound field.
        ButterKnife.bind(this);
        MyApplication.addActivity(this);
        // Passes this activity, as the NetworkCallback, to the base class before any request can
        // be launched.
        bindCallback(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("修改密码");
    }

    @OnClick({R.id.tv_close, R.id.tv_forget_password, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_forget_password:
                ForgetPasswordActivityOne.startActivity(this);
                break;
            case R.id.tv_confirm:
                if (checkEdit()){
                    updatePassword();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, whose toast is the only one shown: old
     * password non-empty, new password non-empty and 6 to 18 characters after trimming,
     * confirmation 6 to 18 characters, then confirmation equal to the new password. For example a
     * new password "abc" fails at the under-6 check and never reaches the match test. Returns true
     * only when every check passes.
     */
    private boolean checkEdit() {
        boolean flag = false;
        if (ZZValidator.isEmpty(editOldPassword.getText().toString().trim())){
            ZZUtil.showToast(this, "原密码不能为空");
        }else if(ZZValidator.isEmpty(editNewPassword.getText().toString().trim())){
            ZZUtil.showToast(this, "新密码不能为空");
        }else if(editNewPassword.getText().toString().trim().length() < 6){
            ZZUtil.showToast(this, "新密码不能小于6位");
        }else if(editNewPassword.getText().toString().trim().length() > 18){
            ZZUtil.showToast(this, "新密码不能大于18位");
        }else if(editRepeatPassword.getText().toString().trim().length() < 6){
            ZZUtil.showToast(this, "新密码不能小于6位");
        }else if(editRepeatPassword.getText().toString().trim().length() > 18){
            ZZUtil.showToast(this, "新密码不能大于18位");
        }else if (ZZValidator.isEmpty(editRepeatPassword.getText().toString().trim())){
            ZZUtil.showToast(this, "新密码不能为空");
        }else if(!editRepeatPassword.getText().toString().trim().equals(editNewPassword.getText().toString().trim())){
            ZZUtil.showToast(this, "新密码与确认密码不一样");
        }else{
            flag = true;
        }
        return flag;
    }

    private void updatePassword() {
        Map<String,String> map = new HashMap<>();
        map.put("phone", ZZUserHelper.getPhone(this));
        map.put("oldPassword", editOldPassword.getText().toString().trim());
        map.put("password", editNewPassword.getText().toString().trim());
        map.put("type", "2");
        // UPDATE_PSD tags the request so onNetworkCallback can recognise its response.
        launchRequest(this, Req.req(this).updatePassword(map), UPDATE_PSD);
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            case UPDATE_PSD:
                Gson gson = new Gson();
                DataBean dataBean = gson.fromJson(responseBody, DataBean.class);
                if (dataBean.getStatus() == 0){
                    // The confirmation field is saved here; checkEdit already ensured it equals
                    // the new password after trimming.
                    ZZUserHelper.writeUserKey(this, editRepeatPassword.getText().toString().trim());
                    ZZUtil.showToast(this, "密码修改成功");
                    finish();
                }else{
                    ZZUtil.showToast(this, dataBean.getMsg());
                }
                break;
        }
    }
    /**
     * 启动页面
     * @param context
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,UpdatePasswordActivity.class);
        context.startActivity(intent);
    }
    /**
     * Request tag matched in onNetworkCallback; other codes reaching the callback are ignored.
     */
    public static final int UPDATE_PSD = 1005;//修改密码
}
