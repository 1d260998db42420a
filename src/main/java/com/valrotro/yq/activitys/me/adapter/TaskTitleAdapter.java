/*
 * Renders ticket-type titles in a RecyclerView and marks the entry whose taskType is 1 as
 * selected. The constructor keeps the given list by reference and builds an inflater.
 * onCreateViewHolder inflates item_take_title and keeps its tv_all TextView, and onBindViewHolder
 * writes the name and the selection state. Each holder sends row clicks to the listener set with
 * setOnItemClickListener, which receives only the clicked view and not its position.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.TicketTypeBean;

import java.util.List;

public class TaskTitleAdapter extends RecyclerView.Adapter<TaskTitleAdapter.ViewHolder> {

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    //1、定义三个变量
    private LayoutInflater inflater;//布局装在器对象
    private Context mContext; //上下文
    private List<TicketTypeBean> mDatas; //要显示的数据

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public TaskTitleAdapter(Context context, List<TicketTypeBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext); //通过context获取装载器对象
    }

    //    3\生成view,生成ViewHodler，此处去解析模板布局，并返回viewHodler(ViewHodler这个实体类自己定义)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_take_title, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_name=view.findViewById(R.id.tv_all);
        return viewHolder;
    }

    //    4、绑定，写数据
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are recycled, so the else branch must clear the selected flag, or a reused row
        // would keep the highlight of an earlier taskType 1 item. For example, taskType 1 gives
        // selected true, while 0 or 2 gives false.
        if (mDatas.get(position).getTaskType() == 1) {
            holder.tv_name.setSelected(true);
            holder.tv_name.setText(mDatas.get(position).getName());
        } else {
            holder.tv_name.setText(mDatas.get(position).getName());
            holder.tv_name.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(View view );
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_name;//定义布局
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(v);
            }
        }
    }
}
