/*
 * Opens the share panel for a Share after init has registered each platform's keys. openShare
 * first checks the write-storage permission. Without it, openShare only requests the permission
 * and shows a notice, so the caller must call it again once the permission is granted. With the
 * permission, it builds a ShareAction from the Share's title, text, link and image, puts a loading
 * dialog on Config, and then opens the panel.
 */
package cn.elbedor.zzkit.zzshare;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;

import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;

import com.elbedor.app.aphone.cn.directseller.R;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 社交平台分享
 */
public class ZZShare {
    /**
     * The Activity's permission-result callback receives this request code for the storage request
     * made in openShare.
     */
    private static final int STORAGE_REQUEST_CODE = 120;

    /**
     * Registers an id and a secret or key with PlatformConfig for each of the three platforms.
     */
    public static void init() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
    }

    public static void openShare(Activity act, @NonNull Share share, UMShareListener umShareListener) {
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
            ZZUtil.showToast(act, "请给予用户存储权限，否则分享图片将失败");
        } else {
            ShareAction shareAction = new ShareAction(act);
            // The display list fixes the order of the four targets. When ZZValidator.isEmpty
            // reports the content empty, a single space is sent as the text. The listener receives
            // the share result.
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE) //自定义按钮排序
                    .withTitle(share.getTitle())
                    .withText(ZZValidator.isEmpty(share.getContent()) ? " " : share.getContent())
                    .withTargetUrl(share.getUrl())
                    .setCallback(umShareListener);

            // A non-zero drawable resource id takes priority. Only when it is 0 is the image built
            // from getImagePath.
            if (share.getDrawable() != 0) {
                shareAction.withMedia(new UMImage(act, share.getDrawable()));
            } else {
                shareAction.withMedia(new UMImage(act, share.getImagePath()));
            }

            Dialog mDialog = new Dialog(act, R.style.Translucent_NoTitle);
            Window window = mDialog.getWindow();
            // requestFeature must run before setContentView, because Android rejects window
            // features requested after content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);//无标题
            mDialog.setContentView(R.layout.dialog_loading);
            mDialog.setCanceledOnTouchOutside(false);
            // Config.dialog is a static field, so every call that reaches this line replaces the
            // dialog stored there.
            Config.dialog = mDialog;

            shareAction.open();
        }
    }
}
