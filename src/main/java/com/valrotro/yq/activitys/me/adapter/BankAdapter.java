/*
 * List adapter that shows each bank's name in an item_bank row; the holder looks up tv_bank_name
 * once in initView, and setUpView writes the name for the bound position.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.BankBean;

import java.util.List;

/**
 * 选择银行卡的适配器
 */

public class BankAdapter extends ZZListAdapter<BankBean.DataBean> {

    public BankAdapter(Context context) {
        super(context);
    }

    public BankAdapter(Context context, List<BankBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_bank;
    }

    @Override
    protected ZZListAdapter.ViewHolder getTag() {
        return new ZZListAdapter.ViewHolder() {
            TextView bankName;

            @Override
            public void initView(View view) {
                bankName = view.findViewById(R.id.tv_bank_name);
            }

            @Override
            public void setUpView(int position) {
                ZZUtil.log("22222222222" + list.get(position).getName());
                // Each bind overwrites the text, so a recycled row never keeps the previous bank's
                // name.
                bankName.setText(list.get(position).getName());
            }
        };
    }
}
