/*
 * Feeds a RecyclerView an endlessly scrolling strip of slideshow pictures. getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder wraps each position onto the data list with a modulo, so
 * the pictures repeat in order. onCreateViewHolder makes every item mWidth pixels wide. Taps are
 * passed on through OnItemClickListener with the unwrapped position.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.SlideshowBean;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.Logg;

import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.ViewHolder> {
    private List<SlideshowBean.DataBean> mDatas;
    private Context context;
    private LayoutInflater inflater;
    private int mWidth;
    private  int mHight;

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener)
    {

        this.onItemClickListener=listener;
    }

     /**
      * mWidth becomes the width in the layout params of every item.
      */
     public HomePageAdapter(List<SlideshowBean.DataBean> mDatas, Context context, int  mWidth)
    {
        this.mDatas = mDatas;
        this.context = context;
        this.mWidth=mWidth;
        inflater = LayoutInflater.from(context);

    }
    /**
     * Swaps in a new picture list; positions then wrap against the new size.
     */
    public void set ( List<SlideshowBean.DataBean> mData)
    {
        this.mDatas=  mData;
        this.notifyDataSetChanged();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.viewpage_home,parent,false );
        ViewHolder viewHolder = new ViewHolder( view );
        view.setLayoutParams(new RecyclerView.LayoutParams(mWidth, ViewGroup.LayoutParams.MATCH_PARENT)); //item 宽高
        viewHolder.imageView=(ImageView)view .findViewById( R.id.img );

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LinearLayout.LayoutParams lx=new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT );
        holder.imageView .setLayoutParams( lx );
        // With an empty list nothing is loaded, which also avoids a modulo by zero.
        if (mDatas.size()>0){

            // E.g. with 3 pictures, position 7 wraps to 7 % 3 = 1 and shows the second picture.
            int po=position% mDatas.size();
            Logg.e( po+"位置" );
            Glide.with( context ).load( mDatas.get( po ).getImage() ).listener(new GlideImageView(holder.imageView)).into(holder.imageView);
        }




    }

    @Override
    public int getItemCount() {
        // The count is effectively unbounded, so scrolling never reaches an end.
        return Integer.MAX_VALUE;
    }



    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;

        public ViewHolder(View itemView) {
            super( itemView );
            itemView.setOnClickListener( this );
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The position passed on is the raw, unwrapped one, so a listener must take it
                // modulo the list size to find the picture.
                onItemClickListener.onItemClick(v , getPosition());
            }
        }
    }


    public  interface OnItemClickListener{

        void onItemClick(View view, int position);

    }

}
