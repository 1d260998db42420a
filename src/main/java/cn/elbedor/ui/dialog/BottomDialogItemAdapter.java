/*
 * ZZListAdapter for plain strings in the bottom list dialog: each row inflates item_bottom_dialog
 * and shows its string in the item TextView.
 */
package cn.elbedor.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.elbedor.app.aphone.cn.directseller.R;

import java.util.List;

public class BottomDialogItemAdapter extends ZZListAdapter<String> {
    public BottomDialogItemAdapter(Context context) {
        super(context);
    }

    public BottomDialogItemAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_bottom_dialog;
    }

    @Override
    protected ViewHolder getTag() {
        // A new holder for each inflated row, as ZZListAdapter requires. It reads the adapter's
        // current list at bind time.
        return new ViewHolder() {

            TextView textView;

            @Override
            public void initView(View view) {
                textView = (TextView) view.findViewById(R.id.item);
            }

            @Override
            public void setUpView(int position) {
                textView.setText(list.get(position));
            }
        };
    }
}
