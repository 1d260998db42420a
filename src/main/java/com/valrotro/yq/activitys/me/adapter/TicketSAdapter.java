/*
 * Lists tickets in a RecyclerView of item_pay_scucceed rows showing title, usage explanation,
 * expiry and amount, with the action label hidden. The adapter holds the caller's list by
 * reference. set swaps it, clear drops it to null and add appends to it, and each then calls
 * notifyDataSetChanged so the view redraws. onCreateViewHolder keeps five TextViews in the holder,
 * and onBindViewHolder fills them for a position.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elbedor.zzkit.ZZDate;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.TicketBean;
import com.valrotro.yq.util.Logg;

import java.util.List;

public class TicketSAdapter extends RecyclerView.Adapter<TicketSAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    //1、定义三个变量
    private LayoutInflater inflater;//布局装在器对象
    private Context context; //上下文
    private List<TicketBean> mDatas; //要显示的数据

    /**
     * Both setters write the same field, so whichever is called last wins.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TicketSAdapter(List<TicketBean> datas, Context context) {
        this.mDatas = datas;
        this.context = context;
        //初始化布局装载器，赋值上下文
        inflater = LayoutInflater.from(this.context);
    }

    //	3、更新数据
    public void set(List<TicketBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    //	3、清空数据
    public void clear() {
        mDatas = null;
        notifyDataSetChanged();
    }

    //	4、add数据
    public void add(List<TicketBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    //    3\生成view,生成ViewHodler，此处去解析模板布局，并返回viewHodler(ViewHodler这个实体类自己定义)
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

    //    4、绑定，写数据
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(mDatas.get(position).getTitle());
        holder.condition.setText(mDatas.get(position).getValexplain());
        // A useendtime of 0 means no expiry and shows "永久有效"; any other value is formatted as a
        // date after "有效期至".
        if(mDatas.get(position).getUseendtime()!= 0){
            holder.time.setText("有效期至"+ZZDate.getYearMonDay(mDatas.get(position).getUseendtime()));
        }else {
            holder.time.setText("永久有效");
        }
        Logg.e(mDatas.get(position).getStatus());
        // The action label is hidden on every bind, so the status is only logged and never shown.
        holder.toUse.setVisibility(View.GONE);
        // The amount is the field after the first "|" in val: "50|5" shows "5", and a val without
        // "|" leaves the amount blank.
        if(mDatas.get(position).getVal().contains("|")){
            holder.money.setText(mDatas.get(position).getVal().split("\\|")[1]);
        }else {
            holder.money.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // clear() leaves the data list null
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Of the four callbacks, only onItemClick is called by this adapter, from the holder's onClick
     * with the holder's position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void onItemViewClick(View view, int position, boolean y);

        public void onItemfooterClick(TextView bt, int position);

        public void onItemViewLongClick(View view, int position);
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

        @Override
        public void onClick(View v) {
            if (null != onItemClickListener) {

                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
