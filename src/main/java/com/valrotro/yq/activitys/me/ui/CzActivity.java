/*
 * Recharge screen where the user enters an exchange code and redeems it. A tap on the exchange
 * button checks that the trimmed code is not empty, then addRechargeByCard sends it through the
 * base class's launchRequest tagged with CZ_CODE. The base class returns the response to
 * onNetworkCallback, which matches on that tag and either closes the screen or shows the server's
 * message. onCreate must bind views and register the callback before any request is made.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.view.FancyButton;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;

import com.valrotro.yq.R;
import com.valrotro.yq.retrofit.net.Req;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值界面
 */

public class CzActivity extends MainActivity implements MainActivity.NetworkCallback {
    /**
     * Request code that links the recharge request to its response in onNetworkCallback; it must
     * differ from any other code this activity launches.
     */
    public static final int CZ_CODE = 3232;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.edt_exchange_code)
    EditText edtExchangeCode;
    @Bind(R.id.tv_exchange)
    FancyButton tvExchange;

    @Override
    public void onNetworkCallback(String resultString, int requestCode) {
        // Responses carrying any other request code are ignored.
        switch (requestCode) {
            case CZ_CODE:
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // Status 0 means the recharge worked and the screen closes; any other status
                    // leaves the screen open and shows the server's "msg" text.
                    if (jsonObject.getInt("status") == 0) {
                        //充值成功
                        finish();
                    } else {
                        ZZUtil.showToast(this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON, or lacks "status" or "msg", is only logged,
                    // so the user sees no feedback.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cz);
        // Binding has to run before initView, otherwise textTitleTopTitle is still null when its
        // text is set.
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("充值");
    }

    /**
     * 通过充值卡充值
     */
    private void addRechargeByCard() {
        Map<String, String> stringMap = new HashMap<>();
        // The code is trimmed before sending, so " AB12 " is sent as "AB12".
        stringMap.put("code", edtExchangeCode.getText().toString().trim());
        launchRequest(this, Req.req(this).addRechargeByCard(stringMap), CZ_CODE);
    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked() {
        // Whitespace-only input such as "   " trims to an empty string and gets the prompt toast,
        // so no request is sent.
        if (ZZValidator.isNotEmpty(edtExchangeCode.getText().toString().trim())) {
            //充值
            addRechargeByCard();
        } else {
            ZZUtil.showToast(this, "请输入兑换码");
        }
    }

    /**
     * Opens the screen with no extras; it needs no input from the caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CzActivity.class);
        context.startActivity(intent);
    }

}
