/*
 * Lets the user type feedback and submit it to the server. onCreate inflates the layout, binds the
 * views, registers this activity as the network callback and then fills the title and the
 * phone-and-date line. A tap on submit checks the text, shows a loading dialog and sends the
 * request tagged with OPINION. The reply comes back through onNetworkCallback, which closes the
 * dialog and acts on the reply's status field.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpinionAty extends MainActivity implements MainActivity.NetworkCallback {


    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.et_opinion)
    EditText etOpinion;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.bt_sumbilt)
    Button btSumbilt;
    /**
     * Request code that pairs the request made in sendOpinion with its branch in
     * onNetworkCallback.
     */
    private static final int OPINION = 17;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        // Views must be bound before initView writes to them, and the callback must be registered
        // before any request can be launched.
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
    }


    private void initView() {
        textTitleTopTitle.setText("反馈意见");
        tvPhone.setText("手机号：" + ZZUserHelper.getPhone(OpinionAty.this) + "           " + ZZDate.getDate());
    }


    @OnClick({R.id.bt_sumbilt, R.id.image_title_top_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sumbilt:
                sendOpinion();
                break;
            case R.id.image_title_top_return:
                finish();
                break;
        }
    }

    private void sendOpinion() {
        // The text is trimmed first, so input made only of spaces counts as empty and no request
        // is sent.
        if (TextUtils.isEmpty(etOpinion.getText().toString().trim())) {
            ZZUtil.showToast(OpinionAty.this, "请输入问题内容");
        } else {
            showLoadingDialog();
            Map<String, String> params = new HashMap<>();
            // The server receives the trimmed feedback under the key "context".
            params.put("context", etOpinion.getText().toString().trim());
            launchRequest(OpinionAty.this, Reqs.req(OpinionAty.this).sendOpinion(params), OPINION);
        }
    }

    /**
     * Starts this screen from any Context; it needs no extras.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, OpinionAty.class);
        mContext.startActivity(intent);
    }


    @Override
    public void onNetworkCallback(String result, int requestCode) {
        dismissAllDialog();
        switch (requestCode) {
            case OPINION:
                ZZUtil.log("OPINION" + "返回信息:" + result);
                dismissAllDialog();
                // A reply that is not recognised as JSON skips parsing and shows a generic
                // data-error toast.
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Status "0" shows a success toast and clears the input. Status "2" opens
                        // the login screen and shows the server's msg, and any other status just
                        // shows msg.
                        if (jsonObject.getString("status").equals("0")) {
                            ZZUtil.showToast(OpinionAty.this, "提交成功");
                            etOpinion.setText("");
                        } else if (jsonObject.getString("status").equals("2")) {
                            LoginAty.startActivity(OpinionAty.this);
                            ZZUtil.showToast(OpinionAty.this, jsonObject.getString("msg"));
                        } else {
                            ZZUtil.showToast(OpinionAty.this, jsonObject.getString("msg"));
                        }

                    } catch (JSONException e) {
                        // A reply without status, or without msg on a non-zero status, throws into
                        // this handler; the trace is printed and the user sees nothing.
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(OpinionAty.this, "数据异常");
                }
                break;
        }

    }
}
