/*
 * Shows the share-table detail screen. It makes the status bar translucent, binds its views, sets
 * the page title and fills a horizontal strip of users. The user list is built locally as ten
 * UserBean entries with generated names, not from incoming data. startActivity launches the screen
 * with no extras. The other bound text fields keep whatever the layout defines.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.adapter.UserAdapter;
import com.valrotro.yq.activitys.me.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 拼桌详情
 */
public class ShareTableDetailActivity extends MainActivity {
    /**
     * Created in initView over the local user list and kept only as a reference to what the
     * recycler shows.
     */
    UserAdapter adapter;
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
    @Bind(R.id.tv_property5)
    TextView tvProperty5;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rec_datailed_user)
    RecyclerView recDatailedUser;
    @Bind(R.id.img_p_datailed)
    ImageView imgPDatailed;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_title_top)
    TextView tvTitleTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_table_detai);
        //设置沉浸式状态栏
        StatusBarCompat.translucentStatusBar(this,true);
        // Must follow setContentView so the ids resolve, and precede initView, which uses
        // tvTitleTop and recDatailedUser.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleTop.setText("拼桌详情");
        //以下为初始化拼桌用户的信息
        LinearLayoutManager manager=new LinearLayoutManager(this);
        // Horizontal orientation lays the users out in one sideways-scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recDatailedUser.setLayoutManager(manager);

        List<UserBean> list=new ArrayList<>();
        // The loop runs i from 0 to 9, giving ten users whose names end in 0 through 9.
        for (int i = 0; i <10 ; i++) {
            list.add(new UserBean("榴莲怪"+i));
        }
       adapter=new UserAdapter(this,list);
        recDatailedUser.setAdapter(adapter);
    }

    /**
     * Passes no data, which matches initView building its list without reading the intent.
     */
    public static void startActivity(Context mContext){
       Intent intent=new Intent(mContext,ShareTableDetailActivity.class);
        mContext.startActivity(intent);
    }
}
