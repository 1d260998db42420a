/*
 * Binds order rows into item_order with a square image, the price with a ￥ prefix, the title, the
 * creation date and a status label. Completed orders not yet commented on also get a comment
 * button, whose tap goes to OnclickListener with the row position, so the listener must be set
 * before such rows can be tapped.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZWebImage;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.OrderBean;
import com.valrotro.yq.util.UtilHelper;

import java.util.List;

/**
 * 订单
 */
public class OrderAdapter extends ZZListAdapter<OrderBean> {
    ZZWebImage zzWebImage;
    int type = 0;

    /**
     * Takes the rows directly; type stays 0 and no ZZWebImage is created.
     */
    public OrderAdapter(Context context, List<OrderBean> list) {
        super(context, list);
    }


    /**
     * Starts with no rows, creates the ZZWebImage loader and stores type.
     */
    public OrderAdapter(Context context, int type) {
        super(context);
        zzWebImage = new ZZWebImage(context);
        this.type = type;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_order;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            ImageView header;
            TextView money;
            TextView shopname;
            TextView isFinish;
            TextView time;
            TextView tvPlMore;


            @Override
            public void initView(View view) {
                tvPlMore = view.findViewById(R.id.tv_pl_more);
                header = view.findViewById(R.id.img_order);
                money = view.findViewById(R.id.tv_money);
                shopname = view.findViewById(R.id.tv_shop_name);
                isFinish = view.findViewById(R.id.tv_finish);
                time = view.findViewById(R.id.tv_time);
            }

            @Override
            public void setUpView(final int position) {
                UtilHelper.getImgSqure(context, list.get(position).getImg(), header);
                money.setText("￥" + list.get(position).getMoney());
                shopname.setText(list.get(position).getTitle());
                time.setText(ZZDate.getDate(list.get(position).getCreatetime()));
                // Status 1, 2 and 3 map to the labels below. Any other status clears the text.
                switch (list.get(position).getStatus()) {
                    case 1:
                        isFinish.setText("待支付");
                        break;
                    case 2:
                        isFinish.setText("已完成");
                        break;
                    case 3:
                        isFinish.setText("待扫码");
                        break;
                    default:
                        isFinish.setText("");
                        break;
                }
                // The comment button shows only when status is 2 and iscomment is not 1: status 2
                // with iscomment 0 shows it, while status 1 or iscomment 1 hides it. Visibility is
                // set on both paths because row views are reused.
                if (list.get(position).getIscomment() != 1 && list.get(position).getStatus() == 2) {
                    tvPlMore.setVisibility(View.VISIBLE);
                    tvPlMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the position captured at bind time; the listener is replaced
                            // on every bind that shows the button.
                            onclickListener.onclick(position);
                        }
                    });
                }else {
                    tvPlMore.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Receives comment-button taps; set through setOnclickListener.
     */
    public OnclickListener onclickListener;

    /**
     * set listener
     *
     * @param onclickListener
     */
    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {
        /**
         * Called with the position of the order whose comment button was tapped.
         */
        void onclick(int position);
    }
}
