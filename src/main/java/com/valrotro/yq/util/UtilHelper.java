package com.valrotro.yq.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrotro.yq.R;

/**
 * Glide options shared by the screens, and the WebView set-up of the pay pages.
 */
public class UtilHelper {

    /**
     * Pictures: the default picture while loading and when the load fails.
     */
    public static RequestOptions Options() {
        return new RequestOptions()
                .placeholder(R.mipmap.default_pic)
                .error(R.mipmap.default_pic);
    }

    /**
     * Avatars: the default head while loading and when the load fails.
     */
    public static RequestOptions OptionHeader() {
        return new RequestOptions()
                .placeholder(R.mipmap.default_header)
                .error(R.mipmap.default_header);
    }

    /**
     * Shop pictures of the home list: cropped to fill the view.
     */
    public static RequestOptions OptionsLocality() {
        return new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_pic)
                .error(R.mipmap.default_pic);
    }

    /**
     * Category icons: the whole icon fits inside the view.
     */
    public static RequestOptions ClassOptions() {
        return new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.default_pic)
                .error(R.mipmap.default_pic);
    }

    /**
     * Loads url into imageView cropped to the view's shape.
     */
    public static void getImgSqure(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_pic)
                        .error(R.mipmap.default_pic))
                .into(imageView);
    }

    /**
     * Turns on what the pay pages need: JavaScript, DOM storage and pages scaled to the view.
     */
    public static void initWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
    }
}
