package cn.elbedor.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.elbedor.zzkit.ZZUtil;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: runs server requests and hands each answer to a
 * {@link NetworkCallback} on the main thread.
 */
public class MainActivity extends BaseActivity {

    /** Text handed on when the device has no network. */
    public static final String NET_NOT_CONNECTED = "网络未连接";
    /** Text handed on when a request fails for any other reason (HTTP error, server down). */
    public static final String NET_REQUEST_FAILED = "网络请求失败";

    /**
     * Receives the body of each answer with the request code it was launched with. On a failed
     * request the text is {@link #NET_NOT_CONNECTED} or {@link #NET_REQUEST_FAILED}, which is
     * not JSON.
     */
    public interface NetworkCallback {
        void onNetworkCallback(String json, int requestCode);
    }

    private NetworkCallback networkCallback;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Every later answer goes to callback. */
    public void bindCallback(NetworkCallback callback) {
        networkCallback = callback;
    }

    /**
     * Runs observable on an IO thread and hands its body to the bound callback on the main
     * thread, or, when none is bound, to ctx if it is a NetworkCallback. A failure shows a toast
     * and hands on {@link #NET_NOT_CONNECTED} or {@link #NET_REQUEST_FAILED}. Nothing is handed
     * on once this screen is destroyed.
     */
    public void launchRequest(final Context ctx, Observable<String> observable, final int requestCode) {
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onNext(String body) {
                deliver(ctx, body, requestCode, false);
            }

            @Override
            public void onError(Throwable e) {
                ZZUtil.log(TAG + ": request " + requestCode + " failed: " + e);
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
                if (isDestroyed()) {
                    return;
                }
                if (failed) {
                    ZZUtil.showToast(ctx, body);
                }
                NetworkCallback callback = networkCallback;
                if (callback == null && ctx instanceof NetworkCallback) {
                    callback = (NetworkCallback) ctx;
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

    // 由于Handler可能造成泄漏的解决方案
    protected static class AsyncMessageHandler extends Handler {
        WeakReference<MainActivity> mActivityReference;

        public AsyncMessageHandler(MainActivity activity) {
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = mActivityReference.get();
            // Drops the message once the screen is gone or finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.parserMessage(msg);
            }
        }
    }

    protected void parserMessage(Message msg) {
        dismissAllDialog();
    }

    @Override
    protected void onDestroy() {
        // Requests still running are dropped, and answers already posted are not handed on.
        subscriptions.unsubscribe();
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
