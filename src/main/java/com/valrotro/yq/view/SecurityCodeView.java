/*
 * Shows typed digits in a row of box TextViews, while the real input is a transparent EditText
 * with no cursor, added last and stretched over the row so it lies on top of the boxes. Each text
 * change goes through afterTextChanged to onContentChanged, which redraws every box with
 * showContent. It then compares the new length with lastLength to tell deletions from additions
 * before notifying the listener. The count and hidden values are fixed at construction, and the
 * protected constructor lets subclasses choose them.
 */
package com.valrotro.yq.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four boxes for a verification code, each showing one digit (SecurityCodeView6: six boxes for a
 * pay password, each showing a dot).
 * The digits are typed on the soft keyboard into an invisible EditText lying over the boxes;
 * the listener hears when the last box is filled and when a digit is deleted.
 */
public class SecurityCodeView extends FrameLayout {

    /**
     * deleteContent(true) is called on each change that shortens the text, and inputComplete is
     * called when the text reaches count characters.
     */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_BORDER = 0xFFCCCCCC;
    /**
     * Border colour of the box that the next digit will go into.
     */
    private static final int COLOR_BORDER_NEXT = 0xFFFF9600;

    private final int count;
    private final boolean hidden;
    private final TextView[] boxes;
    private final GradientDrawable[] borders;
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;
    /**
     * Length of the text at the previous change; onContentChanged compares against it to detect
     * deletions.
     */
    private int lastLength;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 4, false);
    }

    protected SecurityCodeView(Context context, AttributeSet attrs, int defStyleAttr, int count, boolean hidden) {
        super(context, attrs, defStyleAttr);
        this.count = count;
        this.hidden = hidden;
        boxes = new TextView[count];
        borders = new GradientDrawable[count];
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < count; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(COLOR_TEXT);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            // Width 0 with weight 1 shares the row equally among the boxes; hidden mode uses
            // shorter boxes and narrower margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(hidden ? 46 : 52), 1f);
            params.leftMargin = dp(hidden ? 4 : 8);
            params.rightMargin = dp(hidden ? 4 : 8);
            row.addView(box, params);
            boxes[i] = box;
            borders[i] = border;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        editText = new EditText(context);
        // With no background and transparent text, the field shows nothing itself, and only the
        // boxes display its content.
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Long-click is disabled so no selection or paste menu appears over the boxes.
        editText.setLongClickable(false);
        editText.setInputType(hidden ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at count characters, so showContent never gets more text
        // than there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onContentChanged(s.toString());
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Draws the empty state up front so box 0 has the highlight border before any typing.
        showContent("");
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * The digits typed so far.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    /**
     * Example with count 4: typing the fourth digit raises the length from 3 to 4 and calls
     * inputComplete, and deleting one digit calls deleteContent(true). lastLength is updated even
     * when no listener is set, so a listener added later compares against the real previous
     * length.
     */
    private void onContentChanged(String content) {
        showContent(content);
        int length = content.length();
        boolean deleted = length < lastLength;
        lastLength = length;
        if (inputCompleteListener == null) {
            return;
        }
        if (deleted) {
            inputCompleteListener.deleteContent(true);
        } else if (length == count) {
            inputCompleteListener.inputComplete();
        }
    }

    /**
     * One digit (or dot) per filled box; the box to fill next has the coloured border.
     */
    private void showContent(String content) {
        for (int i = 0; i < count; i++) {
            boxes[i].setText(i >= content.length() ? "" : hidden ? "\u25CF" : String.valueOf(content.charAt(i)));
            // Once every box is filled, content.length() equals count, so no box gets the
            // highlight.
            borders[i].setStroke(Math.max(1, dp(1)), i == content.length() ? COLOR_BORDER_NEXT : COLOR_BORDER);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
