// Stand-in for versionchecklib (com.allenliu, not served): the update dialog screen; download opens the apk URL in the browser.
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Subclasses may override showVersionDialog to show their own dialog, reading getVersionTitle and
 * getVersionUpdateMsg, and call downloadApk from its download button.
 */
public class VersionDialogActivity extends Activity {

    private VersionParams versionParams;

    protected AlertDialog versionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        versionParams = (VersionParams) getIntent().getSerializableExtra(
                AllenChecker.VERSION_PARAMS_KEY);
        if (versionParams == null) {
            versionParams = new VersionParams.Builder().build();
        }
        showVersionDialog();
    }

    public VersionParams getVersionParams() {
        return versionParams;
    }

    public String getVersionTitle() {
        return versionParams.getTitle();
    }

    public String getVersionUpdateMsg() {
        return versionParams.getUpdateMsg();
    }

    public String getDownloadUrl() {
        return versionParams.getDownloadUrl();
    }

    /** Title, update message, a download button and a cancel button; cancelling closes the screen. */
    protected void showVersionDialog() {
        versionDialog = new AlertDialog.Builder(this)
                .setTitle(getVersionTitle())
                .setMessage(getVersionUpdateMsg())
                .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApk();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .create();
        versionDialog.show();
    }

    /** Hands the download URL to whatever app views it (a browser), then closes this screen. */
    public void downloadApk() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getDownloadUrl())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "无法打开下载地址", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (versionDialog != null && versionDialog.isShowing()) {
            versionDialog.dismiss();
        }
        super.onDestroy();
    }
}
