/*
 * Shows merchant search results in a list through ZZListAdapter. getLayoutResource names the row
 * layout, and getTag returns a holder. The holder's initView finds the row's views once, and its
 * setUpView fills them for a position from the inherited list and context. Each row shows a
 * picture, title, like count, star score and distance line.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;
import com.valrotro.yq.util.UtilHelper;
import com.valrotro.yq.view.RatingBar;

import java.text.DecimalFormat;
import java.util.List;

public class SearchAdapter extends ZZListAdapter<HomeMerchartBean.RowsBean> {
    public SearchAdapter(Context context, List list) {
        super(context, list);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.item_search;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            RatingBar rarItemStar;
            ImageView imgSearch;
            TextView tvZanNum,searchName,tvAddress;
            @Override
            public void initView(View view) {
                imgSearch=(ImageView) view.findViewById(R.id.img_search);
                searchName=(TextView) view.findViewById(R.id.search_name);
                tvZanNum=(TextView) view.findViewById(R.id.tv_zan_num);
                tvAddress=(TextView) view.findViewById(R.id.tv_address);
                rarItemStar=(RatingBar) view.findViewById(R.id.rar_item_star);

            }

            @Override
            public void setUpView(int position) {
                // An empty image URL clears any pending load into the reused view, and no
                // placeholder is set here.
                HomeMerchartBean.RowsBean rowsBean=list.get(position);
                if (!TextUtils.isEmpty( rowsBean.getImg() )){
                    Glide.with( context ).load( rowsBean.getImg() ).apply(UtilHelper.Options()).into(imgSearch);
                }else {
                    Glide.with( context ).clear(imgSearch);
                }
                searchName.setText( rowsBean.getTitle() );
                tvZanNum.setText( rowsBean.getZannum() );
                // The score is halved for the stars, e.g. "7" gives 3.5. Non-numeric text makes
                // parseFloat throw.
                if (!TextUtils.isEmpty( rowsBean.getAvgscore() )){
                    rarItemStar.setStar( Float.parseFloat( rowsBean.getAvgscore() )/2 );

                }else {
                    rarItemStar.setStar( 0f );
                }
                    // Distance is read as metres and shown with a "距离" prefix. Values of 1000 or
                    // more switch to km, so 1000 shows "1.0km" and 640 shows "640.0m", and there
                    // is no upper cap. A missing distance shows a fixed no-distance text.
                    if (!TextUtils.isEmpty(  list.get(position).getDistance() )){
                        double dis=Double.parseDouble(  list.get(position).getDistance() );
                        if (dis>=1000){
                            tvAddress.setText( "距离  "+new DecimalFormat("#.0").format(dis/1000)+"km" );
                        }else {
                            tvAddress.setText( "距离  "+new DecimalFormat("#.0").format(dis)+"m" );
                        }
                    }else {
                        tvAddress.setText( "暂无距离" );
                    }

            }
        };
    }
}
