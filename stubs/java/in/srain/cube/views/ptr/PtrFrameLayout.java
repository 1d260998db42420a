// Stand-in for ultra-ptr's load-more variant (not served): a frame around one content view; pull down at the top refreshes, pull up at the bottom loads more.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds one content child (from XML) between a text header above it and a text footer below it.
 * A vertical drag that the handler allows moves the content; let go past the header's (footer's)
 * height it stays open showing "加载中..." and calls onRefreshBegin (onLoadMoreBegin, only for a
 * PtrDefaultHandler2). refreshComplete() closes it again.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * The drag distance is always divided by this fixed factor. The library's PtrFrameLayout lets
     * it be changed with setResistance; this stub has no such setter.
     */
    private static final float RESISTANCE = 1.7f;

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING_MORE = 4;

    /**
     * Header and footer are fixed TextViews built in the constructor. The library takes a custom
     * header view through setHeaderView and notifies registered UI handlers; this stub offers
     * neither.
     */
    private final TextView mHeader;
    private final TextView mFooter;
    private View mContent;
    private PtrHandler mPtrHandler;

    private final int mTouchSlop;
    private int mState = IDLE;
    private float mDownX;
    private float mDownY;
    private float mOffset;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = makeIndicator(context, "下拉刷新");
        mFooter = makeIndicator(context, "上拉加载");
        addView(mHeader);
        addView(mFooter);
    }

    private TextView makeIndicator(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(14);
        view.setText(text);
        view.setVisibility(INVISIBLE);
        view.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                mContent = child;
                break;
            }
        }
        // Header and footer are drawn after the content so their text shows over it.
        bringChildToFront(mHeader);
        bringChildToFront(mFooter);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * Ends a refresh or a load-more and closes the header or footer.
     */
    public void refreshComplete() {
        // The content and the indicators jump back to offset 0 at once. The library scrolls the
        // header closed with an animation over a set duration.
        mState = IDLE;
        moveTo(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null || mPtrHandler == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                if (mState == IDLE && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0 && mPtrHandler.checkCanDoRefresh(this, mContent, mHeader)) {
                        startPull(PULL_DOWN, ev);
                    } else if (dy < 0 && mPtrHandler instanceof PtrDefaultHandler2
                            && ((PtrDefaultHandler2) mPtrHandler).checkCanDoLoadMore(this, mContent, mFooter)) {
                        startPull(PULL_UP, ev);
                    }
                }
                if (mState == PULL_DOWN) {
                    moveTo(Math.max(0, dy) / RESISTANCE);
                    mHeader.setText(mOffset >= mHeader.getMeasuredHeight() ? "释放刷新" : "下拉刷新");
                    return true;
                }
                if (mState == PULL_UP) {
                    moveTo(Math.min(0, dy) / RESISTANCE);
                    mFooter.setText(-mOffset >= mFooter.getMeasuredHeight() ? "释放加载" : "上拉加载");
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == PULL_DOWN || mState == PULL_UP) {
                    release();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private void startPull(int state, MotionEvent ev) {
        mState = state;
        // The content stops handling this gesture (no click, no scroll).
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void release() {
        // A refresh starts once the offset reaches the header's full height. In the library the
        // default trigger point is 1.2 times the header height.
        if (mState == PULL_DOWN && mOffset >= mHeader.getMeasuredHeight()) {
            mState = REFRESHING;
            mHeader.setText("加载中...");
            moveTo(mHeader.getMeasuredHeight());
            mPtrHandler.onRefreshBegin(this);
        } else if (mState == PULL_UP && -mOffset >= mFooter.getMeasuredHeight()) {
            mState = LOADING_MORE;
            mFooter.setText("加载中...");
            moveTo(-mFooter.getMeasuredHeight());
            ((PtrDefaultHandler2) mPtrHandler).onLoadMoreBegin(this);
        } else {
            mState = IDLE;
            moveTo(0);
        }
    }

    private void moveTo(float offset) {
        mOffset = offset;
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        if (offset == 0) {
            mHeader.setText("下拉刷新");
            mFooter.setText("上拉加载");
        }
        mHeader.setTranslationY(offset);
        mFooter.setTranslationY(offset);
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int indicatorWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(indicatorWidth, indicatorHeight);
        mFooter.measure(indicatorWidth, indicatorHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
            bottom = mContent.getBottom() + lp.bottomMargin;
        }
        mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mFooter.getMeasuredHeight());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
