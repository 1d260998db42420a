/*
 * Shows a detail screen with a horizontal recycler strip and back, agreement and submit controls.
 * onCreate inflates the layout, makes the status bar translucent and binds views. It then runs
 * initView before iniData so the recycler has its horizontal LinearLayoutManager before the
 * adapter is set. onDestroy applies the same white status-bar colour ShareATableAty sets in its
 * onCreate.
 */
package com.valrotro.yq.activitys.home.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.adapter.ShareATableDatailedAdapter;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class ShareATableDataileAty extends MainActivity {

    @Bind(R.id.datailed_back)
    ImageView datailedBack;
    @Bind(R.id.tv_datailed_time)
    TextView tvDatailedTime;
    @Bind(R.id.tv_datailed_title)
    TextView tvDatailedTitle;
    @Bind(R.id.tv_property1)
    TextView tvProperty1;
    @Bind(R.id.tv_property2)
    TextView tvProperty2;
    @Bind(R.id.tv_property3)
    TextView tvProperty3;
    @Bind(R.id.tv_property4)
    TextView tvProperty4;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rec_datailed_user)
    RecyclerView recDatailedUser;
    @Bind(R.id.img_p_datailed)
    ImageView imgPDatailed;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.bt_sumbilt)
    Button btSumbilt;

    private List<HomeMerchartBean> homeMerchartBeans;
    ShareATableDatailedAdapter shareATableDatailedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_a_table_datailed);
        qiu.niorgai.StatusBarCompat.translucentStatusBar(this, true);
        ButterKnife.bind(this);
        initView();
        iniData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This StatusBarCompat is written fully qualified because the imported class of the same
        // simple name comes from a different library.
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
    }

    /**
     * Creates the backing list and hands it to ShareATableDatailedAdapter. The recycler relies on
     * the layout manager set in initView to lay out whatever items the list holds.
     */
    private void iniData() {
        homeMerchartBeans = new ArrayList<>();
        for (int i=0;i<10;i++){

        }
        shareATableDatailedAdapter = new ShareATableDatailedAdapter(this,homeMerchartBeans);
        recDatailedUser.setAdapter(shareATableDatailedAdapter);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recDatailedUser.setLayoutManager(linearLayoutManager);
    }

    /**
     * Back finishes the activity. Submit only shows a short toast and reads nothing from the
     * views.
     */
    @OnClick({R.id.datailed_back, R.id.tv_agreement, R.id.bt_sumbilt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.datailed_back:
                finish();
                break;
            case R.id.tv_agreement:
                break;
            case R.id.bt_sumbilt:
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
