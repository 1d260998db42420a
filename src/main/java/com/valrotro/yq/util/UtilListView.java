/*
 * Makes a PtrClassicFrameLayout's pulls do no loading. A pull down or up only posts a delayed
 * refreshComplete on the frame, so the indicator shows for one second and then closes.
 */
package com.valrotro.yq.util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh set-up for lists that load nothing more: pulling either way only shows the
 * spinner for a second.
 */
public class UtilListView {

    /**
     * Milliseconds between the start of a pull and refreshComplete.
     */
    private static final long COMPLETE_DELAY = 1000;

    public static void setUpView(final PtrClassicFrameLayout frame) {
        frame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frames) {
                completeLater(frame);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frames) {
                completeLater(frame);
            }
        });
    }

    /**
     * Posting on the frame view runs the completion on its UI thread after the delay, so neither
     * pull handler blocks.
     */
    private static void completeLater(final PtrClassicFrameLayout frame) {
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                frame.refreshComplete();
            }
        }, COMPLETE_DELAY);
    }
}
