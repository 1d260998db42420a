package cn.elbedor.ui.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import cn.elbedor.zzkit.ZZUtil;

import com.elbedor.app.aphone.cn.directseller.R;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * Base of every screen: the title bar's back view, the loading dialog, runtime permissions, a log
 * helper and the swipe-right-to-close gesture (on by default).
 */
public class BaseActivity extends AppCompatActivity {

    /** The simple class name, for log lines. */
    protected final String TAG = getClass().getSimpleName();

    /** A swipe must start this close to the left edge ... */
    private static final int EDGE_DP = 30;
    /** ... and travel at least this far to the right to close the screen. */
    private static final int CLOSE_DISTANCE_DP = 100;

    private boolean leftToRightToClose = true;
    private boolean swipeFromEdge;
    private float downX, downY;

    private ProgressDialog loadingDialog;

    /**
     * The title bar's back view (image_title_top_return) goes back like the Back key; a screen
     * that handles the view itself replaces this when it binds its own click.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View back = findViewById(R.id.image_title_top_return);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Turns the swipe-right-to-close gesture on or off (screens whose rows swipe themselves turn
     * it off).
     */
    public void setLeftToRightToClose(boolean enable) {
        leftToRightToClose = enable;
    }

    /**
     * A swipe that starts at the left edge and moves right far enough (more sideways than down)
     * finishes the screen; the views under the finger get a cancel instead of the release.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (leftToRightToClose) {
            float density = getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    swipeFromEdge = downX < EDGE_DP * density;
                    break;
                case MotionEvent.ACTION_UP:
                    if (swipeFromEdge) {
                        swipeFromEdge = false;
                        float dx = ev.getX() - downX;
                        float dy = Math.abs(ev.getY() - downY);
                        if (dx > CLOSE_DISTANCE_DP * density && dy < dx / 2) {
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(ev);
                            finish();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    swipeFromEdge = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows the modal loading dialog (once, however often it is called). Safe from any thread.
     */
    public void showLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(BaseActivity.this);
                    loadingDialog.setMessage("加载中...");
                    loadingDialog.setCanceledOnTouchOutside(false);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Closes the loading dialog if it is showing. Safe from any thread.
     */
    public void dismissAllDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /** True when every one of permissions is granted. */
    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for permissions; the answer comes back through onRequestPermissionsResult, which
     * subclasses hand to PermissionGen for their @PermissionSuccess/@PermissionFail methods.
     */
    public void requestPermission(int requestCode, String... permissions) {
        PermissionGen.needPermission(this, requestCode, permissions);
    }

    /** Debug log line tagged with this screen's name. */
    protected void Log(String s) {
        ZZUtil.log(TAG + ": " + s);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the window goes would leak it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
