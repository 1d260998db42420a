/*
 * Keeps a LinearLayout of TextView tabs inside a horizontal scroll view, and draws the bottom
 * line, the dividers and the moving indicator itself in onDraw. notifyDataSetChanged rebuilds the
 * tabs from the pager's adapter; only setViewPager and setIndicatorMode call it, while the other
 * setters redraw or restyle the existing tabs. A PageListener registered on the pager feeds the
 * shared state. currentPosition and currentPositionOffset drive the indicator and the scrolling,
 * while selectedPosition drives the title colours.
 */
package com.valrotro.yq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs, one per page of a ViewPager, titled by the adapter's getPageTitle. The
 * selected tab's title takes the selected text colour and a coloured line under it follows the
 * pager while it is swiped; tapping a tab turns the pager to that page. Thin dividers separate
 * the tabs and a line runs along the bottom.
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * How tabs share the width. Without a mode each tab is as wide as its title and the strip
     * scrolls; MODE_WEIGHT_NOEXPAND_NOSAME gives every tab the same share of the width and draws
     * the line only as wide as the selected title.
     */
    public enum IndicatorMode {
        MODE_WEIGHT_NOEXPAND_NOSAME
    }

    private static final float TEXT_SIZE_SP = 15;

    /**
     * The scroll view's only child. Its children are the tabs in page order, so a child index
     * equals a page index.
     */
    private final LinearLayout tabsContainer;
    private final PageListener pageListener = new PageListener();
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager pager;
    private IndicatorMode indicatorMode;
    /**
     * The page at the left of the current swipe, paired with an offset from 0 to 1 toward the next
     * page; together they place the indicator between two tabs.
     */
    private int currentPosition;
    private float currentPositionOffset;
    /**
     * Set in onPageSelected and may differ from currentPosition during a swipe, because colours
     * change on selection while the line follows the finger.
     */
    private int selectedPosition;

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int textColorSelected = 0xFF000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the container to at least the strip's width, so weighted tabs have that width
        // to share.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, so drawing is turned on here for the lines and the
        // indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(2);
        underlineHeight = dp(1);
        dividerPadding = dp(12);
        tabPadding = dp(16);
        dividerPaint.setStrokeWidth(Math.max(1, dp(1)));
    }

    /**
     * Makes one tab per page of pager's adapter (which must be set first) and follows pager
     * from now on. Calling it again rebuilds the tabs.
     */
    public void setViewPager(ViewPager pager) {
        // Unregisters from the previous pager so that pager no longer moves this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        // Also runs for a null pager, which clears all tabs.
        notifyDataSetChanged();
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.indicatorMode = indicatorMode;
        // Rebuilds the tabs because the mode sets each tab's layout params and padding only when
        // the tab is created.
        notifyDataSetChanged();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /**
     * Space in pixels above and below each divider.
     */
    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        // Recolours the existing tabs without rebuilding them.
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    /**
     * Height in pixels of the line along the bottom of the strip.
     */
    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // With no pager or no adapter, the loop adds no tabs and onDraw draws nothing.
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives an empty tab that can still be tapped.
            addTab(i, title == null ? "" : title);
        }
        currentPosition = pager == null ? 0 : pager.getCurrentItem();
        currentPositionOffset = 0;
        selectedPosition = currentPosition;
        updateTabStyles();
        // Tab positions are unknown until layout, so the first scroll waits for the next global
        // layout. The listener removes itself so it runs only once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollToChild(currentPosition, 0);
            }
        });
        invalidate();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    // Only turns the pager; the strip is then updated by the pager's callbacks to
                    // PageListener.
                    pager.setCurrentItem(position);
                }
            }
        });
        LinearLayout.LayoutParams params;
        if (indicatorMode == IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME) {
            // Zero width with weight 1 gives every tab an equal share, and clearing the padding
            // lets titles use the whole share.
            params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
            tab.setPadding(0, 0, 0, 0);
        } else {
            params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Each tab wraps its title plus tabPadding on both sides, so the strip can grow wider
            // than the view and scroll.
            tab.setPadding(tabPadding, 0, tabPadding, 0);
        }
        tabsContainer.addView(tab, position, params);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because addTab adds only TextViews.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            tab.setTextColor(selected ? textColorSelected : textColor);
            tab.setSelected(selected);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(position);
        // Keeps the selected tab in the middle of the strip where the strip can scroll.
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(target, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();

        rectPaint.setColor(underlineColor);
        // Spans the container, which is at least as wide as the strip, so the line runs under
        // every tab even when the strip is scrolled.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        dividerPaint.setColor(dividerColor);
        // Draws one divider at the right edge of each tab except the last, inset by dividerPadding
        // at the top and bottom.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }

        // Keeps the position within the current tabs if a rebuild left fewer tabs than before.
        int position = Math.min(currentPosition, count - 1);
        float left = lineLeft(position);
        float right = lineRight(position);
        // Example: swiping from tab 1 (line from 100 to 200) to tab 2 (line from 200 to 320) at
        // offset 0.5 puts the line from 150 to 260.
        if (currentPositionOffset > 0f && position < count - 1) {
            float nextLeft = lineLeft(position + 1);
            float nextRight = lineRight(position + 1);
            left = left + currentPositionOffset * (nextLeft - left);
            right = right + currentPositionOffset * (nextRight - right);
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);
    }

    private float lineLeft(int position) {
        View tab = tabsContainer.getChildAt(position);
        // Centres the line under the tab; when the line is as wide as the tab, this is just the
        // tab's left edge.
        return tab.getLeft() + (tab.getWidth() - lineWidth(position)) / 2f;
    }

    private float lineRight(int position) {
        return lineLeft(position) + lineWidth(position);
    }

    /**
     * The line is as wide as the title in MODE_WEIGHT_NOEXPAND_NOSAME, else as wide as the tab.
     */
    private float lineWidth(int position) {
        TextView tab = (TextView) tabsContainer.getChildAt(position);
        if (indicatorMode == IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME) {
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            // Capped at the tab width for titles longer than their share of the strip.
            return Math.min(textWidth, tab.getWidth());
        }
        return tab.getWidth();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Ignores pages that have no tab.
            if (position < 0 || position >= tabsContainer.getChildCount()) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Scrolls by the same fraction of the current tab's width, so the strip moves toward
            // the next tab as the page moves.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, the indicator and the scroll position are reset from the
            // pager's current item with zero offset.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
        }
    }
}
