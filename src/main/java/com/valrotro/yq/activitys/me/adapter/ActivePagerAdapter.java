/*
 * Pager adapter for two tabs titled by titleTexts, each backed by its own SendActiveFragment
 * created once in the constructor and returned by position.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.elbedor.ui.fragment.MainFragment;

import com.valrotro.yq.activitys.me.fragment.SendActiveFragment;

import java.util.ArrayList;
import java.util.List;

/**
* 活动/圈子
*/

public class ActivePagerAdapter extends FragmentPagerAdapter{

    /**
     * getCount reads this array's length, so the fragments list must hold one fragment per title,
     * in the same order.
     */
    private String titleTexts[] = new String[] { "我发起的", "我参与的" };

    List<MainFragment> fragments=new ArrayList<>();
    public ActivePagerAdapter(FragmentManager fm) {
        super(fm);

        fragments.add(new SendActiveFragment());
        fragments.add(new SendActiveFragment());
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titleTexts[position];
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public MainFragment getItem(int position) {
        // Returns the instance built in the constructor rather than creating a new fragment.
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return titleTexts.length;
    }

}
