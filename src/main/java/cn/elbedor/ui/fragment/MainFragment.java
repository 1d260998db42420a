/*
 * Base fragment whose static Handler keeps only a weak reference to it, so pending messages don't
 * keep a finished fragment alive. A message reaches parserMessage only while the fragment exists,
 * isn't in the DESTROY state and its activity still has a window.
 */
package cn.elbedor.ui.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MainFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
    }

    // 由于Handler可能造成泄漏的解决方案
    protected static class AsyncMessageHandler extends Handler {
        WeakReference<MainFragment> mActivityReference;

        public AsyncMessageHandler(MainFragment activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainFragment activity = mActivityReference.get();
            if (activity != null && activity.getCurrentStatus() != FragmentStatus.DESTROY &&
                    activity.getActivity().getWindow() != null) {
                activity.parserMessage(msg);
            }
        }
    }

    /**
     * Default handling only dismisses all dialogs; subclasses can override it to act on the
     * message.
     */
    protected void parserMessage(Message msg) {
        dismissAllDialog();
    }


}
