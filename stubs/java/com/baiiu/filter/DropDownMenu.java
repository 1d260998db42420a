// Stand-in for the baiiu DropDownMenu filter library (modified copy, not served): a row of tabs, each opening its view below the row.
package com.baiiu.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.util.UIUtil;

/**
 * The tab titles come from the MenuAdapter. The children given in XML (the screen's content) sit
 * below the tab row; an opened tab's view lies over them on a dimmed background, which closes the
 * menu when tapped.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout mTabRow;
    private final FrameLayout mBody;
    private final FrameLayout mContainer;
    private TextView[] mTabs = new TextView[0];
    private View[] mViews = new View[0];
    private int mCurrent = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabRow = new LinearLayout(context);
        mTabRow.setOrientation(HORIZONTAL);
        mTabRow.setBackgroundColor(Color.WHITE);
        addView(mTabRow, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.dp(context, 44)));

        mBody = new FrameLayout(context);
        addView(mBody, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(0x88000000);
        mContainer.setVisibility(GONE);
        mContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mBody.addView(mContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML children become the content under the opened menu.
        int index = 0;
        while (getChildCount() > 2) {
            View child = getChildAt(2);
            removeViewAt(2);
            mBody.addView(child, index++);
        }
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        mTabRow.removeAllViews();
        mContainer.removeAllViews();
        int count = adapter.getMenuCount();
        mTabs = new TextView[count];
        mViews = new View[count];
        for (int i = 0; i < count; i++) {
            mTabs[i] = makeTab(adapter.getMenuTitle(i), i);
            mTabRow.addView(mTabs[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, mContainer);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = adapter.getBottomMargin(i);
            view.setVisibility(GONE);
            // Taps on the view itself must not reach the dimmed background behind it.
            view.setClickable(true);
            mContainer.addView(view, lp);
            mViews[i] = view;
        }
    }

    private TextView makeTab(String title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(14);
        tab.setSingleLine(true);
        tab.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{0xFFFF8800, 0xFF444444}));
        tab.setText(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrent == position) {
                    close();
                } else {
                    show(position);
                }
            }
        });
        return tab;
    }

    /**
     * Opening here, like close, only switches visibility at once, whereas the library's
     * DropDownMenu animates the opened view and its dimmed background in and out.
     */
    private void show(int position) {
        mCurrent = position;
        for (int i = 0; i < mViews.length; i++) {
            mViews[i].setVisibility(i == position ? VISIBLE : GONE);
            mTabs[i].setSelected(i == position);
        }
        mContainer.setVisibility(VISIBLE);
    }

    public void close() {
        mCurrent = -1;
        for (int i = 0; i < mViews.length; i++) {
            mViews[i].setVisibility(GONE);
            mTabs[i].setSelected(false);
        }
        mContainer.setVisibility(GONE);
    }

    public void setPositionIndicatorText(int position, String text) {
        mTabs[position].setText(text);
    }
}
