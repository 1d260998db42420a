/*
 * Shows a dialog for choosing how to set a profile avatar: onCreate inflates the layout, wires the
 * choose, camera and cancel views to this listener and shows the stored title, and onClick
 * forwards the choice to the GetPhoto callback before closing. The title can be given to the
 * constructor or to setTitle before onCreate runs; otherwise the default string in name is used.
 */
package cn.elbedor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elbedor.app.aphone.cn.directseller.R;

public class ChangeAvatarDialog extends Dialog implements View.OnClickListener {

    /**
     * Default title, shown unless the String constructor or setTitle replaces it before onCreate.
     */
    String name = "设置头像";
    TextView choose;
    TextView camera;
    TextView cancel;
    TextView title;

    public ChangeAvatarDialog(Context context, int theme) {
        super(context, theme);
    }

    GetPhoto getPhoto;

    /**
     * Must be set before the user taps choose or camera, because onClick calls this callback
     * without a null check.
     */
    public void setGetPhoto(GetPhoto getPhoto) {
        this.getPhoto = getPhoto;
    }

    public ChangeAvatarDialog(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);

    }

    public ChangeAvatarDialog(Context context, String name) {
        super(context);
        this.name = name;
    }

    /**
     * Only stores the text; it reaches the title view in onCreate, so calling this after the
     * dialog is created leaves the shown title unchanged.
     */
    public void setTitle(String name) {
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_me_avatar);
        choose = (TextView) findViewById(R.id.choose);
        camera = (TextView) findViewById(R.id.camera);
        cancel = (TextView) findViewById(R.id.cancel);
        title = (TextView) findViewById(R.id.title);

        choose.setOnClickListener(this);
        camera.setOnClickListener(this);
        cancel.setOnClickListener(this);

        title.setText(name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose:
                 getPhoto.select();
                break;
            case R.id.camera:
                getPhoto.take();
                break;
        }
        // Runs for every tapped view, so cancel, which has no case, just closes the dialog.
        dismiss();
    }

    public interface GetPhoto {
        void select();
        void take();
    }
}
