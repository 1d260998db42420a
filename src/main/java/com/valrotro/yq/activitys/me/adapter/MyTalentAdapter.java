/*
 * Lists at most three talent entries, each a title and an info line from MyTalentBean.RowsBean in
 * item_my_talent. getCount caps the row count and setUpView binds positions below three.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.MyTalentBean;

import java.util.List;

public class MyTalentAdapter extends ZZListAdapter<MyTalentBean.RowsBean> {
    public MyTalentAdapter(Context context) {
        super(context);
    }

    public MyTalentAdapter(Context context, List<MyTalentBean.RowsBean> list) {
        super(context, list);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.item_my_talent;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {

            TextView tvMyTalentName;
            TextView tvMyTalentContent;

            @Override
            public void initView(View view) {
                tvMyTalentName = view.findViewById(R.id.tv_my_talent_name);
                tvMyTalentContent = view.findViewById(R.id.tv_my_talent_content);
            }

            @Override
            public void setUpView(int position) {
                // A list adapter is asked only for positions below getCount, which is at most 3,
                // so every shown row passes this check.
                if (position < 3) {
                    tvMyTalentName.setText(list.get(position).getTitle());
                    tvMyTalentContent.setText(list.get(position).getInfo());
                }
            }
        };
    }

    // 最多显示3条
    @Override
    public int getCount() {
        // A null list gives 0 rows; a list of 5 gives 3 and a list of 2 gives 2.
        if (list != null){
            return  list.size() < 3 ? list.size():3;
        }else {
            return 0;
        }

    }
}
