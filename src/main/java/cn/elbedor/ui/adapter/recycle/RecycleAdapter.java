/*
 * Base RecyclerView adapter with a lock-guarded list and an optional item-click listener.
 * onBindViewHolder wires click and long-click for the bound item to that listener, then hands view
 * filling to the subclass's updateView. setList, addList and addT change the data and each one
 * calls notifyDataSetChanged.
 */
package cn.elbedor.ui.adapter.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecycleView适配器，T代表每一个item的数据，V代表每个item
 */
public abstract class RecycleAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * Package-visible lock shared by the mutators and getItemCount.
     */
    final Object lock = new Object();

    protected Context context;

    protected List<T> list;

    public RecycleAdapter(Context context) {
        this.context = context;
    }

    public RecycleAdapter(Context context, List<T> list) {
        this(context);
        this.list = list;
    }

    /**
     * When a list is already held it is cleared and refilled, keeping the same instance, and a
     * null argument empties it; only when none is held, or the argument is the held list itself,
     * is the argument stored as is.
     */
    public void setList(List<T> list) {
        synchronized (lock) {
            // Example: holding [a, b] and given [c], the held list becomes [c] and stays a
            // separate object from the argument.
            if (this.list != null && this.list != list) {
                this.list.clear();
                if (list != null) {
                    this.list.addAll(list);
                }
                notifyDataSetChanged();
            }else{
                this.list = list;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Null is ignored. Otherwise the held list is created if missing and the items are appended.
     */
    public void addList(List<T> list) {
        if (list != null) {
            synchronized (lock) {
                if (this.list == null) {
                    this.list = new ArrayList<>();
                }
                this.list.addAll(list);
                notifyDataSetChanged();
            }
        }
    }

    public void addT(T t) {
        if (t != null) {
            synchronized (lock) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(t);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        synchronized (lock) {
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Unlike getItemCount this takes no lock, and it throws for a null list or an out-of-range
     * position.
     */
    public T getItem(int position){
        return list.get(position);
    }

    @Override
    public void onBindViewHolder(V holder, final int position) {
        // Final copies let each listener report the item and position bound at this moment.
        final T data = list.get(position);
        // Listeners are attached only if one is set at bind time, so rows bound earlier get them
        // only when they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, data, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(v, data, position);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
        updateView(holder, position);
    }

    /**
     * Called on every bind, after the click wiring; the subclass fills the holder's views for
     * position.
     */
    public abstract void updateView(V view, int position);

    OnItemClickListener<T> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

}
