/*
 * Bottom list dialog built from a string array. onCreate shows the strings through
 * BottomDialogItemAdapter. A row tap passes its index to itemClick and leaves the dialog open, and
 * the cancel view dismisses it.
 */
package cn.elbedor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbedor.app.aphone.cn.directseller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的列表选择框，末尾为取消
 *
 */
public class BottomIosDialog extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener {

    ListView listView;
    TextView cancel;
    /**
     * Filled by the constructors from the array, in array order.
     */
    List<String> list = new ArrayList<>();
    /**
     * Set only by the public constructors; the protected one leaves it null and the list empty.
     */
    Context context;
    public BottomIosDialog(Activity context, int themeResId, String[] strings) {
        super(context, themeResId);
        this.context = context;
        for(int i = 0;i < strings.length;i++){
            list.add(strings[i]);
        }
    }

    protected BottomIosDialog(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BottomIosDialog(Activity context, String[] strings) {
        super(context);
        this.context = context;
        for(int i = 0;i < strings.length;i++){
            list.add(strings[i]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_ios);
        listView = (ListView) findViewById(R.id.listview);
        cancel = (TextView) findViewById(R.id.cancel);
        BottomDialogItemAdapter adapter = new BottomDialogItemAdapter(context,list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
        cancel.setOnClickListener(this);

    }

    /**
     * Only cancel registers this listener, so any click that reaches here dismisses.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    ItemClick itemClick;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // itemClick must be set before a row is tapped. The dialog stays open, so callers dismiss
        // it if they need to.
        itemClick.click(position);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        public void click(int position);
    }
}
