/*
 * Base class for ListView adapters. It holds a replaceable list guarded by a private lock. getView
 * inflates the subclass layout only for rows it has to create and binds them through a ViewHolder
 * from getTag. Each row view keeps its holder in its tag, so a recycled row only gets setUpView
 * with its new position.
 */
package cn.elbedor.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表类型适配器
 */
public abstract class ZZListAdapter<T> extends BaseAdapter {

    /**
     * Guards reads and swaps of the list field. setList stores the caller's list object itself, so
     * the caller can still change it outside this lock.
     */
    private final Object lock = new Object();

    protected Context context;

    protected List<T> list;

    public ZZListAdapter(Context context) {
        this.context = context;
    }

    public ZZListAdapter(Context context, List<T> list) {
        this(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        synchronized (lock) {
            // A null list counts as empty, so the adapter works before any data is set.
            return list == null ? 0 : list.size();
        }
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        synchronized (lock) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void setList(List<T> list, int page){
        synchronized (lock) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void setList(List<T> list, String page){
        synchronized (lock) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument is ignored. Otherwise the items are appended to the held list, created on
     * first use, so the argument itself is not stored.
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

    public void remove(int position){
        // Out-of-range positions, such as -1 or size(), are ignored without an error.
        if (list != null && position >=0 && position <= list.size() -1) {
            synchronized (lock) {
                list.remove(position);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public T getItem(int position) {
        synchronized (lock) {
            // Returns null outside 0..count-1 instead of throwing. getCount takes the same lock
            // again, which Java monitors allow.
            return position >= 0 && position < getCount() ? list.get(position) : null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing parent with false applies the parent's layout params without attaching the
            // view; ListView attaches it itself.
            convertView = LayoutInflater.from(context).inflate(getLayoutResource(), parent, false);
            // getTag must return a fresh holder, since each holder keeps the child views of one
            // row.
            viewHolder = getTag();
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.setUpView(position);
        return convertView;
    }

    /**
     * initView runs once per inflated row to find its child views; setUpView runs on every bind to
     * fill them for a position.
     */
    public interface ViewHolder {

        void initView(View view);

        void setUpView(int position);

    }

    @LayoutRes
    protected abstract int getLayoutResource();

    protected abstract ViewHolder getTag();
}
