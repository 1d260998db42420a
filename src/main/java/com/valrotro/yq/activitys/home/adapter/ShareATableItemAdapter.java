/*
 * Fills the nested rows inside each ShareATableAdapter row. Each holder finds its single ImageView
 * once in initView and sets it to the same fixed image in setUpView, whatever the position or list
 * content.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.valrotro.yq.R;

import java.util.List;

public class ShareATableItemAdapter extends ZZListAdapter {

    public ShareATableItemAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_item_share_a_table;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            ImageView itemItemShareATableImg;
            @Override
            public void initView(View convertView) {
                itemItemShareATableImg = (ImageView) convertView.findViewById(R.id.item_item_share_a_table_img);
            }

            @Override
            public void setUpView(int position) {
                itemItemShareATableImg.setImageResource(R.mipmap.icon_woman);
            }
        };
    }
}
