/*
 * Multi-select row adapter for the bottom choose dialog. Each row shows a ChooseBean's name, an
 * optional background color and a checkbox. A checkbox click flips that row's flag in a static map
 * from position to boolean. Because the map is static, the dialog reads the choices through
 * getIsSelected, and each constructor call replaces the map for every instance.
 */
package cn.elbedor.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.elbedor.app.aphone.cn.directseller.R;

import java.util.HashMap;
import java.util.List;

public class BottomDialogItemManyChooseAdapter extends ZZListAdapter<BottomIosManyChooseDialog.ChooseBean> {
    /**
     * This field hides the inherited context. Only the list constructor sets it, while the base
     * class's field is set by both constructors.
     */
    Context context;

    public BottomDialogItemManyChooseAdapter(Context context) {
        super(context);
        // This constructor starts with an empty map that has no per-row flags.
        isSelected = new HashMap<Integer, Boolean>();
    }

    public BottomDialogItemManyChooseAdapter(Context context, List<BottomIosManyChooseDialog.ChooseBean> list) {
        super(context, list);
        isSelected = new HashMap<Integer, Boolean>();
        this.context = context;
        // Seeds one false flag per position: three items give {0:false, 1:false, 2:false}. list
        // must be non-null here.
        initDate(list.size());
    }

    /**
     * Keys are row positions, not beans, so a flag belongs to a position.
     */
    private void initDate(int size) {
        for (int i = 0; i < size; i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_bottom_many_choose_dialog;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {

            CheckBox checkBox;
            TextView textView;

            @Override
            public void initView(View view) {
                textView = (TextView) view.findViewById(R.id.item);
                checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            }

            @Override
            public void setUpView(final int position) {
                textView.setText(list.get(position).getName());
                // A row without a color keeps the layout's background; a set color must be
                // parseable by Color.parseColor.
                if (list.get(position).getColor() != null) {
                    textView.setBackgroundColor(Color.parseColor(list.get(position).getColor()));
                }

                // The listener is set again on every bind, so a recycled checkbox toggles the flag
                // of the position it shows now.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CheckBox flips its own checked state before calling this listener, so
                        // flipping the stored flag keeps the two in step.
                        if (isSelected.get(position)) {
                            isSelected.put(position, false);
                            setIsSelected(isSelected);
                        } else {
                            isSelected.put(position, true);
                            setIsSelected(isSelected);
                        }
                    }
                });
                // Loads the state from the map, since a recycled row would otherwise show the
                // previous row's check.
                checkBox.setChecked(getIsSelected().get(position));

            }
        };
    }

    /**
     * Static, so it outlives any one adapter and is replaced when the next one is constructed.
     */
    private static HashMap<Integer, Boolean> isSelected;

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        BottomDialogItemManyChooseAdapter.isSelected = isSelected;
    }


}
