/*
 * Builds the whole layout in code in the constructor: a rounded white panel stacking the title,
 * the message, a one-pixel line and a row of negative button, divider and positive button.
 * Everything but the message starts hidden, and the setters reveal parts as they get content.
 * setTitle shows or hides the title, while setButton keeps the line and the divider in step with
 * which buttons are visible. The setters other than setTitle return the dialog, so calls chain
 * before show().
 */
package cn.elbedor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An alert with a title, a message and one or two buttons (negative on the left, positive on the
 * right). Pressing a button calls its listener, if any, then closes the dialog.
 */
public class CustomAlertDialog extends Dialog {

    /**
     * Run by a button before the dialog closes; v is the button that was pressed.
     */
    public interface OnClickListener {
        void onClick(View v);
    }

    private static final int POSITIVE_COLOR = 0xFF333333;
    private static final int NEGATIVE_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private final TextView titleView;
    private final TextView messageView;
    private final View buttonLine;
    private final TextView negativeButton;
    private final View buttonDivider;
    private final TextView positiveButton;

    public CustomAlertDialog(Context context) {
        super(context);
        // Window features must be requested before any content is set, so this has to come before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The radius goes through dp(), e.g. 10 dp at density 2 gives 20 px.
        background.setCornerRadius(dp(10));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(16), dp(18), dp(16), 0);
        // Stays hidden until setTitle gets non-empty text, so an untitled alert has no blank
        // padding at the top.
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(0xFF555555);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(dp(16), dp(14), dp(16), dp(18));
        root.addView(messageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonLine = new View(context);
        buttonLine.setBackgroundColor(LINE_COLOR);
        // The line above the buttons appears only once setButton makes a button visible.
        buttonLine.setVisibility(View.GONE);
        root.addView(buttonLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Each button gets width 0 and weight 1, so one visible button fills the row and two split
        // it evenly; a GONE button takes no space.
        negativeButton = newButton(context);
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(LINE_COLOR);
        buttonDivider.setVisibility(View.GONE);
        positiveButton = newButton(context);
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(46), 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(46), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The panel is 280 dp wide and as tall as its content.
        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The rounded white panel is the only visible background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView newButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setVisibility(View.GONE);
        return button;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 46 dp at density 1.5 gives
     * 69.0 + 0.5, so 69 px.
     */
    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // A null or empty title hides the view again.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource text and reuses the CharSequence path, so the same show/hide rule
        // applies.
        setTitle(getContext().getText(titleId));
    }

    /**
     * The message view is always shown, so even an empty message keeps its padding.
     */
    public CustomAlertDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public CustomAlertDialog setPositive(String text, OnClickListener listener) {
        return setPositive(text, POSITIVE_COLOR, listener);
    }

    /** color is the button's text colour. */
    public CustomAlertDialog setPositive(String text, int color, OnClickListener listener) {
        setButton(positiveButton, text, color, listener);
        return this;
    }

    public CustomAlertDialog setNegative(String text, OnClickListener listener) {
        setButton(negativeButton, text, NEGATIVE_COLOR, listener);
        return this;
    }

    /**
     * Calling this again for the same button replaces its text, colour and click handler.
     */
    private void setButton(TextView button, String text, int color, final OnClickListener listener) {
        button.setText(text);
        button.setTextColor(color);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed: the button then only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Closes after the listener returns, so the listener runs while the dialog is
                // still showing.
                dismiss();
            }
        });
        buttonLine.setVisibility(View.VISIBLE);
        // Checked after this button is made visible, so setNegative then setPositive gives false
        // on the first call and true on the second, which shows the divider.
        boolean both = positiveButton.getVisibility() == View.VISIBLE
                && negativeButton.getVisibility() == View.VISIBLE;
        buttonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }
}
