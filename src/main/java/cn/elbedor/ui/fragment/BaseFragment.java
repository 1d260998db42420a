package cn.elbedor.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cn.elbedor.ui.RequestLauncher;

import kr.co.namee.permissiongen.PermissionGen;

import rx.Observable;

/**
 * Base of the app's fragments: server requests answered on the main thread, the loading dialog,
 * runtime permissions and the lifecycle state.
 */
public class BaseFragment extends Fragment {

    /** Where the fragment is in its lifecycle; INIT until onCreate. */
    public enum FragmentStatus {
        INIT, CREATE, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY
    }

    /**
     * Receives the body of each answer with the request code it was launched with. A request that
     * gets no answer is not handed on: the framework shows its network dialog.
     */
    public interface NetworkCallback {
        void onNetworkCallback(String json, int requestCode);
    }

    private FragmentStatus currentStatus = FragmentStatus.INIT;

    private NetworkCallback networkCallback;

    private final RequestLauncher requests = new RequestLauncher(new RequestLauncher.Receiver() {
        @Override
        public boolean canReceive() {
            return isAdded() && getView() != null;
        }

        @Override
        public void receive(Context ctx, String body, int requestCode) {
            NetworkCallback callback = networkCallback;
            if (callback == null && BaseFragment.this instanceof NetworkCallback) {
                callback = (NetworkCallback) BaseFragment.this;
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
     * thread, or, when none is bound, to this fragment if it is a NetworkCallback. Nothing is
     * handed on while the fragment has no view (destroyed, or not yet created).
     */
    public void launchRequest(Context ctx, Observable<String> observable, int requestCode) {
        requests.launch(ctx, observable, requestCode);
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
            mainHandler.removeCallbacksAndMessages(null);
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
        requests.cancel();
        mainHandler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        currentStatus = FragmentStatus.DESTROY;
        requests.cancel();
        mainHandler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        super.onDestroy();
    }
}
