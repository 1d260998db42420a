/*
 * Builds user rows in a RecyclerView on top of RecycleAdapter, inflating
 * item_shrare_a_table_datailed and keeping its circular icon, user name and type image in each
 * holder. The row count is fixed at two whatever list is passed, and updateView writes no data
 * into the kept views.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.recycle.RecycleAdapter;
import cn.elbedor.ui.adapter.recycle.RecycleViewHolder;
import cn.elbedor.ui.view.CircleImageView;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.UserBean;

import java.util.List;

public class UserAdapter extends RecycleAdapter<UserBean,UserAdapter.MyViewHolder> {
    
    /**
     * Created from the context in both constructors before any holder is inflated.
     */
    private LayoutInflater inflater;
    public UserAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }
    
    public UserAdapter(Context context, List<UserBean> list) {
        super(context, list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
    
    @Override
    public void updateView(MyViewHolder holder, int position) {
    }
    
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shrare_a_table_datailed, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
            viewHolder.riv_img = view.findViewById(R.id.img_icon);
            viewHolder.tv_name = view.findViewById(R.id.tv_user_name);
        viewHolder.img_type = view.findViewById(R.id.img_type);
        return viewHolder;
    }

    /**
     * Its fields are set in onCreateViewHolder right after construction, not by the constructor,
     * so the holder is complete only once that method returns.
     */
    class MyViewHolder extends RecycleViewHolder{
        CircleImageView riv_img;
        TextView tv_name;
        ImageView img_type;
        public MyViewHolder(View itemView) {
            super(itemView);
        }
   
    }
}
