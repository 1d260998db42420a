/*
 * Shows one of four text pages in a WebView, chosen by the "agreement" intent extra. onCreate
 * binds the views through ButterKnife and then calls initData. initData maps the extra to a page
 * address and a title, loads the page, and keeps links that are followed later inside the same
 * WebView.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;
import com.valrotro.yq.global.Constants;

public class WebAgreementAty extends MainActivity {
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.webView)
    WebView webView;
    private String agreement = "";
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        //绑定ButterKnife
        ButterKnife.bind(this);
        initData();
    }

    //根据不同的点击查看不同的协议
    private void initData() {
        // If the extra is missing or empty, agreement stays "", the switch is skipped and nothing
        // is loaded, so the web view stays blank.
        if (getIntent().getStringExtra("agreement") != null) {
            agreement = getIntent().getStringExtra("agreement");
        }
        if (!TextUtils.isEmpty(agreement)) {
            // A value other than "1" to "4" matches no case, so url stays null and the title is
            // not set before the load below.
            switch (agreement) {
                case "1":  //免责声明
                    url = "http://shop.example/customer/notice/link?id=3";
                    textTitleTopTitle.setText("免责声明");
                    break;
                case "2"://服务条款
                    url = "http://shop.example/customer/notice/link?id=2";
                    textTitleTopTitle.setText("服务条款");
                    break;
                case "3"://平台协议
                    url = "http://shop.example/customer/notice/link?id=1";
                    textTitleTopTitle.setText("平台协议");
                    break;
                case "4"://联系我们
                    url = "http://shop.example/customer/notice/link?id=4";
                    textTitleTopTitle.setText("联系我们");
                    break;

            }
            webView.loadUrl(Constants.server(url));
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);      //使用当前的webview
                    return true;
                }
            });
        }
    }

}
