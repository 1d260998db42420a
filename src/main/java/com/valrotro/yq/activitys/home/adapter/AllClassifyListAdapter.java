/*
 * Shows category groups in an AdapterView, each row with a name, an image and a nested MyGridView
 * filled by its own ItemAllClassifyAdapter. getView reuses rows through a Holder stored in the
 * view's tag. The holder's constructor binds the grid with ButterKnife and attaches the inner
 * adapter, and getView then fills the other views and the data for the position.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.AllClassifyBean;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.UtilHelper;
import com.valrotro.yq.view.MyGridView;

import java.util.List;

public class AllClassifyListAdapter extends BaseAdapter {
    private List<AllClassifyBean.DataBeanX> mDatas;
    private LayoutInflater inflater;
    private Context context;

    public AllClassifyListAdapter(Context context, List<AllClassifyBean.DataBeanX> list) {
        this.mDatas = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;

    }

    @Override
    public int getCount() {
        // No null check here: the list from the constructor or set must not be null.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void set(List<AllClassifyBean.DataBeanX> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final Holder holder;
        if (view == null) {
            // Inflated with a null parent, so the layout's root layout params are not applied
            // against the list.
            view = inflater.inflate(R.layout.item_all_classify, null);
            // The Holder constructor runs ButterKnife.bind, which needs rec_classify in this row.
            // The three views below are looked up by hand because only recClassify carries @Bind.
            holder = new Holder(view);
            holder.iconImg = (ImageView) view.findViewById(R.id.icon_img);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.linTitle = (LinearLayout) view.findViewById(R.id.lin_title);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // For a position past the end of the list, nothing is set and the row is returned with
        // whatever content it already had.
        if (position < mDatas.size()) {
            holder.tvTitle.setText(mDatas.get(position).getName());
            if (!TextUtils.isEmpty(mDatas.get(position).getImg())) {
                Glide.with(context).load(mDatas.get(position).getImg()).apply(UtilHelper.Options())
                        .listener(new GlideImageView(holder.iconImg)).into(holder.iconImg);
            } else {
                // Clearing cancels any pending load into the recycled iconImg, so that load cannot
                // overwrite the default picture set next.
                Glide.with(context).clear(holder.iconImg);
                holder.iconImg.setImageResource(R.mipmap.default_pic);
                holder.iconImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            // Hands the group's child entries and 1 to the inner grid adapter.
            holder.adapter.set(mDatas.get(position).getData(), 1);
        }

        return view;
    }

    class Holder {
        ImageView iconImg;
        TextView tvTitle;
        LinearLayout linTitle;
        @Bind(R.id.rec_classify)
        MyGridView recClassify;
        ItemAllClassifyAdapter adapter;

        public Holder(View view) {

            ButterKnife.bind(this, view);
            adapter = new ItemAllClassifyAdapter(context);
            recClassify.setAdapter(adapter);
        }

    }
}
