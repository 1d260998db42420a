/*
 * Builds a pay-password panel entirely in code by stacking five children in a vertical
 * LinearLayout, in constructor order: title bar, thin line, box row, link and keypad. The entered
 * digits live only in the password StringBuilder. keyClick edits that buffer and showPassword
 * redraws the six box TextViews from its length, so the boxes hold no state of their own. Taps on
 * close and on the link go through itemClick to the optional OnItemClickListener, while the pad
 * calls OnPasswordInputFinish when the buffer reaches LENGTH. Either listener may be left null,
 * because each callback checks for null before calling it.
 */
package com.valrotro.yq.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrotro.yq.interfaces.OnPasswordInputFinish;

/**
 * The pay-password panel: a title bar with a close button, six boxes that show a dot per digit
 * entered, a "forgot password" link and a number pad. Close reports item text "1" and the link
 * item text "2" to the OnItemClickListener; the pad fills the boxes and, with the sixth digit,
 * calls OnPasswordInputFinish.inputFinish().
 */
public class PasswordView extends LinearLayout {

    /**
     * Receives taps on both the close button and the link; text is ITEM_CLOSE or ITEM_FORGET, so a
     * single listener can tell the two apart.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, String text);
    }

    private static final String ITEM_CLOSE = "1";
    private static final String ITEM_FORGET = "2";

    /**
     * Sizes the boxes array, caps the buffer in keyClick and decides when inputFinish fires.
     */
    private static final int LENGTH = 6;
    private static final String KEY_DELETE = "删除";
    /**
     * Labels are read row by row, three per row, so KEYS.length / 3 gives four pad rows. The empty
     * entry at index 9 becomes a blank cell, and KEY_DELETE at index 11 removes the last digit.
     */
    private static final String[] KEYS = {
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "", "0", KEY_DELETE
    };
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_LINE = 0xFFDDDDDD;
    private static final int COLOR_PAD = 0xFFF2F2F2;
    private static final int COLOR_LINK = 0xFFFF9600;

    /**
     * Filled left to right by addBoxes during construction, so every slot is set before any key
     * can be pressed and showPassword can index all of them.
     */
    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * Holds only digit keys, never the blank or KEY_DELETE, and never more than LENGTH characters.
     */
    private final StringBuilder password = new StringBuilder();
    private OnItemClickListener onItemClickListener;
    private OnPasswordInputFinish onPasswordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of the add calls is the top-to-bottom order on screen, because each call appends a
     * child to this vertical layout.
     */
    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        addTitleBar(context);
        addLine(context);
        addBoxes(context);
        addForgetLink(context);
        addPad(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    /**
     * The digits entered so far.
     */
    public String getStrPassword() {
        // Returns a new String, so later key presses do not change a value already read. After
        // inputFinish it holds all six digits.
        return password.toString();
    }

    private void addTitleBar(Context context) {
        FrameLayout bar = new FrameLayout(context);
        TextView close = new TextView(context);
        close.setText("\u00D7");
        close.setTextColor(COLOR_TEXT);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick(v, ITEM_CLOSE);
            }
        });
        // The close button is a 48 dp square pinned to the start edge, while the title is centred
        // across the whole bar, so the title stays centred no matter how wide the button is.
        bar.addView(close, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));

        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(COLOR_TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        bar.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
    }

    private void addLine(Context context) {
        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        // Math.max keeps the half-dp line at least one pixel thick. At density 0.75, 0.5 dp is
        // 0.375, which rounds to 0, so the line is raised to 1 px.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));
    }

    private void addBoxes(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        // The border drawable outlines the whole row; the lines between boxes are separate divider
        // views.
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(Math.max(1, dp(1)), COLOR_LINE);
        row.setBackground(border);
        for (int i = 0; i < LENGTH; i++) {
            // Dividers are added only before boxes 1 to 5, so six boxes get five dividers and the
            // outer edges come from the border.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(COLOR_LINE);
                row.addView(divider, new LayoutParams(Math.max(1, dp(1)), LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(COLOR_TEXT);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Width 0 with weight 1 makes the six boxes split the space left after the dividers
            // equally.
            row.addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            boxes[i] = box;
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dp(48));
        params.leftMargin = dp(24);
        params.rightMargin = dp(24);
        params.topMargin = dp(20);
        addView(row, params);
    }

    private void addForgetLink(Context context) {
        TextView forget = new TextView(context);
        forget.setText("忘记密码?");
        forget.setTextColor(COLOR_LINK);
        forget.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        forget.setPadding(dp(8), dp(12), dp(8), dp(12));
        forget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick(v, ITEM_FORGET);
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        params.rightMargin = dp(16);
        params.bottomMargin = dp(8);
        addView(forget, params);
    }

    private void addPad(Context context) {
        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(VERTICAL);
        pad.setBackgroundColor(COLOR_PAD);
        int gap = Math.max(1, dp(0.5f));
        // KEYS.length / 3 gives 4 rows, and r * 3 + c maps row 2, column 1 to index 7, the "8"
        // key.
        for (int r = 0; r < KEYS.length / 3; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 3; c++) {
                final String key = KEYS[r * 3 + c];
                TextView button = new TextView(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setTextColor(COLOR_TEXT);
                // Single-character labels (the digits) get 24 sp, and the longer KEY_DELETE label
                // gets 16 sp. The blank entry also gets 16 sp but shows no text.
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 24 : 16);
                // The blank key gets no white background, so the grey pad shows through, and no
                // listener, so taps on it do nothing.
                if (key.length() > 0) {
                    button.setBackgroundColor(Color.WHITE);
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            keyClick(key);
                        }
                    });
                }
                LayoutParams params = new LayoutParams(0, dp(52), 1f);
                // Margins on every side let the grey pad background show between the white keys as
                // grid lines.
                params.setMargins(gap, gap, gap, gap);
                row.addView(button, params);
            }
            pad.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void itemClick(View v, String text) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, text);
        }
    }

    /**
     * Trace: with "12345" stored, pressing a digit gives "123456", all six boxes show a dot and
     * inputFinish fires once. Later digits return at the length check, so the listener is not
     * called again until a delete brings the length below six.
     */
    private void keyClick(String key) {
        if (KEY_DELETE.equals(key)) {
            // Deleting from an empty buffer does nothing and skips the redraw.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                showPassword();
            }
            return;
        }
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(key);
        showPassword();
        // Fires only on the press that reaches LENGTH. If no listener is set at that moment, that
        // completion is not reported later.
        if (password.length() == LENGTH && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish();
        }
    }

    private void showPassword() {
        for (int i = 0; i < LENGTH; i++) {
            // Only the number of digits is shown; the digits themselves never appear.
            boxes[i].setText(i < password.length() ? "\u25CF" : "");
        }
    }

    /**
     * Converts dp to whole pixels for this display, rounding to the nearest pixel; for example, 48
     * dp at density 2.0 is 96 px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
