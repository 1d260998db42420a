/*
 * List adapter for saved articles: each row shows the article's title, its info text and its
 * creation time formatted as year, month and day by ZZDate. It also carries a settable no-argument
 * click callback for the screen that owns the list.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZDate;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.CollectionArticleBean;

import java.util.List;

/**
 * 收藏的文章
 */

public class CollectionArticleAdapter extends ZZListAdapter<CollectionArticleBean> {

    public CollectionArticleAdapter(Context context) {
        super(context);
    }

    public CollectionArticleAdapter(Context context, List<CollectionArticleBean> list) {
        super(context, list);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.item_collection_airtcle;
    }

    @Override
    protected ZZListAdapter.ViewHolder getTag() {
        return new ZZListAdapter.ViewHolder() {

            TextView title;//文章标题
            TextView info;//文章内容
            TextView date;//文章时间

            // The three views are looked up in the item_collection_airtcle layout, so these ids
            // must exist there.
            @Override
            public void initView(View view) {
                title = view.findViewById(R.id.tv_article_tile);
                info = view.findViewById(R.id.tv_article);
                date = view.findViewById(R.id.tv_date);
            }

            @Override
            public void setUpView(final int position) {
                // All three texts are written on every bind, so a reused row shows only the
                // current article.
                title.setText(list.get(position).getTitle());
                info.setText(list.get(position).getInfo());
                date.setText(ZZDate.getYearMonDay(list.get(position).getCreatetime()));
            }
        };
    }

    /**
     * Public and settable through setOnclickListener; it stays null until a caller sets it.
     */
    public OnclickListener onclickListener;//点击事件

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {
        void onclick();
    }
}
