/*
 * Shows a web page inside the app. onCreate binds the title bar and the WebView, and initView sets
 * them up. The back arrow closes the screen, links stay in the WebView, the bar takes each
 * non-empty page title, and the URL comes from the "html" extra. onBackPressed walks the WebView's
 * history before leaving the screen.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;
import com.valrotro.yq.util.UtilHelper;

/**
 * Shows the web page at the "html" extra (a banner link); the title follows the page's title.
 */
public class WebAty extends MainActivity {

    private TextView imageTitleTopReturn;
    private TextView textTitleTopTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        imageTitleTopReturn = (TextView) findViewById(R.id.image_title_top_return);
        textTitleTopTitle = (TextView) findViewById(R.id.text_title_top_title);
        webView = (WebView) findViewById(R.id.webView);
        initView();
    }

    private void initView() {
        imageTitleTopReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The settings are applied before the clients are set and before the first load, so the
        // first page already uses them.
        UtilHelper.initWebSettings(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this WebView.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the bar keeps its previous title until the page
                // reports one.
                if (!TextUtils.isEmpty(title)) {
                    textTitleTopTitle.setText(title);
                }
            }
        });

        String url = getIntent().getStringExtra("html");
        // Without a URL the screen stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened in the WebView before leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
