/*
 * Shows a user's tickets in a ZZListAdapter list built from item_ticket rows. The holder from
 * getTag keeps five TextViews. Its setUpView fills them from the TicketBean at the position: the
 * title, the usage explanation, the end-of-use date after the "有效期至" prefix, the amount taken from
 * val, and a status label.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZDate;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.TicketBean;
import com.valrotro.yq.util.Logg;

import java.util.List;

public class TicketAdapter extends ZZListAdapter<TicketBean> {
    public TicketAdapter(Context context) {
        super(context);
    }

    public TicketAdapter(Context context, List<TicketBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_ticket;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            TextView name;
            TextView condition;
            TextView time;
            TextView money;
            TextView toUse;

            @Override
            public void initView(View view) {
                name = view.findViewById(R.id.tv_ticket_name);
                condition = view.findViewById(R.id.tv_use_environment);
                time = view.findViewById(R.id.tv_use_time);
                money = view.findViewById(R.id.tv_money);
                toUse = view.findViewById(R.id.tv_to_use);
            }

            @Override
            public void setUpView(int position) {
                name.setText(list.get(position).getTitle());
                condition.setText(list.get(position).getValexplain());
                time.setText("有效期至" + ZZDate.getYearMonDay(list.get(position).getUseendtime()));
                // When val contains "|" with a field after it, the second field is shown,
                // e.g. "100|10" shows "10"; otherwise the amount is left empty.
                String[] vals = list.get(position).getVal().split("\\|");
                money.setText(vals.length > 1 ? vals[1] : "");
                Logg.e(list.get(position).getStatus());
                // Status picks the label in order. Any non-empty value other than "2" gives "已使用",
                // so "1" and "3" both land here. Only "2" reaches the second branch and gives
                // "去使用". Null or empty gives "已失效".
                if (!TextUtils.isEmpty(list.get(position).getStatus()) && !"2".equals(list.get(position).getStatus())) {
                    toUse.setText("已使用");
                } else if (!TextUtils.isEmpty(list.get(position).getStatus()) && !"1".equals(list.get(position).getStatus())) {
                    toUse.setText("去使用");
                } else {
                    toUse.setText("已失效");
                }
            }
        };
    }
}
