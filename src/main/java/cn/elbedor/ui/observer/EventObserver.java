/*
 * Base observer that moves each notification onto the Android main thread: dispatchChange posts a
 * runnable to a main-looper Handler, which later calls the subclass onChange with the same event
 * type.
 */
package cn.elbedor.ui.observer;

import android.os.Handler;
import android.os.Looper;

/**
 * 抽象的消息观察者对象。该对象使用Android UI线程接收来自主题的通知。
 */
public abstract class EventObserver implements EventObserverInterface {
    private Handler mHandler;

    public EventObserver() {
        // Bound to the main looper whatever thread builds the observer, so onChange always runs on
        // the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void dispatchChange(String eventType) {
        // Returns at once; onChange runs later, after messages already queued on the main thread.
        mHandler.post(new NotificationRunnable(eventType));
    }

    public abstract void onChange(String eventType);

    private final class NotificationRunnable implements Runnable {
        private String mEventType;

        public NotificationRunnable(String eventType) {
            mEventType = eventType;
        }

        public void run() {
            onChange(mEventType);
        }
    }
}
