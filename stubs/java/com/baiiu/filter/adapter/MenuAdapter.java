// Stand-in for the baiiu DropDownMenu filter library (modified copy, not served): supplies the tabs and their views.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {

    int getMenuCount();

    String getMenuTitle(int position);

    /**
     * Space left free below the tab's view, in pixels.
     */
    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
