/*
 * Bottom multi-select dialog. The constructors turn strings, and optional matching colors, into
 * ChooseBean rows, and onCreate shows them through BottomDialogItemManyChooseAdapter. Confirm
 * collects the checked rows from that adapter's static selection map, passes their names and
 * positions to onclickListener, and dismisses. Cancel only dismisses, and row taps outside the
 * checkbox go to itemClick with the position.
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
 * 底部弹出的多选框，带取消和确定
 */
public class BottomIosManyChooseDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Created in onCreate; confirm reads its list.
     */
    BottomDialogItemManyChooseAdapter adapter;
    ListView listView;
    TextView cancel;
    TextView comfirm;
    List<ChooseBean> list = new ArrayList<>();
    Context context;

    /**
     * Reused on each confirm and handed to the listener as is, so the listener gets this same
     * list, which the next confirm clears.
     */
    List<Integer> positionList = new ArrayList<>();

    public BottomIosManyChooseDialog(Activity context, int themeResId, String[] strings) {
        super(context, themeResId);
        this.context = context;
        for (int i = 0; i < strings.length; i++) {
            ChooseBean bean = new ChooseBean();
            bean.setName(strings[i]);
            bean.setChecked(false);
            list.add(bean);
        }
    }

    /**
     * color needs at least as many entries as strings, and each entry is passed to
     * Color.parseColor when its row binds.
     */
    public BottomIosManyChooseDialog(Activity context, int themeResId, String[] strings, String[] color) {
        super(context, themeResId);
        this.context = context;
        for (int i = 0; i < strings.length; i++) {
            ChooseBean bean = new ChooseBean();
            bean.setName(strings[i]);
            bean.setColor(color[i]);
            bean.setChecked(false);
            list.add(bean);
        }
    }

    /**
     * Leaves context null and the list empty.
     */
    protected BottomIosManyChooseDialog(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BottomIosManyChooseDialog(Activity context, String[] strings) {
        super(context);
        this.context = context;
        for (int i = 0; i < strings.length; i++) {
            ChooseBean bean = new ChooseBean();
            bean.setName(strings[i]);
            bean.setChecked(false);
            list.add(bean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_many_ios);
        listView = (ListView) findViewById(R.id.listview);
        cancel = (TextView) findViewById(R.id.cancel);
        comfirm = (TextView) findViewById(R.id.confirm);
        // Building the adapter resets the static selection map to all false for this list, so the
        // dialog opens with nothing checked.
        adapter = new BottomDialogItemManyChooseAdapter(context, list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
        cancel.setOnClickListener(this);
        comfirm.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            dismiss();
        } else if (view.getId() == R.id.confirm) {
            List<String> stringList = new ArrayList<>();
            // Cleared first so a second confirm does not append to the earlier positions.
            positionList.clear();
            // Example: with rows A, B, C and B and C checked, names become [B, C] and positions
            // [1, 2].
            for (int i = 0; i < adapter.getList().size(); i++) {
                // The selection is read from the adapter's static map, keyed by row position.
                if (BottomDialogItemManyChooseAdapter.getIsSelected().get(i)) {
                    stringList.add(adapter.getList().get(i).getName());
                    positionList.add(i);
                }
            }
            String[] str = new String[stringList.size()];
            for (int i = 0; i < stringList.size(); i++) {
                str[i] = stringList.get(i);
            }
            // onclickListener must be set before confirm is tapped.
            onclickListener.Onclick(str, positionList);
            dismiss();
        }
    }

    ItemClick itemClick;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // itemClick must be set before a row is tapped; the dialog stays open.
        itemClick.click(position);
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        public void click(int position);
    }

    public OnclickListener onclickListener;

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * names and list run in parallel: names[i] is the row at list.get(i).
     */
    public interface OnclickListener {
        public void Onclick(String[] names, List<Integer> list);
    }

    /**
     * Inner, non-static class, so each instance needs an enclosing dialog, as the constructors
     * provide.
     */
    class ChooseBean {
        String name;
        String color;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Set to false at construction; the checkbox state is kept in the adapter's map.
         */
        boolean isChecked = false;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
