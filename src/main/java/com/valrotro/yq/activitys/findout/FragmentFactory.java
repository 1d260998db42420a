package com.valrotro.yq.activitys.findout;

import android.support.v4.app.Fragment;

import com.valrotro.yq.activitys.findout.fragment.AllFragment;
import com.valrotro.yq.activitys.findout.fragment.ChoicenessFragment;

/**
 * Builds the pages of the find-out tab's pager (titles 全部 and 精选).
 */
public class FragmentFactory {

    /**
     * A new page for position: 0 is 全部 (AllFragment), 1 is 精选 (ChoicenessFragment). The pager
     * adapter saves and destroys pages itself, so each call gives a fresh instance.
     */
    public static Fragment createForExpand(int position) {
        switch (position) {
            case 1:
                return new ChoicenessFragment();
            case 0:
            default:
                return new AllFragment();
        }
    }
}
