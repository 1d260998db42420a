/*
 * Shows the user's activities as swipeable tabs. onCreate inflates a layout that has a title bar,
 * a TabPageIndicator and a ViewPager, binds them, sets the title, and then connects the pager to
 * an ActivePagerAdapter. Calling setViewPager hands that pager to the indicator. Other screens
 * open it through the static startActivity helper.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.adapter.ActivePagerAdapter;
import com.valrotro.yq.util.TransformUtil;
import com.valrotro.yq.view.TabPageIndicator;

/**
 * 我的活动
 */
public class MyActiveActivity extends MainActivity {

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;

    @Bind(R.id.tab_order)
    TabPageIndicator tabOrder;
    @Bind(R.id.vp_order)
    ViewPager vpOrder;

    ActivePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout MyCollectionActivity inflates; the two screens differ only in
        // title and adapter.
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        // Both setup steps rely on the fields ButterKnife.bind has just filled, so they must
        // follow it.
        initView();
        setTabPagerIndicator();
    }

    private void initView(){
        textTitleTopTitle.setText("我的活动");

    }

    private void setTabPagerIndicator() {
        FragmentManager fm = getSupportFragmentManager();
        // The adapter gets the support FragmentManager, so its pages are support-library fragments
        // owned by this activity.
        adapter = new ActivePagerAdapter(fm);
        // The pager gets its adapter before it is handed to tabOrder, so the pager already has its
        // pages when the indicator receives it.
        vpOrder.setAdapter(adapter);
        tabOrder.setViewPager(vpOrder);
        tabOrder.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        tabOrder.setDividerColor(getResources().getColor(R.color.background));
        // The divider padding is given as 10 dp and converted to pixels for the current screen
        // density.
        tabOrder.setDividerPadding(TransformUtil.convertDpToPixel(this, 10));
        tabOrder.setIndicatorColor(getResources().getColor(R.color.color_FF9600));
        tabOrder.setTextColorSelected(getResources().getColor(R.color.color_FF9600));
        tabOrder.setTextColor(getResources().getColor(R.color.text444));
        // The underline height is passed as a raw 2, without the dp conversion used for the
        // divider padding.
        tabOrder.setUnderlineHeight(2);
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context, MyActiveActivity.class);
        context.startActivity(intent);
    }
}
