/*
 * Lists the coupons shown after a payment, each with a title, condition, validity text and amount.
 * Like the other RecyclerView adapters here, it holds the caller's list by reference, and set, add
 * and clear each trigger a full rebind. onCreateViewHolder caches the row views in the holder, and
 * onBindViewHolder fills them from the row at that position. A tap on a row is passed to the
 * registered OnItemClickListener with the holder's position.
 */
package com.valrotro.yq.activitys.findout.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elbedor.zzkit.ZZDate;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.bean.PaySucceedBean;

import java.util.List;

public class PaySucceedAdapter extends RecyclerView.Adapter<PaySucceedAdapter.ViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list show after the next notify. A
     * null value means no rows.
     */
    private List<PaySucceedBean.DataBean> mDatas;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public PaySucceedAdapter(List<PaySucceedBean.DataBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in a new list reference and redraws all rows.
     */
    public void set(List<PaySucceedBean.DataBean> mData) {
        mDatas = mData;
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas = null;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list in place, which must be non-null, so set must follow a clear
     * before add is used.
     */
    public void add(List<PaySucceedBean.DataBean> mData) {
        mDatas.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pay_scucceed, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.name = (TextView) view.findViewById(R.id.tv_ticket_name);
        viewHolder.condition = (TextView) view.findViewById(R.id.tv_use_environment);
        viewHolder.time = (TextView) view.findViewById(R.id.tv_use_time);
        viewHolder.money = (TextView) view.findViewById(R.id.tv_money);
        viewHolder.toUse = (TextView) view.findViewById(R.id.tv_to_use);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(mDatas.get(position).getTitle());
        holder.condition.setText(mDatas.get(position).getValexplain());
        // A zero end time means the coupon never expires and shows a fixed label. Otherwise the
        // date is formatted as year-month-day after the prefix.
        if (mDatas.get(position).getUseendtime() != 0) {
            holder.time.setText("有效期至" + ZZDate.getYearMonDay(mDatas.get(position).getUseendtime()));

        } else {
            holder.time.setText("永久有效");
        }

        // Only a value containing a bar sets the amount, from segment 1, e.g. "x|20" gives "20".
        // There must be text after the first bar, or index 1 is out of bounds. Otherwise the money
        // view is cleared.
        if (mDatas.get(position).getVal().contains("|")) {
            String vale = mDatas.get(position).getVal().split("\\|")[1];
            holder.money.setText(vale);
        } else {
            holder.money.setText("");
        }

    }

    /**
     * Returns 0 after clear() instead of dereferencing null.
     */
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name;
        TextView condition;
        TextView time;
        TextView money;
        TextView toUse;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Ignored unless a listener has been registered through setOnItemClickListener.
         */
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getPosition());
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
