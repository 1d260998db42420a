/*
 * Shows a payment page in a WebView for the URL passed in the launching bundle, and closes itself
 * when the page flow reaches a result address. initView reads url and paystyle from the bundle
 * extra named bundle. With paystyle "1" the page load is started and the activity finishes at
 * once. Otherwise a WebViewClient watches each page start and finishes on the back, error or
 * success paths.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZValidator;

import com.valrotro.yq.R;
import com.valrotro.yq.util.UtilHelper;

/**
 * Title : 充值界面
 */

public class RechargingActivity extends MainActivity {

    @Bind(R.id.webView)
    WebView webview;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    String loadUrl;
    /**
     * Last URL reported by onPageStarted.
     */
    String starturl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharging);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("支付");

        Intent intent = getIntent();
        loadUrl = intent.getBundleExtra("bundle").getString("url");
        String paystyle = intent.getBundleExtra("bundle").getString("paystyle");

        UtilHelper.initWebSettings(webview);
        // With paystyle "1" the load is started and the activity finishes without waiting for the
        // page.
        if (paystyle.equals("1")) {
            webview.loadUrl(loadUrl);
            finish();
        } else {
            webview.loadUrl(loadUrl);
            // The client is set after loadUrl is called. SSL errors cancel the load, and returning
            // false keeps every link inside this WebView.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // 证书无效时不继续加载
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    starturl = url;
                    // Each of the three result paths is matched anywhere in the URL and closes the
                    // activity as soon as that page starts loading.
                    if (ZZValidator.isNotEmpty(starturl) && url.contains("/user/cspay/back")) {

                        finish();
                    }
                    if (ZZValidator.isNotEmpty(starturl) && url.contains("/user/billpay/recharge/error")) {

                        finish();
                    }
                    if (ZZValidator.isNotEmpty(starturl) && url.contains("/user/billpay/recharge/success")) {

                        finish();
                    }
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);


                    // Switches the WebView to a hardware layer after each page finishes loading.
                    webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                }
            });
        }

    }


    /**
     * Callers must put url and paystyle into bundle, since initView reads both.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RechargingActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
