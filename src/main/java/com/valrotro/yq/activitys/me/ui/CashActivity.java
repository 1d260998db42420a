/*
 * Displays the user's account balance and links to the balance detail page and to CzActivity. Each
 * time the page comes to the foreground it requests the balance under request id GET_USER_CASH;
 * the response arrives in onNetworkCallback, which parses it with Gson into cashBean and writes
 * the rounded balance into tvCash. bindCallback in onCreate registers this activity as the
 * receiver before any request is launched.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.CashBean;
import com.valrotro.yq.retrofit.net.Req;
import com.google.gson.Gson;

import java.math.BigDecimal;

/**
 * 我的余额
 */
public class CashActivity extends MainActivity implements MainActivity.NetworkCallback {

    public final static int GET_USER_CASH = 6667;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_cash)
    TextView tvCash;
    @Bind(R.id.tv_cz)
    TextView tvCz;
    CashBean cashBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cash);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("我的余额");
        textTitleTopRight.setText("明细");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the balance every time the user comes
        // back to this page, for instance from the detail page.
        getUserCash();
    }

    @OnClick({R.id.text_title_top_right, R.id.tv_cz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_title_top_right:
                CashDetailActivity.startActivity(this);
                break;

            case R.id.tv_cz:
                CzActivity.startActivity(this);
                break;
        }
    }

    @Override
    public void onNetworkCallback(String response, int requestId) {
        switch (requestId) {
            case GET_USER_CASH:
                Gson gson = new Gson();
                cashBean = gson.fromJson(response, CashBean.class);
                // The balance is rounded half-up to two decimals and then turned back into a
                // double, so trailing zeros are lost: a balance of 3.1 becomes 3.10 and is shown
                // as "3.1".
                double dm = new BigDecimal(cashBean.getData().getBalance()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                tvCash.setText(dm+"");
                break;
        }
    }

    /**
     * 获取余额
     */
    private void getUserCash() {
        launchRequest(this, Req.req(this).getUserCash(), GET_USER_CASH);
    }
    public static void startActivity(Context context){
        Intent intent = new Intent(context,CashActivity.class);
        context.startActivity(intent);
    }
}
