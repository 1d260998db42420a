/*
 * Shows the adapter's rows side by side in one horizontal strip and scrolls it by moving the
 * children, not by scrolling the view. Adapter changes set dataChanged, and the next measure or
 * layout rebuilds all children through fillChildren, reusing old rows by position. onLayout sums
 * the measured widths into contentWidth, clamps scrollOffset to maxScroll and places the children.
 * Drags and flings then change only scrollOffset through scrollToOffset, which repositions the
 * children. onInterceptTouchEvent takes the gesture once it moves sideways past the touch slop,
 * and onTouchEvent drags, flings through the OverScroller or treats a still tap as a row click.
 */
package com.valrotro.yq.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list laid out left to right. Every row of the adapter is a child (the lists shown here are
 * short); dragging or flinging sideways scrolls them, and a tap on a row calls the
 * OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    /**
     * Any change or invalidation of the adapter's data only marks the rows as stale and asks for a
     * new layout; the rebuild itself happens in onMeasure or onLayout.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    /**
     * Drives a fling one frame at a time: each frame takes the scroller's current x as the new
     * offset and reposts itself until the scroller is done.
     */
    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollToOffset(scroller.getCurrX());
                postOnAnimation(this);
            }
        }
    };

    /**
     * Flings run in offset units: the scroller's x is scrollOffset, bounded by 0 and maxScroll.
     */
    private final OverScroller scroller;
    /**
     * Pixels a finger must move sideways before a touch becomes a drag.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Rect hitRect = new Rect();

    private ListAdapter adapter;
    private boolean dataChanged;
    /**
     * How far the strip is scrolled, in pixels from the start of the first row; kept between 0 and
     * maxScroll.
     */
    private int scrollOffset;
    /**
     * Sum of all rows' measured widths, set in onLayout.
     */
    private int contentWidth;
    private VelocityTracker velocityTracker;
    /**
     * X where the current touch went down, compared with the touch slop.
     */
    private float downX;
    /**
     * X of the last handled move; each drag step scrolls by the difference from it.
     */
    private float lastX;
    /**
     * True once the touch is a sideways drag; cleared on up, cancel and in endTouch.
     */
    private boolean dragging;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so a replaced adapter no longer
        // triggers layouts here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A running fling and the old offset belong to the old rows, so both are dropped and every
        // child is removed before the next layout rebuilds them.
        scroller.forceFinished(true);
        scrollOffset = 0;
        removeAllViewsInLayout();
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        // No row is ever selected in this view.
        return null;
    }

    /**
     * Scrolls so that the row at position starts at the left edge, as far as the list allows.
     */
    @Override
    public void setSelection(int position) {
        // Positions index children directly because every adapter row is a child; out-of-range
        // positions are ignored. A child's left is paddingLeft minus scrollOffset plus the widths
        // before it, so adding scrollOffset and removing the padding leaves just those widths;
        // e.g. rows of 120 and 100 before it give offset 220, which scrollToOffset then clamps to
        // maxScroll.
        if (position >= 0 && position < getChildCount()) {
            scroller.forceFinished(true);
            scrollToOffset(getChildAt(position).getLeft() + scrollOffset - getPaddingLeft());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the width from the spec; only the height is computed from the rows
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rows can be rebuilt here as well as in onLayout, so the height reflects the current
        // data.
        if (dataChanged) {
            fillChildren();
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int vertical = getPaddingTop() + getPaddingBottom();
        int childHeightSpec;
        // An unbounded parent height lets rows take their natural height; otherwise a row may use
        // up to the space inside the padding.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - vertical), MeasureSpec.AT_MOST);
        }
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // exactHeight is passed only when this view's own height is fixed, so MATCH_PARENT
            // rows fill it; -1 means no fixed height.
            measureRow(child, childHeightSpec, heightMode == MeasureSpec.EXACTLY ? heightSize - vertical : -1);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // A fixed height wins; otherwise the tallest row plus padding, capped under AT_MOST.
        // Example: rows 80 and 120 tall, padding 10 and 10, AT_MOST 130 gives min(140, 130) = 130.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : maxChildHeight + vertical;
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * A positive layout width is exact, and any other width lets the row choose freely. A positive
     * height is exact; MATCH_PARENT takes exactHeight when it is not negative, otherwise the
     * passed spec stays.
     */
    private void measureRow(View child, int heightSpec, int exactHeight) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int widthSpec;
        if (params != null && params.width > 0) {
            widthSpec = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
        } else {
            widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        if (params != null && params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        } else if (params != null && params.height == LayoutParams.MATCH_PARENT && exactHeight >= 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(exactHeight, MeasureSpec.EXACTLY);
        }
        child.measure(widthSpec, heightSpec);
    }

    /**
     * Asks the adapter for every row again, handing back the old rows for reuse.
     */
    private void fillChildren() {
        dataChanged = false;
        // The old rows are kept in an array before removal so position i can get its former view
        // as convertView; extra new rows get null.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View convertView = i < old.length ? old[i] : null;
            View child = adapter.getView(i, convertView, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Rows without layout params default to wrap width and match-parent height, which
            // measureRow honours when the height is fixed.
            if (params == null) {
                params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // preventRequestLayout true keeps adding rows from asking for another layout while one
            // runs.
            addViewInLayout(child, -1, params, true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Data changed after the last measure: the rows are rebuilt and measured here against the
        // current height, because no measure pass comes before they are placed.
        if (dataChanged) {
            fillChildren();
            int heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                measureRow(getChildAt(i), heightSpec, getHeight() - getPaddingTop() - getPaddingBottom());
            }
        }
        // Recomputed on each layout so maxScroll follows changes in row sizes.
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // Clamping keeps the offset valid when rows shrank or the view grew: content 500 and inner
        // width 300 give maxScroll 200, so an offset of 250 becomes 200.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        positionChildren();
    }

    private int maxScroll() {
        // 0 when the rows fit inside the padding, so such a strip never scrolls.
        return Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void positionChildren() {
        // Rows sit edge to edge from the left padding, all shifted left by scrollOffset; rows off
        // screen are laid out too.
        int x = getPaddingLeft() - scrollOffset;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(x, top, x + width, top + child.getMeasuredHeight());
            x += width;
        }
    }

    private void scrollToOffset(int offset) {
        int clamped = Math.max(0, Math.min(offset, maxScroll()));
        // No relayout or redraw happens when clamping leaves the offset unchanged, e.g. while
        // dragging further past either end.
        if (clamped != scrollOffset) {
            scrollOffset = clamped;
            positionChildren();
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                // A down during a fling stops it and takes the gesture at once, so that touch
                // stops the strip instead of reaching a row.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                trackVelocity(ev);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                // Only sideways movement past the slop takes the gesture from the child; vertical
                // moves stay with the children and parents.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return false;
            default:
                // Other actions, such as extra pointers, keep the current decision.
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            // A disabled view still consumes the touch when clickable, but does not scroll.
            return isClickable() || isLongClickable();
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                scroller.forceFinished(true);
                // Returning true for the down keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                }
                if (dragging) {
                    // A finger moving left raises the offset: lastX 300 to x 280 scrolls 20 pixels
                    // further into the content.
                    scrollToOffset(scrollOffset + Math.round(lastX - ev.getX()));
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity is in pixels per second, capped at the system maximum; a fling
                    // starts only above the system minimum. It is negated because a leftward
                    // finger moves the content forward, and the bounds 0..maxScroll keep it inside
                    // the content.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getXVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(scrollOffset, 0, -velocity, 0, 0, maxScroll(), 0, 0);
                        postOnAnimation(flingRunnable);
                    }
                } else {
                    // A touch that never passed the slop counts as a tap on the row under it.
                    clickRowAt((int) ev.getX(), (int) ev.getY());
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                return true;
            default:
                return true;
        }
    }

    /**
     * Asking the parent not to intercept keeps an enclosing scroll view from taking over the
     * sideways drag.
     */
    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * The tracker is made at the first event of a gesture and freed in endTouch.
     */
    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Hit rects are in this view's coordinates, like the event's x and y; the first row containing
     * the point gets the click with its adapter position and id.
     */
    private void clickRowAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                performItemClick(child, i, adapter.getItemId(i));
                return;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the fling loop so no frames are posted for a detached view.
        removeCallbacks(flingRunnable);
        scroller.forceFinished(true);
    }
}
