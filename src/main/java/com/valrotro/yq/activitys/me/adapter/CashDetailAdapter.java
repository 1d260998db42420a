/*
 * List adapter for balance records: each bind rounds the balance and amount strings to two
 * decimals, formats the creation time as a date, and uses btype both to label the row as expense
 * or income and to sign the amount.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZValidator;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.CashDetailBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 提现明细的适配器
 *
 */

public class CashDetailAdapter extends ZZListAdapter<CashDetailBean> {

    public CashDetailAdapter(Context context) {
        super(context);
    }

    public CashDetailAdapter(Context context, List<CashDetailBean> list) {
        super(context, list);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.item_cash_detail;
    }

    @Override
    protected ZZListAdapter.ViewHolder getTag() {
        return new ZZListAdapter.ViewHolder() {

            TextView payType;//支付类型
            TextView time;//支付时间
            TextView banlance;//余额
            TextView record;//记录

            @Override
            public void initView(View view) {
                payType = view.findViewById(R.id.tv_pay_type);
                time = view.findViewById(R.id.tv_pay_time);
                banlance = view.findViewById(R.id.tv_cash);
                record = view.findViewById(R.id.tv_record);
            }

            @Override
            public void setUpView(final int position) {
                // Both values default to 0, so an empty balance or amount shows as 0.0 and skips
                // the BigDecimal parse.
                double banlanceD = 0;
                double moneyD = 0;
                if (ZZValidator.isNotEmpty(list.get(position).getBalance())) {
                    // BigDecimal is built from the string, so rounding is exact: "12.345" becomes
                    // 12.35 with HALF_UP, while a non-numeric string throws NumberFormatException.
                    BigDecimal bg = new BigDecimal(list.get(position).getBalance());
                    banlanceD = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                if (ZZValidator.isNotEmpty(list.get(position).getMoney())) {
                    BigDecimal bg1 = new BigDecimal(list.get(position).getMoney());
                    moneyD = bg1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }

                time.setText(ZZDate.getYearMonDay(list.get(position).getCreatetime()));
                payType.setText(list.get(position).getBtype() == 0 ? "支出" : "收入");
                // The rounded double is printed as it is, so trailing zeros drop: "10" shows as
                // 10.0 and "12.30" as 12.3.
                banlance.setText(banlanceD + "");
                // btype 0 means an expense shown with a minus, e.g. amount "5.005" gives "-5.01";
                // any other btype is income and gets a plus.
                record.setText(list.get(position).getBtype() == 0 ? "-" + moneyD : "+" + moneyD);


            }
        };
    }
}
