/*
 * Full-screen image dialog. onCreate loads url into the main ImageView through ZZWebImage. A tap
 * on that image runs clickListener and then closes the dialog, and a tap on the corner image only
 * closes it.
 */
package cn.elbedor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import cn.elbedor.zzkit.ZZWebImage;

import com.elbedor.app.aphone.cn.directseller.R;

public class AllScreenDialog extends Dialog implements View.OnClickListener{

    /**
     * Each constructor creates it, so onCreate can always call display.
     */
    ZZWebImage zzWebImage;
    String url;

    public AllScreenDialog(@NonNull Context context) {
        super(context);
        zzWebImage = new ZZWebImage(context);
    }

    /**
     * Only this constructor sets url; without one the dialog shows the placeholder image.
     */
    public AllScreenDialog(@NonNull Context context, @StyleRes int themeResId, String url) {
        super(context, themeResId);
        this.url = url;
        zzWebImage = new ZZWebImage(context);
    }

    protected AllScreenDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        zzWebImage = new ZZWebImage(context);
    }

    ImageView close, screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which the Window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_all_screen);
        close = (ImageView) findViewById(R.id.img_right_top);
        screen = (ImageView) findViewById(R.id.img_screen);
        zzWebImage.display(url,screen);
        close.setOnClickListener(this);
        screen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_screen) {
            // clickListener must be set before the image is tapped; it runs before dismiss.
            clickListener.click();
            dismiss();
        } else if (id == R.id.img_right_top) {
            dismiss();
        }
    }

    /**
     * The public field and the setter hold the same listener. click gets no arguments, so callers
     * capture any state they need.
     */
    public ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click();
    }


}
