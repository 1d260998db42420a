/*
 * Pager adapter for the favourites screen with two tabs, merchants then articles, each backed by
 * one fragment built in the constructor and returned by position.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.elbedor.ui.fragment.MainFragment;

import com.valrotro.yq.activitys.me.fragment.CollectionAiticleFragment;
import com.valrotro.yq.activitys.me.fragment.CollectionShopFragment;

import java.util.ArrayList;
import java.util.List;

/**
* 收藏页面
*/

public class CollectionPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles are matched to fragments by index, so this order must follow the order in which the
     * constructor adds the fragments.
     */
    private String titleTexts[] = new String[] { "商家", "文章" };

    List<MainFragment> fragments=new ArrayList<>();
    public CollectionPagerAdapter(FragmentManager fm) {
        super(fm);

        fragments.add(new CollectionShopFragment());
        fragments.add(new CollectionAiticleFragment()	);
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
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        // The tab count comes from the titles, which keeps getItem within the two added fragments.
        return titleTexts.length;
    }

}
