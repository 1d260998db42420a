/*
 * Binds tag beans into a RecyclerView built on RecycleAdapter, showing at most the first tag as a
 * FancyButton labelled with its tag name and tinted with its colour. onCreateViewHolder inflates
 * item_daren and keeps the button in the holder, and updateView then fills it from the inherited
 * list.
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
import com.valrotro.yq.activitys.me.bean.ShowAihaoTagBean;

import java.util.List;

public class ShowDarenAdapter extends RecycleAdapter<ShowAihaoTagBean,ShowDarenAdapter.MyViewHolder> {
    
    /**
     * Built from the context in both constructors, so it is ready before any holder is inflated.
     */
    private LayoutInflater inflater;
    public ShowDarenAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }
    
    public ShowDarenAdapter(Context context, List<ShowAihaoTagBean> list) {
        super(context, list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // show at most one item
        return list.size()<1?list.size():1;
    }
    
    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for anything else, so bgcolor must hold such a string or binding
     * fails.
     */
    @Override
    public void updateView(MyViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getTagname());
        holder.tv_name.setHoverBackground(Color.parseColor(list.get(position).getBgcolor()));
    }
    
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_daren, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        viewHolder.tv_name = view.findViewById(R.id.item);
        return viewHolder;
    }

    class MyViewHolder extends RecycleViewHolder{

        FancyButton tv_name;
        public MyViewHolder(View itemView) {
            super(itemView);
        }
   
    }
}
