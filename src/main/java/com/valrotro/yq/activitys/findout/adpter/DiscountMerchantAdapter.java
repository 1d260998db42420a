/*
 * Binds coupon rows for a ZZListAdapter base class, which supplies list and context and drives the
 * holder through initView and then setUpView. Each row shows an explanation text, a merchant
 * image, an amount parsed from the value string and an end date. Each row also has a button whose
 * look depends on whether the coupon was received. Pressing the button does not act here: it posts
 * a message carrying the row's bean to the Handler given through setHanlder, so that handler must
 * be set before any tap.
 */
package com.valrotro.yq.activitys.findout.adpter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZDate;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.bean.DiscountMerchantBean;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.Lutil;
import com.valrotro.yq.util.UtilHelper;

public class DiscountMerchantAdapter extends ZZListAdapter<DiscountMerchantBean.DataBean> {
    public DiscountMerchantAdapter(Context context) {
        super(context);
    }
    /**
     * Receives a message with what = 17 and the tapped row's bean as obj.
     */
    private Handler handler;
    public void setHanlder(Handler hanlder){
        this.handler=hanlder;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_discount_merchant;
    }

    @Override
    protected ViewHolder getTag() {
        // A fresh anonymous holder per created row. Its fields keep that row's views between
        // binds.
        return new ViewHolder() {
           TextView tvMoney;
           TextView tvHintMoney;
           TextView tvHintDate;
           ImageView img_mer;
           Button btSumbilt;
            @Override
            public void initView(View view) {
             tvMoney=(TextView)view.findViewById(R.id.tv_money);
                tvHintMoney=(TextView)view.findViewById(R.id.tv_hint_money);
                tvHintDate=(TextView)view.findViewById(R.id.tv_hint_date);
                img_mer=(ImageView)view.findViewById(R.id.img_mer);
                btSumbilt=(Button)view.findViewById(R.id.bt_sumbilt);
            }

            @Override
            public void setUpView(int position) {
               final  DiscountMerchantBean.DataBean dataBean=list.get(position);

                tvHintMoney.setText(dataBean.getValexplain());
                // receive must be non-null. The value "0" gives a selected button with the first
                // label in white text. Any other value gives an unselected button with the second
                // label in grey.
                if (dataBean.getReceive().equals("0")){
                    btSumbilt.setSelected(true);
                    btSumbilt.setText("领取");
                    btSumbilt.setTextColor(context.getResources().getColor(R.color.white));
                }else {
                    btSumbilt.setSelected(false);
                    btSumbilt.setText("已领取");
                    btSumbilt.setTextColor(context.getResources().getColor(R.color.color_888888));
                }
                Glide.with(context).load(dataBean.getImg())
                        .apply(UtilHelper.Options()).listener(new GlideImageView(img_mer))
                     .into(img_mer);
            // Cleared first so that a recycled row never keeps the previous amount. An amount is
            // shown only for type "1" with a value of at least two bar-separated parts. For
            // example "a|50" splits to ["a","50"] and shows "50" followed by the suffix.
            tvMoney.setText("");
            if (dataBean.getType().equals("1")&&!TextUtils.isEmpty(dataBean.getVal())){
            String [] vals=dataBean.getVal().split("\\|");
                if (vals.length>=2){
                 tvMoney.setText(vals[1]+"优惠券");
                }
            }
            // The end time is shown only when it is numeric. Otherwise the date text is
            // cleared.
            tvHintDate.setText("");
            if(Lutil.isNumber(dataBean.getGiveendtime())) {
                tvHintDate.setText(ZZDate.getDateToString(dataBean.getGiveendtime()));
            }

		        // The bean is also stored as the button's tag. A new listener replaces the
		        // previous one on each bind, so a reused row always posts its current bean.
		        btSumbilt.setTag(dataBean);
		        btSumbilt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = new Message();
                        message.what = 17;
                        message.obj = dataBean;
                        handler.sendMessage(message);
                    }
		        });

	      }
        };
    }
}
