package cn.elbedor.ui.adapter.recycle;

import android.view.View;

/**
 * Clicks and long clicks on a RecycleAdapter row, with the row's item and position.
 */
public interface OnItemClickListener<T> {

    void onItemClick(View v, T data, int position);

    void onItemLongClick(View v, T data, int position);
}
