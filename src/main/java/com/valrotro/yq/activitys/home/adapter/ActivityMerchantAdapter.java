/*
 * Lays out HomeMerchartBean rows with the item_activity_merchant layout, each holding an icon,
 * three text views and a nested ListView. On every bind, the row's nested ListView gets a new
 * ActivityMerchanrtItemAdapter, so drawing of the inner rows is handed to that class and its
 * ShopActivityBean.DataBean handling.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;

import java.util.List;

public class ActivityMerchantAdapter extends ZZListAdapter {

    private List<HomeMerchartBean> lists;

    public ActivityMerchantAdapter(Context context, List list) {
        super(context, list);
        this.lists = list;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_activity_merchant;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            ListView itemMercharntListview;
            ImageView itemMercharntIcon;
            TextView itemMercharntName;
            TextView itemMercharntSynopsis;
            TextView itemMerchartAddress;

            @Override
            public void initView(View view) {
                itemMercharntIcon = (ImageView) view.findViewById(R.id.item_mercharnt_icon);
                itemMercharntName = (TextView) view.findViewById(R.id.item_mercharnt_name);
                itemMercharntSynopsis = (TextView) view.findViewById(R.id.item_mercharnt_synopsis);
                itemMerchartAddress = (TextView) view.findViewById(R.id.item_merchart_address);
                itemMercharntListview = (ListView) view.findViewById(R.id.item_mercharnt_listview);
            }

            @Override
            public void setUpView(int position) {
                // The nested adapter receives the whole list from the base class, not the entry at
                // this position. A fresh adapter replaces the previous one each time the row is
                // bound.
                ActivityMerchanrtItemAdapter adapter = new ActivityMerchanrtItemAdapter(context, list);
                itemMercharntListview.setAdapter(adapter);
            }
        };
    }
}
