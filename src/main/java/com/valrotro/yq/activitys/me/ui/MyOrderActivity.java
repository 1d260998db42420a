/*
 * Shows the user's orders as swipeable tabbed pages. onCreate sets the layout, binds the annotated
 * fields through ButterKnife, sets the title text, and then wires the pager. An OrderPagerAdapter
 * backed by the support fragment manager feeds the ViewPager, and the TabPageIndicator is linked
 * to that pager and styled. Other screens open it through the static startActivity.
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
import com.valrotro.yq.activitys.me.adapter.OrderPagerAdapter;
import com.valrotro.yq.util.TransformUtil;
import com.valrotro.yq.view.TabPageIndicator;

public class MyOrderActivity extends MainActivity {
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
    OrderPagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout. initView and setTabPagerIndicator use these fields, so they run after it.
        ButterKnife.bind(this);
        initView();
        setTabPagerIndicator();
    }

    private void initView() {
        textTitleTopTitle.setText("我的订单");
    }
    private void setTabPagerIndicator() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new OrderPagerAdapter(fragmentManager);
        vpOrder.setAdapter(adapter);
        tabOrder.setViewPager(vpOrder);
        tabOrder.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        tabOrder.setDividerColor(getResources().getColor(R.color.background));
        // The 10 dp divider padding is converted to pixels for the screen density, while the
        // underline height of 2 is passed as is.
        tabOrder.setDividerPadding(TransformUtil.convertDpToPixel(this,10f));
        tabOrder.setIndicatorColor(getResources().getColor(R.color.color_FF9600));
        tabOrder.setTextColorSelected(getResources().getColor(R.color.color_FF9600));
        tabOrder.setTextColor(getResources().getColor(R.color.text444));
        tabOrder.setUnderlineHeight(2);
    }
    /**
     * Builds an intent with no extras, so a caller only needs a context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context,MyOrderActivity.class);
        context.startActivity(intent);
    }
}
