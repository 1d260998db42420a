/*
 * RecyclerView adapter with one row per HomeMerchartBean. onCreateViewHolder inflates the row
 * layout and caches its three views in the holder. onBindViewHolder sets only the type icon, to
 * the same image for every position. A tap on any row goes through the holder's onClick to the
 * single listener registered with setOnItemClickListener, which receives only the tapped view.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.view.CircleImageView;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;

import java.util.List;

public class ShareATableDatailedAdapter extends RecyclerView.Adapter<ShareATableDatailedAdapter.ViewHolder>{

        /**
         * item布局中的控件
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            CircleImageView riv_img;
            TextView tv_name;
            ImageView img_type;
            public ViewHolder(View itemView) {
                super(itemView);
                // The holder is its own click listener, so clicks are wired once per created
                // holder, not once per bind.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                /**
                 * 如果监听接口不为空的情况下设置点击的回调事件
                 */
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v);
                }
            }
        }

        /**
         * 点击回调接口
         */
        public interface OnItemClickListener {
             /**
              * Only the clicked view is passed; the adapter position is not part of the callback.
              */
             void onItemClick(View v);
        }

        private Context mContext;
        private OnItemClickListener mOnItemClickListener;
        private List<HomeMerchartBean> mDatas;
        private LayoutInflater inflater;

        /**
         * 设置点击事件的监听回调
         */
        public void setOnItemClickListener(OnItemClickListener itemClickListener){
            this.mOnItemClickListener = itemClickListener;
        }

        /**
         * 构造函数
         */
        public ShareATableDatailedAdapter(Context mContext, List<HomeMerchartBean> mDatas) {
            this.mContext = mContext;
            this.mDatas=mDatas;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public ShareATableDatailedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false for attachToRoot means the parent supplies only layout params, and
            // RecyclerView attaches the view itself.
            View view=inflater.inflate(R.layout.item_shrare_a_table_datailed, parent, false);
            final ShareATableDatailedAdapter.ViewHolder viewHolder =new ShareATableDatailedAdapter.ViewHolder(view);
            viewHolder.riv_img = (CircleImageView) view.findViewById(R.id.img_icon);
            viewHolder.tv_name = (TextView)view.findViewById(R.id.tv_user_name);
            viewHolder.img_type = (ImageView)view.findViewById(R.id.img_type);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ShareATableDatailedAdapter.ViewHolder holder, int position) {

            holder.img_type.setImageResource(R.mipmap.icon_wumans);
        }


        @Override
        public int getItemCount() {
            // mDatas is the caller's list held by reference, so changes the caller makes to it
            // appear once the adapter is notified.
            return mDatas.size();
        }

}
