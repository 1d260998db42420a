/*
 * Supplies the three pages of the my-orders pager (all orders, awaiting review and completed),
 * each created once in the constructor and titled from the parallel titleTexts array. getCount
 * reads the title array, so the fragment list and the titles must keep the same length and order.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.elbedor.ui.fragment.MainFragment;

import com.valrotro.yq.activitys.me.fragment.AllOrderFragment;
import com.valrotro.yq.activitys.me.fragment.FinishOrderFragment;
import com.valrotro.yq.activitys.me.fragment.WaitPjOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心  -我的订单
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {
    List<MainFragment> fragments = new ArrayList<>();
    private String[] titleTexts = new String[]{"全部订单", "待评价", "已完成"};

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new AllOrderFragment());
        fragments.add(new WaitPjOrderFragment());
        fragments.add(new FinishOrderFragment());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleTexts[position];
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter's default id is the position itself.
        return super.getItemId(position);
    }

    @Override
    public MainFragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return titleTexts.length;
    }
}
