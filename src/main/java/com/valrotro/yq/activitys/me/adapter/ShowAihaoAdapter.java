/*
 * Shows up to three hobby tags in a RecyclerView, each a FancyButton from item_aihao with the
 * tag's name and a hover colour taken from its bgcolor string.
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

public class ShowAihaoAdapter extends RecycleAdapter<ShowAihaoTagBean, ShowAihaoAdapter.MyViewHolder> {

    private LayoutInflater inflater;

    public ShowAihaoAdapter(Context context, List<ShowAihaoTagBean> list) {
        super(context, list);
        this.inflater = LayoutInflater.from(context);
    }

    public ShowAihaoAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);

    }


    // 最多显示3个
    @Override
    public int getItemCount() {
        // A list of 5 tags shows 3; a list of 2 shows both.
        return list.size() < 3 ? list.size() : 3;
    }

    @Override
    public void updateView(MyViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getTagname());
        // Color.parseColor expects a form such as "#RRGGBB" and throws IllegalArgumentException
        // for text it cannot parse.
        holder.tv_name.setHoverBackground(Color.parseColor(list.get(position).getBgcolor()));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_aihao, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // The button is found once here and kept on the holder, so updateView does no lookups.
        viewHolder.tv_name = (FancyButton) view.findViewById(R.id.item);
        return viewHolder;
    }

    class MyViewHolder extends RecycleViewHolder {
        FancyButton tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);


        }
    }
}
