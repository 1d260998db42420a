package cn.elbedor.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import cn.elbedor.zzkit.ZZUtil;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs the server requests of one screen or fragment: each on an IO thread, its answer handed to
 * the {@link Receiver} on the main thread with its request code. A failure shows a toast and hands
 * on {@link #NET_NOT_CONNECTED} or {@link #NET_REQUEST_FAILED}, which are not JSON.
 */
public class RequestLauncher {

    /** Text handed on when the device has no network. */
    public static final String NET_NOT_CONNECTED = "网络未连接";
    /** Text handed on when a request fails for any other reason (HTTP error, server down). */
    public static final String NET_REQUEST_FAILED = "网络请求失败";

    public interface Receiver {
        /** False once the owner can take no answer (destroyed, or without its views). */
        boolean canReceive();

        void receive(Context ctx, String body, int requestCode);
    }

    private final Receiver receiver;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestLauncher(Receiver receiver) {
        this.receiver = receiver;
    }

    public void launch(final Context ctx, Observable<String> observable, final int requestCode) {
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onNext(String body) {
                deliver(ctx, body, requestCode, false);
            }

            @Override
            public void onError(Throwable e) {
                ZZUtil.log("request " + requestCode + " failed: " + e);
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

    /** Drops the requests still running and the answers already posted. */
    public void cancel() {
        subscriptions.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void deliver(final Context ctx, final String body, final int requestCode, final boolean failed) {
        // Posted rather than observed on the main thread, so an exception in the callback
        // surfaces as a crash instead of coming back as a request error.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!receiver.canReceive()) {
                    return;
                }
                if (failed) {
                    ZZUtil.showToast(ctx, body);
                }
                receiver.receive(ctx, body, requestCode);
            }
        });
    }

    private static String networkErrorText(Context ctx) {
        ConnectivityManager cm = ctx == null ? null
                : (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? NET_REQUEST_FAILED : NET_NOT_CONNECTED;
    }
}
