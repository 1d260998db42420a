/*
 * Shows a store's activity details. onCreate sets the layout and a white status bar, binds the
 * views, and then calls initView. initView reads the "bean" extra, fills a ListView with ten
 * locally built MerchanDatailedBean rows, and makes any row tap open AddShareATableAty. The
 * activity registers itself as the network callback only after initView has run.
 */
package com.valrotro.yq.activitys.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.adapter.ActivityMerchanDatailedAdapter;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;
import com.valrotro.yq.activitys.home.bean.MerchanDatailedBean;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class ActivityMerchantAty extends MainActivity implements MainActivity.NetworkCallback {
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_mercharnt)
    TextView tvMercharnt;
    @Bind(R.id.lv_mercharnt_dataile)
    ListView lvMercharntDataile;
    @Bind(R.id.rel_title)
    RelativeLayout relTitle;

    private HomeMerchartBean.RowsBean rowsBean;
    private ActivityMerchanDatailedAdapter datailedAdapter;
    private MerchanDatailedBean datailedBean;
    private List<MerchanDatailedBean> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏颜色
        setContentView(R.layout.activity_merchant_datailed);
        // The true flag asks StatusBarCompat for dark status bar icons, so they stay visible on
        // the white background.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        initView();
        bindCallback(this);

    }

    private void initView() {
        textTitleTopTitle.setText("店铺活动详细");

        // An alpha of 0.48 draws the label at 48 percent opacity, which dims it relative to the
        // title.
        tvMercharnt.setAlpha(0.48f);

        // The cast requires the extra to be a HomeMerchartBean.RowsBean; any other Serializable
        // throws ClassCastException.
        rowsBean = (HomeMerchartBean.RowsBean) getIntent().getSerializableExtra("bean");

        list = new ArrayList<>();
        // Builds exactly ten rows, and appending i makes each text end in its index, 0 through 9.
        for (int i = 0; i < 10; i++) {
            list.add(new MerchanDatailedBean("了一个Android开源项目库汇总，里面集合了OpenDigg 上的优质的Android开源项目库，方便移动开发人员便捷的找到自己需要的项目工具" + i));
        }
        datailedAdapter = new ActivityMerchanDatailedAdapter(this, list);
        lvMercharntDataile.setAdapter(datailedAdapter);

        lvMercharntDataile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens the same screen with no extras, so position and id do not affect
                // the result.
                startActivity(new Intent(ActivityMerchantAty.this, AddShareATableAty.class));
            }
        });
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {

    }
}
