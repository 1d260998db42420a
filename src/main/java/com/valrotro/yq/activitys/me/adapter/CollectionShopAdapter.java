/*
 * List adapter for favourited merchants: each bind loads the merchant image through UtilHelper,
 * then shows the title, the average spend after a ￥ sign, the address followed by the distance in
 * km, and a star rating derived from the average score.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZWebImage;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.CollectionShopBean;
import com.valrotro.yq.util.UtilHelper;
import com.valrotro.yq.view.RatingBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 收藏的商家适配器
 */

public class CollectionShopAdapter extends ZZListAdapter<CollectionShopBean> {

    public CollectionShopAdapter(Context context) {
        super(context);
        this.zzWebImage = new ZZWebImage(context);
    }

    public CollectionShopAdapter(Context context, List<CollectionShopBean> list) {
        super(context, list);
        this.zzWebImage = new ZZWebImage(context);
    }

    ZZWebImage zzWebImage;

    @Override
    protected int getLayoutResource() {
        return R.layout.item_collection_shop;
    }

    @Override
    protected ZZListAdapter.ViewHolder getTag() {
        return new ZZListAdapter.ViewHolder() {
            ImageView shopImg;//商家图片
            TextView name;//商家名称
            com.valrotro.yq.view.RatingBar pl;//平台星
            TextView money;// 人均
            TextView address;// 位置+距离

            @Override
            public void initView(View view) {
                // Views come from item_collection_shop; the rating view is the app's own RatingBar
                // class, not the Android widget.
                shopImg = view.findViewById(R.id.img_shop);
                name = view.findViewById(R.id.tv_shop_name);
                money = view.findViewById(R.id.tv_money);
                address = view.findViewById(R.id.tv_address);
                pl = view.findViewById(R.id.star_pf);
            }

            @Override
            public void setUpView(final int position) {
                ZZUtil.log("------------------>" + position);

                UtilHelper.getImgSqure(context, list.get(position).getImg(), shopImg);
                name.setText(list.get(position).getTitle());
                // Shows the average spend as received, e.g. 50 becomes "人均：￥50".
                money.setText("人均："+"￥" + list.get(position).getAvgmoney());
                // The distance is divided by 1000 to give km and rounded HALF_UP to two places,
                // e.g. a quotient of 1.236 shows as "1.24km".
                BigDecimal bigDecimal = new BigDecimal(list.get(position).getDistance() / 1000);
                double distance = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                address.setText(list.get(position).getAddress()  +" "+ distance + "km");

                if (!TextUtils.isEmpty(list.get(position).getAvgscore()+"")){
                    // The "#" pattern rounds the score to a whole number, which is then halved for
                    // the star bar: 7 gives 3.5 stars, and 7.6 rounds to 8, giving 4.0.
                    NumberFormat nf = new DecimalFormat("#");
                    pl.setStar(Float.parseFloat(nf.format(list.get(position).getAvgscore()))/2);
                }




            }
        };
    }

    /**
     * Public click callback set through setOnclickListener; it is null until then.
     */
    public OnclickListener onclickListener;//点击事件

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {
        void onclick();
    }
}
