/*
 * List adapter that inflates item_share_a_table for each row; its view holder binds nothing, so
 * every row shows the layout as inflated.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.View;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.ActiveBean;

import java.util.List;

/**
 * 我参与的活动
 */

public class ActiveAdapter extends ZZListAdapter<ActiveBean>{

    public ActiveAdapter(Context context) {
        super(context);
    }

    public ActiveAdapter(Context context, List<ActiveBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_share_a_table;
    }

    @Override
    protected ZZListAdapter.ViewHolder getTag() {
        return new ZZListAdapter.ViewHolder() {
            @Override
            public void initView(View view) {

            }

            @Override
            public void setUpView(int position) {

            }
        };
    }

    @Override
    public int getCount() {
        // Reports exactly two rows whatever list the adapter holds, so the list shows two copies
        // of the unbound layout.
        return 2;
    }
}
