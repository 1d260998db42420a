// Stand-in for ultra-ptr's load-more variant (not served): the refresh callback of PtrFrameLayout.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    /**
     * Asked when the user starts pulling down; true lets the frame take the pull.
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * Called once a pull down has gone past the header's height and was let go.
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
