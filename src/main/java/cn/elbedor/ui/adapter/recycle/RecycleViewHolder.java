/*
 * Plain RecyclerView.ViewHolder that just wraps the item view.
 */
package cn.elbedor.ui.adapter.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleViewHolder<T> extends RecyclerView.ViewHolder {

    public RecycleViewHolder(View itemView) {
        super(itemView);
    }

}
