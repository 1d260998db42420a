/*
 * Lists ticket types for a pop-up, one item_pop_ticiket row per TicketTypeBean. The holder looks
 * up its single name view once in initView, and setUpView fills it from the bean's name.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.TicketTypeBean;

import java.util.List;

public class PopAdapter extends ZZListAdapter<TicketTypeBean> {

    public PopAdapter(Context context, List<TicketTypeBean> list) {
        super(context, list);

    }

    public PopAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_pop_ticiket;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            TextView name;

            @Override
            public void initView(View view) {
                name = (TextView) view.findViewById(R.id.tv_name);
            }

            @Override
            public void setUpView(final int position) {
                // Each bind logs the name through ZZUtil.log before showing it, so scrolling logs
                // one line per row bound.
                ZZUtil.log(list.get(position).getName());
                name.setText(list.get(position).getName());
            }
        };
    }
}
