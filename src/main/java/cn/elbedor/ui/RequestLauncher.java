package cn.elbedor.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.elbedor.ui.activity.util.AgencyHelper;

import cn.elbedor.zzkit.ZZUtil;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs the server requests of one screen or fragment: each on an IO thread, its answer handed to
 * the {@link Receiver} on the main thread with its request code. A request that gets no answer
 * (no network, server down, HTTP error) shows the framework's network dialog instead, and the
 * receiver only closes its loading dialog.
 */
public class RequestLauncher {

    /** AgencyHelper's code for a network error. */
    private static final int NET_ERROR = -100;

    public interface Receiver {
        /** False once the owner can take no answer (destroyed, or without its views). */
        boolean canReceive();

        void receive(Context ctx, String body, int requestCode);

        /** A request got no answer. */
        void failed();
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
                deliver(ctx, null, requestCode, true);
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
                    receiver.failed();
                    Message msg = Message.obtain();
                    msg.what = NET_ERROR;
                    AgencyHelper.parserOtherMessage(null, ctx, null, msg);
                } else {
                    receiver.receive(ctx, body, requestCode);
                }
            }
        });
    }
}
