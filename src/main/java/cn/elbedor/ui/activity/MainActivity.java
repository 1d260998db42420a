package cn.elbedor.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.elbedor.ui.RequestLauncher;

import java.lang.ref.WeakReference;

import rx.Observable;

/**
 * Base of the app's screens: runs server requests and hands each answer to a
 * {@link NetworkCallback} on the main thread.
 */
public class MainActivity extends BaseActivity {

    /**
     * Receives the body of each answer with the request code it was launched with. A request that
     * gets no answer is not handed on: the framework shows its network dialog.
     */
    public interface NetworkCallback {
        void onNetworkCallback(String json, int requestCode);
    }

    private NetworkCallback networkCallback;

    private final RequestLauncher requests = new RequestLauncher(new RequestLauncher.Receiver() {
        @Override
        public boolean canReceive() {
            return !isDestroyed();
        }

        @Override
        public void receive(Context ctx, String body, int requestCode) {
            NetworkCallback callback = networkCallback;
            if (callback == null && ctx instanceof NetworkCallback) {
                callback = (NetworkCallback) ctx;
            }
            if (callback != null) {
                callback.onNetworkCallback(body, requestCode);
            }
        }

        @Override
        public void failed() {
            dismissAllDialog();
        }
    });

    /** Every later answer goes to callback. */
    public void bindCallback(NetworkCallback callback) {
        networkCallback = callback;
    }

    /**
     * Runs observable on an IO thread and hands its body to the bound callback on the main
     * thread, or, when none is bound, to ctx if it is a NetworkCallback. Nothing is handed on once
     * this screen is destroyed.
     */
    public void launchRequest(Context ctx, Observable<String> observable, int requestCode) {
        requests.launch(ctx, observable, requestCode);
    }

    /** Drops this screen's requests still running and the answers already posted. */
    protected void cancelRequests() {
        requests.cancel();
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
        requests.cancel();
        super.onDestroy();
    }
}
