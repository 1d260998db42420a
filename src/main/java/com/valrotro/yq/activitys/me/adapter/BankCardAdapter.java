/*
 * List adapter for the user's bank cards: each row shows the bank name, the card's last four
 * digits and a selection icon marked when the card's status is 2. Tapping the icon changes nothing
 * here; it sends message 37 carrying that row's card bean to the Handler given to the constructor,
 * and the Handler's owner sets the default card.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZWebImage;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.BankCardBean;

import java.util.List;

/**
 * 选择银行卡
 */

public class BankCardAdapter extends ZZListAdapter<BankCardBean.DataBean> {

    /**
     * Receives message 37 from row taps; only the (Context, Handler) constructor assigns it.
     */
    private Handler handler;

    public BankCardAdapter(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        this.zzWebImage = new ZZWebImage(context);
    }

    public BankCardAdapter(Context context, List<BankCardBean.DataBean> list) {
        super(context, list);
    }

    ZZWebImage zzWebImage;

    @Override
    protected int getLayoutResource() {
        return R.layout.item_bank_manage;
    }

    @Override
    protected ZZListAdapter.ViewHolder getTag() {
        return new ViewHolder() {

            ImageView bankCardSelected;
            TextView bankcardName;//银行卡
            TextView bankCardEndNumber;// 银行卡末尾4位

            @Override
            public void initView(View view) {
                bankCardSelected = view.findViewById(R.id.img_select_bank);
                bankCardEndNumber = view.findViewById(R.id.tv_bank_end_number);
                bankcardName = view.findViewById(R.id.tv_bank_name);
            }

            @Override
            public void setUpView(final int position) {
                // Status 2 marks the card as selected; any other status shows the icon unselected.
                bankCardSelected.setSelected(list.get(position).getStatus()==2);
                bankcardName.setText(list.get(position).getBankname());
                // Takes the final four characters of the card number, e.g. "6222020000001234"
                // shows "1234"; a number shorter than four characters makes substring throw.
                bankCardEndNumber.setText( list.get(position).getBankcard().substring(list.get(position).getBankcard().length()-4,list.get(position).getBankcard().length()));

                bankCardSelected.setTag(position);
                // A new listener is set on every bind, so a recycled row reports the position it
                // currently shows.
                bankCardSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //设置默认银行卡
                        Message message = new Message();
                        message.what = 37;
                        message.obj = list.get(position);
                        handler.sendMessage(message);

                    }
                });
            }
        };
    }
}
