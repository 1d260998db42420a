/*
 * Shows a scrolling list of post cards, each with an author name, avatar, optional first tag, like
 * count, cover image, title, text, distance, address and time. The list is held by reference and
 * swapped or grown through set, add and clear, and each of these asks RecyclerView to rebind every
 * row. onCreateViewHolder inflates one card layout and caches its child views in the holder.
 * onBindViewHolder then fills those views from the row at the given position. A tap anywhere on a
 * card goes to the registered OnItemClickListener with the holder's position.
 */
package com.valrotro.yq.activitys.findout.adpter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZDate;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.bean.FindOutBean;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.UtilHelper;

import java.text.DecimalFormat;
import java.util.List;

public class AllFindOutRecAdapter extends RecyclerView.Adapter<AllFindOutRecAdapter.ViewHolder> {
    /**
     * The caller's list object itself, not a copy. A null value means an empty list, as
     * getItemCount shows.
     */
    private List<FindOutBean.RowsBean> mDatas;
    private Context context;
    private LayoutInflater inflater;
    private  boolean isOver;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public AllFindOutRecAdapter(List<FindOutBean.RowsBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Replaces the whole list reference and then rebinds every row.
     */
    public void set(List<FindOutBean.RowsBean> mData) {
        mDatas = mData;
        notifyDataSetChanged();
    }
    public void setOver(boolean isOver){
        this.isOver=isOver;
        notifyDataSetChanged();
    }

    /**
     * Drops the list so that getItemCount returns 0 and the RecyclerView shows no rows.
     */
    public void clear() {
        mDatas = null;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list object already held, so the caller's list grows too. The list must be
     * non-null, as given to the constructor or to set.
     */
    public void add(List<FindOutBean.RowsBean> mData) {
        mDatas.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public AllFindOutRecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the root layout params are kept.
        View view = inflater.inflate(R.layout.item_findout, parent, false);
        AllFindOutRecAdapter.ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemFindoutName = (TextView) view.findViewById(R.id.item_findout_name);
        viewHolder.itemFindoutIcon = (CircleImageView) view.findViewById(R.id.item_findout_icon);
        viewHolder.itemFindoutTables = (TextView) view.findViewById(R.id.item_findout_tables);
        viewHolder.itemFindoutNumber = (TextView) view.findViewById(R.id.item_findout_number);
        viewHolder.itemFindoutTable = (ImageView) view.findViewById(R.id.item_findout_table);
        viewHolder.itemFindoutImg = (ImageView) view.findViewById(R.id.item_findout_img);
        viewHolder.itemFindoutTitle = (TextView) view.findViewById(R.id.item_findout_title);
        viewHolder.itemFindoutContent = (TextView) view.findViewById(R.id.item_findout_content);
        viewHolder.itemFindoutDistance = (TextView) view.findViewById(R.id.item_findout_distance);
        viewHolder.itemFindoutAddress = (TextView) view.findViewById(R.id.item_findout_address);
        viewHolder.itemFindoutTime = (TextView) view.findViewById(R.id.item_findout_time);
        viewHolder.hintMore = (TextView) view.findViewById(R.id.hint_more);
        viewHolder.view_home = view.findViewById(R.id.view_home);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AllFindOutRecAdapter.ViewHolder holder, final int position) {

        // A new vertical gradient is built on every bind, running from fully transparent at the
        // top to opaque black at the bottom. It is then drawn over view_home at 60% opacity.
        GradientDrawable gradientDrawable= new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x00000000, 0xff000000});
            holder.view_home.setBackgroundDrawable(gradientDrawable);
            holder.view_home.setAlpha(0.6f);
        holder.itemFindoutName.setText(mDatas.get(position).getNickname());
        // Only the first tag is shown. Both branches set visibility, so a recycled card never
        // keeps the previous row's tag.
        if (mDatas.get(position).getMaster()!=null&&mDatas.get(position).getMaster().size()>0){
            holder.itemFindoutTables.setVisibility(View.VISIBLE);
            holder.itemFindoutTables.setText(mDatas.get(position).getMaster().get(0).getTagname());
        }else {
            holder.itemFindoutTables.setVisibility(View.GONE);
        }
        Glide.with(context).load(mDatas.get(position).getPicture()).apply(UtilHelper.OptionHeader()).into(holder.itemFindoutIcon);
        // Concatenating with "" forces the CharSequence overload of setText, so a number is never
        // taken for a resource id.
        holder.itemFindoutNumber.setText(mDatas.get(position).getZannum()+"");
        // With no cover URL, any pending Glide load for this view is cancelled first, so an old
        // request cannot paint over the placeholder. The placeholder is then shown centred inside
        // the view.
        if(!TextUtils.isEmpty(mDatas.get(position).getImg())){
            Glide.with(context).load(mDatas.get(position).getImg()).listener(new GlideImageView(holder.itemFindoutImg)). into(holder.itemFindoutImg);
        }else {
            Glide.with(context).clear(holder.itemFindoutImg);
            holder.itemFindoutImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.itemFindoutImg.setImageResource(R.mipmap.default_pic);
        }
        holder.itemFindoutTitle.setText(mDatas.get(position).getTitle());
        holder.itemFindoutContent.setText(mDatas.get(position).getInfo());
        // The distance string must parse as a double. Values up to and including 1000 are shown in
        // metres, e.g. 850 gives "850.0m" and 0.5 gives ".5m". Values from 1000000 up show a fixed
        // label. Anything between is shown in kilometres, e.g. 2500 gives "2.5km".
        if (!TextUtils.isEmpty(mDatas.get(position).getDistance())){
            double dis=Double.parseDouble(mDatas.get(position).getDistance());
            if (dis<=1000){
                holder.itemFindoutDistance.setText(new DecimalFormat("#.0").format(dis)+"m");
            }else  if (dis>=1000000){
            holder.itemFindoutDistance.setText("大于1000km");
            }else {
            holder.itemFindoutDistance.setText(new DecimalFormat("#.0").format(dis/1000)+"km");
        }

        }else {
            holder.itemFindoutDistance.setText("暂无距离");
        }
                holder.itemFindoutAddress.setText(mDatas.get(position).getAddress());
        holder.itemFindoutTime.setText(ZZDate.getDateToString(mDatas.get(position).getCreatetime()));

      }

    @Override
    public int getItemCount() {
        // Null-safe, so clear() yields an empty list instead of a crash.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Inner (non-static) class, so its click handler can read the adapter's current
     * onItemClickListener.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder   implements View.OnClickListener {

        TextView itemFindoutName;
        CircleImageView itemFindoutIcon;
        TextView itemFindoutTables;
        TextView itemFindoutNumber;
        ImageView itemFindoutTable;
        ImageView itemFindoutImg;
        TextView itemFindoutTitle;
        TextView itemFindoutContent;
        TextView itemFindoutDistance;
        TextView itemFindoutAddress;
        TextView itemFindoutTime;
        TextView hintMore;
        View view_home;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are silently ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
