/*
 * Fragment base that subscribes itself to the shared EventSubject for the event types a subclass
 * declares. onCreate wraps the fragment in a weakly referencing observer and registers it, and
 * onDestroy removes it again. Each change is checked against getObserverEventType before the
 * subclass onChange is called, so one subscription serves all the declared types.
 */
package cn.elbedor.ui.observer;

import android.os.Bundle;

import cn.elbedor.ui.fragment.MainFragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;

// 抽象的观察者模式Fragment 如果不需要它其继承子类在不继承次Fragment即可

public abstract class BaseObserverFragment extends MainFragment {
    private FragmentEventObserver mFragmentEventObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentEventObserver = new FragmentEventObserver(this);
        // Registration is skipped when getObserverEventType returns null or an empty array, so
        // such a subclass never receives events.
        registerObserver(mFragmentEventObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the same type check as registration, so the observer is removed only if it was
        // registered under a non-empty type list.
        removeObserver(mFragmentEventObserver);
    }

    // 注册一个观察者，以观察指定的Action事件
    public void registerObserver(EventObserver observer) {
        String[] observerEventTypes = getObserverEventType();
        if (observerEventTypes != null && observerEventTypes.length > 0) {
            EventSubject eventSubject = EventSubject.getInstance();
            eventSubject.registerObserver(observer);
        }
    }

    // 移除一个观察者
    public void removeObserver(EventObserver observer) {
        String[] observerEventTypes = getObserverEventType();
        if (observerEventTypes != null && observerEventTypes.length > 0) {
            EventSubject eventSubject = EventSubject.getInstance();
            eventSubject.removeObserver(observer);
        }
    }

    // 定义Fragment的生命周期以需注册的观察事件类型
    protected abstract String[] getObserverEventType();

    // 事件发生后，会执行该函数
    protected abstract void onChange(String eventType);


    /**
     * Static with a weak reference so the subject's list of observers does not keep a destroyed
     * fragment reachable.
     */
    private static class FragmentEventObserver extends EventObserver {
        private final WeakReference<BaseObserverFragment> mFragment;

        public FragmentEventObserver(BaseObserverFragment activity) {
            mFragment = new WeakReference<>(activity);
        }

        @Override
        public void onChange(String eventType) {
            BaseObserverFragment activity = mFragment.get();
            if (activity == null) {
                return;
            }
            String[] types = activity.getObserverEventType();
            // The type list is read again on every change, so an event such as UPDATE_MAIN reaches
            // the fragment only if it appears in that array at that moment.
            if (types != null && Arrays.asList(types).contains(eventType)) {
                activity.onChange(eventType);
            }
        }
    }
}
