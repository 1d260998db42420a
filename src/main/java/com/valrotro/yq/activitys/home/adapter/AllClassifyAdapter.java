/*
 * Shows category groups in a RecyclerView: each row shows a group's name and image and embeds a
 * MyGridView whose ItemAllClassifyAdapter holds the group's child entries. Grid taps and the
 * binding of the last row are reported to the owner through the Handler given to the constructor,
 * as Message objects with what set to 17 or 18. The click listeners read mDatas by the captured
 * row position when a tap happens, so they see the list as it is then, not as it was at bind time.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.AllClassifyBean;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.UtilHelper;
import com.valrotro.yq.view.MyGridView;

import java.util.List;

public class AllClassifyAdapter extends RecyclerView.Adapter<AllClassifyAdapter.ViewHolder> {
    /**
     * Category groups being shown. The field is null after clear, which getItemCount treats as
     * zero rows.
     */
    private List<AllClassifyBean.DataBeanX> mDatas;
    private Context context;
    private LayoutInflater inflater;
    private Handler handler;
    public interface OnItemClickListener {

        public void onItemClick(View p0, int p1);

        public void onItemViewClick(View p0, int p1, boolean p2);

        public void onItemViewLongClick(View p0, int p1);

        public void onItemfooterClick(TextView p0, int p1);

    }

    /**
     * Both setters store their listener in this one field, so the later call replaces the earlier
     * one.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AllClassifyAdapter(List<AllClassifyBean.DataBeanX> mDatas, Context context, Handler handler) {
        this.mDatas = mDatas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    public void set(List<AllClassifyBean.DataBeanX> mData){
        this.mDatas=mData;
        notifyDataSetChanged();
    }

    public void clear() {
        this.mDatas = null;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list object in place. The list given to set or the constructor must
     * therefore be mutable and non-null, and add cannot directly follow clear.
     */
    public void add(List<AllClassifyBean.DataBeanX> mData) {
        this.mDatas.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_all_classify, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTitle.setText(mDatas.get(position).getName());
        if (!TextUtils.isEmpty(mDatas.get(position).getImg())) {
            // The image is fetched as a Bitmap into a SimpleTarget and set on iconImg by hand.
            // When the value is empty, no load starts and iconImg keeps whatever it showed before.
            Glide.with(context).asBitmap().load(mDatas.get(position).getImg()).apply(UtilHelper.Options()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    holder.iconImg.setImageBitmap(resource);
                }
            });
        }

        // Hands the group's children and 1 to the grid's adapter. The listener below reads the
        // same child list by grid position.
        holder.adapter.set(mDatas.get(position).getData(), 1);
        // The row position is copied into pos because the callback's own position parameter
        // shadows it and holds the tapped grid cell instead.
        final int pos = position;
        holder.recClassify.setTag(position);
        holder.recClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logg.e(position + "点击");
                //更多按钮
                if (position == 11&&mDatas.get(pos).getType()==1) {
                    holder.adapter.setType(2);
                    mDatas.get(pos).setType(2);

                }else {
                    Message message = new Message();
                    message.what = 17;
                    message.obj=mDatas.get(pos).getData().get(position);
                    handler.sendMessage(message);
                }
            }
        });

        // Binding the final row, for example position 9 of 10, sends what 18 with no payload. This
        // happens on every bind of that row, not just the first.
        if (position==mDatas.size()-1){
            Message message = new Message();
            message.what = 18;
            handler.sendMessage(message);
        }
    }


    @Override
    public int getItemCount() {
        // Zero rows while mDatas is null, so the list can be cleared without an exception here.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Each holder owns one ItemAllClassifyAdapter, attached to its grid in the constructor;
     * binding only replaces that adapter's data.
     */
    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        @Bind(R.id.icon_img)
        ImageView iconImg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.lin_title)
        LinearLayout linTitle;
        @Bind(R.id.rec_classify)
        MyGridView recClassify;
        ItemAllClassifyAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapter = new ItemAllClassifyAdapter(context);
            recClassify.setAdapter(adapter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;

    }

}
