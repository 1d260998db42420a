/*
 * Shows ShopActivityBean.DataBean entries as rows of the item_item_merchant layout, each with an
 * icon picked from the entry's type and the entry's title as text. The ZZListAdapter base supplies
 * the list and asks for the layout id and a holder. The holder's initView looks up the views and
 * its setUpView fills them.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.bean.ShopActivityBean;

import java.util.List;

public class ActivityMerchanrtItemAdapter extends ZZListAdapter<ShopActivityBean.DataBean> {

    public ActivityMerchanrtItemAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_item_merchant;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            ImageView itemItemMerchantImg;
            TextView itemItemMerchantContent;

            @Override
            public void initView(View view) {
                itemItemMerchantImg = (ImageView) view.findViewById(R.id.item_item_merchant_img);
                itemItemMerchantContent = (TextView) view.findViewById(R.id.item_item_merchant_content);
            }

            @Override
            public void setUpView(int position) {
                ShopActivityBean.DataBean dataBean=list.get(position);
                // Type "1" selects the icon_lunch picture. Any other value, including null (equals
                // is called on the literal), falls to icon_findout_pings.
                if ("1".equals(dataBean.getType())){
                    itemItemMerchantImg.setImageResource(R.mipmap.icon_lunch);
                }else {
                    itemItemMerchantImg.setImageResource(R.mipmap.icon_findout_pings);
                }

                itemItemMerchantContent.setText(dataBean.getTitle());
            }
        };
    }
}
