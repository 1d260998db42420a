/*
 * Shows the update prompt that the version-check library asks for, in one of two looks chosen by a
 * static switch. Both paths build an AlertDialog into the inherited versionDialog field and end in
 * showAndFinishOnCancel, so each way of leaving the dialog either starts the download through the
 * base class or finishes this activity.
 */
package com.valrotro.yq.activitys.me.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.valrotro.yq.R;

/**
 * The app's update dialog: title, update message, 以后再说 (close) and 立即更新 (download).
 */
public class CustomVersionDialogActivity extends VersionDialogActivity {

    /**
     * Picks the look: 2 is the app's own card (dialog_custom_version), any other value a plain
     * system dialog. Set by the caller before the check starts.
     */
    public static int customVersionDialogIndex;

    @Override
    protected void showVersionDialog() {
        // The field starts at 0, so unless a caller has set it to 2 the plain dialog is used.
        if (customVersionDialogIndex == 2) {
            showCustomDialog();
        } else {
            showPlainDialog();
        }
    }

    private void showPlainDialog() {
        versionDialog = new AlertDialog.Builder(this)
                .setTitle(getVersionTitle())
                .setMessage(getVersionUpdateMsg())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApk();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        // AlertDialog buttons dismiss the dialog on their own, so the listeners above only decide
        // what follows; back or an outside tap is a cancel, not a button press, and needs the
        // listener added here.
        showAndFinishOnCancel();
    }

    private void showCustomDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_custom_version, null);
        ((TextView) view.findViewById(R.id.tv_version_title)).setText(getVersionTitle());
        ((TextView) view.findViewById(R.id.tv_version_msg)).setText(getVersionUpdateMsg());
        view.findViewById(R.id.tv_version_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom view has no built-in dismiss, so each tap closes the dialog itself;
                // versionDialog is assigned below, before show, so it is set by the time a tap can
                // arrive.
                versionDialog.dismiss();
                finish();
            }
        });
        view.findViewById(R.id.tv_version_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
                downloadApk();
            }
        });
        versionDialog = new AlertDialog.Builder(this).setView(view).create();
        showAndFinishOnCancel();
    }

    /** Back or a tap outside closes the screen along with the dialog. */
    private void showAndFinishOnCancel() {
        versionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        versionDialog.show();
    }
}
