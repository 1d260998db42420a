package cn.elbedor.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The "get code" button: {@link #startCount()} disables it and shows the seconds left ("60s",
 * "59s"...); when the count ends it shows its own text again and is enabled.
 */
public class ZZCountDownButton extends Button {

    private static final int DEFAULT_SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private int seconds = DEFAULT_SECONDS;

    private int remaining;

    private boolean counting;

    private CharSequence originalText;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            showRemaining();
        }
    };

    public ZZCountDownButton(Context context) {
        super(context);
    }

    public ZZCountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZCountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts counting down (from 60 s, or setCount's seconds); does nothing while counting. */
    public void startCount() {
        if (counting) {
            return;
        }
        counting = true;
        originalText = getText();
        remaining = seconds;
        setEnabled(false);
        showRemaining();
    }

    /**
     * While counting, the count goes on from seconds (the wait the server asks for); otherwise
     * the next count starts from seconds.
     */
    public void setCount(int seconds) {
        if (counting) {
            handler.removeCallbacks(tick);
            remaining = seconds;
            showRemaining();
        } else {
            this.seconds = seconds;
        }
    }

    private void showRemaining() {
        if (remaining <= 0) {
            counting = false;
            setText(originalText);
            setEnabled(true);
            return;
        }
        setText(remaining + "s");
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            handler.removeCallbacks(tick);
            showRemaining();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
