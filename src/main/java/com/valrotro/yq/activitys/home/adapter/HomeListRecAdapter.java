/*
 * Shows merchant rows in a RecyclerView, one item_home_merchanrt layout per row. The list given to
 * the constructor or to set backs both getItemCount and onBindViewHolder, and add appends into
 * that same list object. Each ViewHolder is filled through ButterKnife and acts as its row's click
 * handler, passing taps to the listener given to setOnItemClickListener. onBindViewHolder fills a
 * row's picture, texts, star rating and formatted distance from its bean.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.UtilHelper;
import com.valrotro.yq.view.RatingBar;

import java.text.DecimalFormat;
import java.util.List;

public class HomeListRecAdapter extends RecyclerView.Adapter<HomeListRecAdapter.ViewHolder> {

    private   Context mContext;
    private  List<HomeMerchartBean.RowsBean>           mDatas;
     private  LayoutInflater               inflater;
    private  OnItemClickListener       mOnItemClickListener;

    public  void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference and not copied, so changes the caller makes to it show up at
     * the next notify call.
     */
    public HomeListRecAdapter(Context mContext, List<HomeMerchartBean.RowsBean> mDatas ) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

            /**
             * Replaces the backing list and redraws every row; later add calls append into this
             * new list.
             */
            public void set(List< HomeMerchartBean.RowsBean > mData )
        {

              this.mDatas=  mData;
            notifyDataSetChanged();
        }

    /**
     * Appends into whatever list is currently held, which may be the caller's own list object. A
     * null argument makes addAll throw.
     */
    public void add(List< HomeMerchartBean.RowsBean > mData )
    {
        this.mDatas.addAll( mData );
        notifyDataSetChanged();

    }


    @Override

    public HomeListRecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's root parameters are applied.
        View view = inflater.inflate(R.layout.item_home_merchanrt,parent,false  );
         ViewHolder viewHolder = new ViewHolder( view );
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

         HomeMerchartBean.RowsBean rowsBean=mDatas.get( position );

        // If there is no image URL, a load still pending for the recycled view is cancelled and the
        // default picture is shown centred inside the view.
        if (!TextUtils.isEmpty(rowsBean.getImg())){
            Glide.with( mContext ).load( rowsBean.getImg() ).apply(UtilHelper.OptionsLocality()).listener(new GlideImageView(holder.iconMerchanrt)).into(holder.iconMerchanrt);
        }else {
            Glide.with( mContext ).clear( holder.iconMerchanrt );
            holder.iconMerchanrt.setImageResource( R.mipmap.default_pic );
            holder.iconMerchanrt.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        holder.tvMerchanrtName.setText(rowsBean.getTitle());

        holder.tvAddress.setText(rowsBean.getAddress());
        // The literal text "null" counts as missing, so a row whose offer text is empty or "null"
        // hides the whole offer line.
        if (!TextUtils.isEmpty(rowsBean.getValexplain())&&!"null".equals(rowsBean.getValexplain()) ){
            holder.linHui.setVisibility(View.VISIBLE);
            holder.tvHuiContent.setText(rowsBean.getValexplain());
        }else
        {
            holder.linHui.setVisibility(View.GONE);

        }
        holder.tvAddress.setText(rowsBean.getArea());
        holder.tvMerchanrtType.setText(rowsBean.getCategory());
        // Price is shown per person, e.g. avgmoney "50" gives "￥50 /人".
        holder.tvMoney.setText("￥"+rowsBean.getAvgmoney()+" /人");
        // The score is halved for the star bar, e.g. "9" gives 4.5 stars. A non-numeric score
        // makes parseFloat throw.
        if (!TextUtils.isEmpty(rowsBean.getAvgscore())){
            holder.rarItemStar.setStar(Float.parseFloat(rowsBean.getAvgscore())/2);
        }else {
            holder.rarItemStar.setStar(0);
        }
        // Distance is read as metres. 850 shows "850.0m", exactly 1000 still shows "1000.0m", 2300
        // shows "2.3km", and 1000000 or more shows a fixed over-1000km text. The "#.0" pattern
        // drops a leading zero, so 0.5 shows ".5m", and a non-numeric value makes parseDouble
        // throw.
        if (!TextUtils.isEmpty(mDatas.get(position).getDistance())){
            double dis=Double.parseDouble(mDatas.get(position).getDistance());
            if (dis<=1000){
                holder.tvInders.setText(new DecimalFormat("#.0").format(dis)+"m");
            }else if (dis>=1000000){
                holder.tvInders.setText("大于1000km");
            }
            else {
                holder.tvInders.setText(new DecimalFormat("#.0").format(dis/1000)+"km");
            }
        }else {
            holder.tvInders.setText("暂无距离");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public  interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.icon_merchanrt)
        ImageView iconMerchanrt;
        @Bind(R.id.tv_merchanrt_name)
        TextView  tvMerchanrtName;
        @Bind(R.id.tv_merchanrt_type)
        TextView  tvMerchanrtType;
        @Bind(R.id.tv_zan)
        TextView  tvZan;
        @Bind(R.id.rar_item_star)
        RatingBar rarItemStar;
        @Bind(R.id.tv_money)
        TextView  tvMoney;
        @Bind(R.id.tv_address)
        TextView  tvAddress;
        @Bind(R.id.tv_inders)
        TextView  tvInders;
        @Bind(R.id.tv_hui_content)
        TextView  tvHuiContent;
        @Bind(R.id.tv_pin_content)
        TextView  tvPinContent;
        @Bind(R.id.lin_hui)
        LinearLayout linHui;
        @Bind(R.id.lin_pin)
        LinearLayout linPin;

        public ViewHolder(View itemView) {
            super( itemView );
            ButterKnife.bind( this,itemView ) ;
            itemView.setOnClickListener( this );
        }

        @Override
        public void onClick(View v) {
            // Clicks before a listener is set are ignored; the position passed on is the holder's
            // current one from getPosition.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v , getPosition());
            }
        }
    }
}
