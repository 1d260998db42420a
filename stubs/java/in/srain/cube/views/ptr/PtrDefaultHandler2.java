// Stand-in for ultra-ptr's load-more variant (not served): handler that also loads more when the content is at its bottom.
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    /**
     * Asked when the user starts pulling up; true lets the frame take the pull.
     */
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return !content.canScrollVertically(1);
    }

    /**
     * Called once a pull up has gone past the footer's height and was let go.
     */
    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
