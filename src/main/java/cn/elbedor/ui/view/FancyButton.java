/*
 * A rounded, centred text button built as a horizontal LinearLayout holding one TextView that
 * carries the text. The constructor reads the standard text size, colour and text attributes onto
 * that TextView, and setText and getText later read and write the same TextView.
 * setHoverBackground builds a two-state background from one colour, using rounded for the shape
 * and darker for the pressed shade.
 */
package cn.elbedor.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A rounded text button (used for buttons and coloured tags). Its text comes from android:text
 * (with android:textColor and android:textSize) or {@link #setText(String)};
 * {@link #setHoverBackground(int)} fills it with a colour, drawn darker while pressed.
 */
public class FancyButton extends LinearLayout {

    /** Must stay in ascending id order for obtainStyledAttributes. */
    private static final int[] ATTRS = {
            android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text
    };

    /**
     * Owned by this layout and added as its only child at the end of the constructor.
     */
    private final TextView textView;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        // The TextView takes its pressed state from this clickable parent, so a ColorStateList
        // text colour changes while the button is held.
        textView.setDuplicateParentStateEnabled(true);
        // Indices 0, 1 and 2 below follow ATTRS: text size, text colour and text.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        if (a.hasValue(0)) {
            // The size comes back already in pixels (16sp at density 2 gives 32), so it is set as
            // PX to avoid scaling it twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        }
        // Null when the attribute is absent, which keeps the black set above.
        ColorStateList textColor = a.getColorStateList(1);
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        CharSequence text = a.getText(2);
        if (text != null) {
            textView.setText(text);
        }
        a.recycle();
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The text shown, never null. */
    public String getText() {
        // toString drops any spans that the attribute text carried.
        return textView.getText().toString();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /** Fills the button with color (rounded corners); pressed, it is drawn darker. */
    public void setHoverBackground(int color) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, rounded(darker(color)));
        // The empty state set matches every state, so it must be added after the pressed state,
        // because StateListDrawable uses the first match.
        states.addState(new int[]{}, rounded(color));
        setBackground(states);
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Radius is 4 dp in pixels: 8 px at density 2.
        drawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        return drawable;
    }

    private static int darker(int color) {
        // Each colour channel is scaled by 4/5 with integer division, so 255 becomes 204 and 7
        // becomes 5, while alpha is kept.
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5,
                Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }
}
