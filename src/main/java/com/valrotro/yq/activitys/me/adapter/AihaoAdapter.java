/*
 * RecyclerView adapter for hobby tags: onCreateViewHolder inflates item_aihao and caches its
 * FancyButton in MyViewHolder, then updateView writes each tag's name and uses its bgcolor string
 * as the button's hover background.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.elbedor.ui.adapter.recycle.RecycleAdapter;
import cn.elbedor.ui.adapter.recycle.RecycleViewHolder;
import cn.elbedor.ui.view.FancyButton;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.AihaoTagBean;

import java.util.List;

/**
 * 爱好适配器
 */

public class AihaoAdapter extends RecycleAdapter<AihaoTagBean,AihaoAdapter.MyViewHolder>{

    private LayoutInflater inflater;
    public AihaoAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }

    public AihaoAdapter(Context context, List<AihaoTagBean> list) {
        super(context, list);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 获取数据的个数
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * 设置每个条目的名称和背景色
     */
    @Override
    public void updateView(final AihaoAdapter.MyViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getName());
        // Color.parseColor accepts strings such as "#FF8800" or "#80FF8800" and throws
        // IllegalArgumentException for anything it cannot parse, so bgcolor must be a valid
        // colour.
        holder.tv_name.setHoverBackground(Color.parseColor(list.get(position).getBgcolor()));
    }

    /**
     * 设置布局
     */
    @Override
    public AihaoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // attaching to RecyclerView.
        View view = inflater.inflate(R.layout.item_aihao, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // The button is stored on the holder here, not in its constructor, so updateView relies on
        // holders that come from this method.
        viewHolder.tv_name= view.findViewById(R.id.item);
        return viewHolder;
    }

    class MyViewHolder extends RecycleViewHolder {
        FancyButton tv_name;
        public MyViewHolder(View itemView) {
            super(itemView);

        }
    }


}
