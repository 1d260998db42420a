/*
 * BaseQuickAdapter for ClassBean.DataBean entries that sets each item's name, loads its image with
 * Glide and sizes its ll_type container to a fifth of a given width. Clicks on ll_type are
 * registered through the base adapter's child click mechanism, and getItemCount caps the list at
 * four.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.elbedor.zzkit.ZZUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.ClassBean;
import com.valrotro.yq.util.UtilHelper;

import java.util.List;

public class ClassTypeAdapter extends BaseQuickAdapter<ClassBean.DataBean, BaseViewHolder> {

    /**
     * Width and context are set only by the width-taking constructor; convert needs both, width
     * for sizing and context for Glide.
     */
    int width;
    Context context;
    public ClassTypeAdapter(int layoutResId, @Nullable List<ClassBean.DataBean> data) {
        super(layoutResId, data);
    }

    public ClassTypeAdapter(@Nullable List<ClassBean.DataBean> data) {
        super(data);
    }

    public ClassTypeAdapter(int layoutResId, Context context,int width) {
        super(layoutResId);
        this.width=width;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        // Reports four items, or fewer when the data holds fewer, so binding reads only entries
        // that exist.
        return Math.min(4, super.getItemCount());
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean.DataBean item) {
        // Width divided by 5, with height -1, which is LayoutParams.MATCH_PARENT. For example, a
        // width of 1080 gives 216 per item, so four items take 864 of it.
        LinearLayout.LayoutParams ll=new LinearLayout.LayoutParams(width/5,-1);
        helper.setText(R.id.tv_name, item.getName());
        ImageView imageView= helper.getView(R.id.img_type);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout ll_type=helper.getView(R.id.ll_type);
        ZZUtil.log("------------------->>"+item.getName());
        ll_type.setLayoutParams(ll);
        // Registers ll_type as a child view whose clicks go to the adapter's child click listener.
        helper.addOnClickListener(R.id.ll_type);
        Glide.with(context).load(item.getImg()).apply(UtilHelper.ClassOptions()).into(imageView);
    }
}
