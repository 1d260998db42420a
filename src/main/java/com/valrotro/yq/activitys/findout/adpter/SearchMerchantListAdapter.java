/*
 * Fills each row of a merchant search list with the merchant title and a distance label. Rows use
 * the itme_findout_merchantlist layout, and the holder caches the row's two text views.
 */
package com.valrotro.yq.activitys.findout.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;

import java.text.DecimalFormat;
import java.util.List;

public class SearchMerchantListAdapter extends ZZListAdapter<HomeMerchartBean.RowsBean> {


    public SearchMerchantListAdapter(Context context, List<HomeMerchartBean.RowsBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.itme_findout_merchantlist;
    }

    @Override
    protected ViewHolder getTag() {
        // The holder keeps its two TextViews after initView; setUpView reads the row at the given
        // position from the adapter's list every time it runs.
        return new ViewHolder() {
            TextView tvMercharntName;
            TextView tvAddress;

            @Override
            public void initView(View v) {
                tvMercharntName = (TextView) v.findViewById(R.id.tv_mercharnt_name);
                tvAddress = (TextView) v.findViewById(R.id.tv_address);
            }

            @Override
            public void setUpView(int position) {
                tvMercharntName.setText(list.get(position).getTitle());

                // TextUtils.isEmpty is true for both null and an empty distance, so either one
                // shows 暂无距离 and skips parsing.
                if (!TextUtils.isEmpty(list.get(position).getDistance())) {
                    double distance = Double.parseDouble(list.get(position).getDistance());
                    // The distance is in meters. 1500 becomes 1.5 and shows 距离  1.5km; 850 shows
                    // 距离  850.0m. The #.0 pattern always prints one decimal and drops a leading
                    // zero, so 0.5 shows as .5m.
                    if (distance >= 1000) {
                        tvAddress.setText("距离  " + new DecimalFormat("#.0")
                                .format(distance / 1000) + "km");
                    } else {
                        tvAddress.setText("距离  " + new DecimalFormat("#.0") .format(distance) + "m");
                    }
                } else {
                    tvAddress.setText("暂无距离");
                }
            }
        };
    }
}
