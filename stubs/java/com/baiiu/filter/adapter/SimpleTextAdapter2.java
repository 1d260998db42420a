// Stand-in for the baiiu DropDownMenu filter library (modified copy, not served): list adapter showing a text and a count per item.
package com.baiiu.filter.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.List;

public abstract class SimpleTextAdapter2<T> extends SimpleTextAdapter<T> {

    public SimpleTextAdapter2(List<T> list, Context context) {
        super(list, context);
    }

    public abstract String provideTextNum(T t);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row;
        if (convertView instanceof Row) {
            row = (Row) convertView;
        } else {
            row = new Row(context);
            initCheckedTextView(row.text);
        }
        T item = getItem(position);
        row.text.setText(provideText(item));
        row.num.setText(provideTextNum(item));
        return row;
    }

    /**
     * Text on the left, count on the right; the list's checked state goes to the text.
     */
    private static class Row extends LinearLayout implements Checkable {
        final FilterCheckedTextView text;
        final TextView num;

        Row(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            text = new FilterCheckedTextView(context);
            num = new TextView(context);
            num.setTextSize(12);
            num.setTextColor(0xFF999999);
            num.setPadding(0, 0, UIUtil.dp(context, 15), 0);
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(num, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void setChecked(boolean checked) {
            text.setChecked(checked);
        }

        @Override
        public boolean isChecked() {
            return text.isChecked();
        }

        @Override
        public void toggle() {
            text.toggle();
        }
    }
}
