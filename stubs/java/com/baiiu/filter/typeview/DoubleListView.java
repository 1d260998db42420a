// Stand-in for the baiiu DropDownMenu filter library (modified copy, not served): two pick lists side by side; a left pick fills the right list.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;

import java.util.List;

public class DoubleListView<L, R> extends LinearLayout {

    private final ListView mLeftList;
    private final ListView mRightList;
    private SimpleTextAdapter<L> mLeftAdapter;
    private SimpleTextAdapter<R> mRightAdapter;
    private OnLeftItemClickListener<L, R> mOnLeftItemClickListener;
    private OnRightItemClickListener<L, R> mOnRightItemClickListener;
    private int mLeftPosition = -1;

    public DoubleListView(Context context) {
        this(context, null);
    }

    public DoubleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        mLeftList = new ListView(context);
        mRightList = new ListView(context);
        mLeftList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mRightList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addView(mLeftList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(mRightList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        mLeftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLeftPosition = position;
                if (mOnLeftItemClickListener != null) {
                    List<R> rightList = mOnLeftItemClickListener.provideRightList(mLeftAdapter.getItem(position), position);
                    setRightList(rightList, -1);
                }
            }
        });
        mRightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnRightItemClickListener != null && mLeftPosition >= 0 && mLeftPosition < mLeftAdapter.getCount()) {
                    mOnRightItemClickListener.onRightItemClick(mLeftAdapter.getItem(mLeftPosition), mLeftPosition,
                            mRightAdapter.getItem(position));
                }
            }
        });
    }

    public DoubleListView<L, R> leftAdapter(SimpleTextAdapter<L> adapter) {
        mLeftAdapter = adapter;
        mLeftList.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> rightAdapter(SimpleTextAdapter<R> adapter) {
        mRightAdapter = adapter;
        mRightList.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> onLeftItemClickListener(OnLeftItemClickListener<L, R> listener) {
        mOnLeftItemClickListener = listener;
        return this;
    }

    public DoubleListView<L, R> onRightItemClickListener(OnRightItemClickListener<L, R> listener) {
        mOnRightItemClickListener = listener;
        return this;
    }

    /**
     * Shows the left list with the row at checkedPosition checked (-1: none).
     */
    public void setLeftList(List<L> list, int checkedPosition) {
        mLeftAdapter.setList(list);
        mLeftList.clearChoices();
        mLeftPosition = -1;
        if (checkedPosition >= 0 && checkedPosition < mLeftAdapter.getCount()) {
            mLeftList.setItemChecked(checkedPosition, true);
            mLeftPosition = checkedPosition;
        }
    }

    /**
     * Shows the right list with the row at checkedPosition checked (-1: none).
     */
    public void setRightList(List<R> list, int checkedPosition) {
        mRightAdapter.setList(list);
        mRightList.clearChoices();
        if (checkedPosition >= 0 && checkedPosition < mRightAdapter.getCount()) {
            mRightList.setItemChecked(checkedPosition, true);
        }
    }

    public ListView getLeftListView() {
        return mLeftList;
    }

    public interface OnLeftItemClickListener<L, R> {
        List<R> provideRightList(L leftItem, int position);
    }

    public interface OnRightItemClickListener<L, R> {
        void onRightItemClick(L leftItem, int leftPosition, R rightItem);
    }
}
