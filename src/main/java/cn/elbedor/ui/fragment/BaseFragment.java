package cn.elbedor.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cn.elbedor.zzkit.ZZUtil;

import kr.co.namee.permissiongen.PermissionGen;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: server requests answered on the main thread, the loading dialog,
 * runtime permissions and the lifecycle state.
 */
public class BaseFragment extends Fragment {

    /** Text handed on when the device has no network. */
    public static final String NET_NOT_CONNECTED = "网络未连接";
    /** Text handed on when a request fails for any other reason (HTTP error, server down). */
    public static final String NET_REQUEST_FAILED = "网络请求失败";

    /** Where the fragment is in its lifecycle; INIT until onCreate. */
    public enum FragmentStatus {
        INIT, CREATE, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY
    }

    /**
     * Receives the body of each answer with the request code it was launched with. On a failed
     * request the text is {@link #NET_NOT_CONNECTED} or {@link #NET_REQUEST_FAILED}, which is
     * not JSON.
     */
    public interface NetworkCallback {
        void onNetworkCallback(String json, int requestCode);
    }

    private FragmentStatus currentStatus = FragmentStatus.INIT;

    private NetworkCallback networkCallback;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ProgressDialog loadingDialog;

    public FragmentStatus getCurrentStatus() {
        return currentStatus;
    }

    /** Every later answer goes to callback. */
    public void bindCallback(NetworkCallback callback) {
        networkCallback = callback;
    }

    /**
     * Runs observable on an IO thread and hands its body to the bound callback on the main
     * thread, or, when none is bound, to this fragment if it is a NetworkCallback. A failure
     * shows a toast and hands on {@link #NET_NOT_CONNECTED} or {@link #NET_REQUEST_FAILED}.
     * Nothing is handed on while the fragment has no view (destroyed, or not yet created).
     */
    public void launchRequest(final Context ctx, Observable<String> observable, final int requestCode) {
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onNext(String body) {
                deliver(ctx, body, requestCode, false);
            }

            @Override
            public void onError(Throwable e) {
                ZZUtil.log(getClass().getName() + ": request " + requestCode + " failed: " + e);
                deliver(ctx, networkErrorText(ctx), requestCode, true);
                subscriptions.remove(this);
            }

            @Override
            public void onCompleted() {
                subscriptions.remove(this);
            }
        };
        subscriptions.add(subscriber);
        observable.subscribeOn(Schedulers.io()).subscribe(subscriber);
    }

    private void deliver(final Context ctx, final String body, final int requestCode, final boolean failed) {
        // Posted rather than observed on the main thread, so an exception in the callback
        // surfaces as a crash instead of coming back as a request error.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || getView() == null) {
                    return;
                }
                if (failed) {
                    ZZUtil.showToast(ctx, body);
                }
                NetworkCallback callback = networkCallback;
                if (callback == null && BaseFragment.this instanceof NetworkCallback) {
                    callback = (NetworkCallback) BaseFragment.this;
                }
                if (callback != null) {
                    callback.onNetworkCallback(body, requestCode);
                }
            }
        });
    }

    private static String networkErrorText(Context ctx) {
        ConnectivityManager cm = ctx == null ? null
                : (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? NET_REQUEST_FAILED : NET_NOT_CONNECTED;
    }

    /**
     * Shows the modal loading dialog over the host activity (once, however often it is called).
     * Safe from any thread.
     */
    public void showLoadingDialog() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(getActivity());
                    loadingDialog.setMessage("加载中...");
                    loadingDialog.setCanceledOnTouchOutside(false);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /** Closes the loading dialog if it is showing. Safe from any thread. */
    public void dismissAllDialog() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissLoadingDialog();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                }
            });
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** True when every one of permissions is granted. */
    public boolean hasPermission(String... permissions) {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentStatus = FragmentStatus.CREATE;
    }

    @Override
    public void onStart() {
        super.onStart();
        currentStatus = FragmentStatus.START;
    }

    @Override
    public void onResume() {
        super.onResume();
        currentStatus = FragmentStatus.RESUME;
    }

    @Override
    public void onPause() {
        super.onPause();
        currentStatus = FragmentStatus.PAUSE;
    }

    @Override
    public void onStop() {
        super.onStop();
        currentStatus = FragmentStatus.STOP;
    }

    @Override
    public void onDestroyView() {
        // The views the answers fill are gone: drop running requests and posted answers.
        currentStatus = FragmentStatus.DESTROY_VIEW;
        subscriptions.clear();
        mainHandler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        currentStatus = FragmentStatus.DESTROY;
        subscriptions.clear();
        mainHandler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        super.onDestroy();
    }
}
