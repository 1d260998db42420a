/*
 * Draws five star outlines from one Path and fills them left to right by clipping, so a rating of
 * 2.5 fills two stars and half of the third. The score lives in the rating field and passes
 * through clamp wherever it is set: in the constructor, in setStar and in pick. onMeasure and
 * starSize both derive the star side from the view size, the padding and starGap, so the two must
 * be changed together. Touches are handled only while a listener is set and the view is enabled,
 * and each pick that changes the score redraws the view and reports the new score.
 */
package com.valrotro.yq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a score from 0 to 5 in half stars. Once an
 * OnRatingChangeListener is set, touching the row picks the score and reports it. The starting
 * score can be given in the layout with android:rating.
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    /**
     * Used to read android:rating directly from the AttributeSet, with no styleable declaration.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Star side used when measuring gets no exact size and before the view has been laid out.
     */
    private final int defaultStarSize;
    private final int starGap;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(COLOR_EMPTY);
        filledPaint.setColor(COLOR_FILLED);
        defaultStarSize = dp(16);
        starGap = dp(4);
        if (attrs != null) {
            // Yields 0 when the attribute is absent; values outside 0 to 5 are clamped.
            rating = clamp(attrs.getAttributeFloatValue(ANDROID_NS, "rating", 0f));
        }
    }

    /**
     * Shows score (0 to 5). It does not call the listener.
     */
    public void setStar(float score) {
        rating = clamp(score);
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
        // With no listener the view is not clickable, so super.onTouchEvent leaves touches
        // unclaimed.
        setClickable(onRatingChangeListener != null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int vertical = getPaddingTop() + getPaddingBottom();
        int horizontal = getPaddingLeft() + getPaddingRight();
        float size = defaultStarSize;
        // An exact height fixes the star side; otherwise an exact width is split among five stars
        // and four gaps. For example, an exact width of 200 px with no padding and an 8 px gap
        // gives (200 - 32) / 5 = 33.6 px per star.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            size = MeasureSpec.getSize(heightMeasureSpec) - vertical;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            size = (MeasureSpec.getSize(widthMeasureSpec) - horizontal - starGap * (STAR_COUNT - 1))
                    / (float) STAR_COUNT;
        }
        // Padding larger than the given size would give a negative side, so the side is floored at
        // 0.
        size = Math.max(0, size);
        int width = Math.round(size * STAR_COUNT + starGap * (STAR_COUNT - 1)) + horizontal;
        int height = Math.round(size) + vertical;
        // resolveSize lets an AT_MOST spec cap the computed size and an EXACTLY spec replace it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float starSize = starSize();
        if (starSize <= 0) {
            return;
        }
        int vertical = getPaddingTop() + getPaddingBottom();
        // Centres the row vertically when the view is taller than one star.
        float top = getPaddingTop() + (getHeight() - vertical - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starGap);
            buildStar(left, top, starSize);
            canvas.drawPath(starPath, emptyPaint);
            // rating - i is the share of star i to fill. At rating 2.5, stars 0 and 1 get 1, star
            // 2 gets 0.5, and stars 3 and 4 get negative values and stay empty.
            float fill = Math.min(1f, rating - i);
            if (fill > 0) {
                canvas.save();
                // Clipping to the filled fraction of the square draws a partial star from the same
                // path; restore removes the clip before the next star is drawn.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, filledPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRatingChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the finger drags
                // across the stars.
                getParent().requestDisallowInterceptTouchEvent(true);
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                pick(event.getX());
                performClick();
                return true;
            // Cancel keeps whatever score the last move set.
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The score at x, rounded up to the next half star and at least half a star.
     */
    private void pick(float x) {
        // One star plus one gap counts as one step, and adding half a gap moves each boundary to
        // the middle of a gap. Example: with a 40 px star, an 8 px gap, no padding and x = 100,
        // (100 + 4) / 48 is about 2.17 stars; doubling and taking the ceiling gives 5, so the
        // score is 2.5.
        float stars = (x - getPaddingLeft() + starGap / 2f) / (starSize() + starGap);
        float score = clamp((float) Math.ceil(stars * 2) / 2f);
        // A touch left of the first star still gives half a star, so touch never sets a score of
        // zero.
        if (score < 0.5f) {
            score = 0.5f;
        }
        if (score != rating) {
            rating = score;
            invalidate();
            // Called only when the score changes, so dragging within one half star calls the
            // listener once.
            onRatingChangeListener.onRatingChange(rating);
        }
    }

    /**
     * The side of each star's square: as tall as the view and small enough for five to fit.
     */
    private float starSize() {
        // Before the first layout the width and height are 0, so the default size is used.
        if (getWidth() == 0 || getHeight() == 0) {
            return defaultStarSize;
        }
        int vertical = getPaddingTop() + getPaddingBottom();
        int horizontal = getPaddingLeft() + getPaddingRight();
        return Math.min(getHeight() - vertical,
                (getWidth() - horizontal - starGap * (STAR_COUNT - 1)) / (float) STAR_COUNT);
    }

    /**
     * A five-pointed star filling the square at (left, top) with side size.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float outer = size / 2f;
        // An inner radius of 0.4 times the outer radius sets how deep the notches between the
        // points are.
        float inner = outer * 0.4f;
        // The points reach one radius above the centre but only 0.81 below it, so the centre
        // moves down a little to keep the star in the middle of the square.
        float cy = top + size / 2f + outer * 0.095f;
        for (int i = 0; i < 10; i++) {
            // Starts at the top point (90 degrees) and steps 36 degrees, alternating outer and
            // inner radii, so ten vertices make five points. py subtracts the sine because canvas
            // y grows downward.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy - (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }

    private float clamp(float score) {
        if (score < 0) {
            return 0;
        }
        return score > STAR_COUNT ? STAR_COUNT : score;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
