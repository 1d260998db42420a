/*
 * Shows the discovery tab: a top bar with the stored city and an add button, above a two-page
 * pager with a tab indicator. onCreateView binds the views, pads the top bar by the status bar
 * height, fills the bar from the stored user and city, and builds the pager. It then registers a
 * broadcast receiver on the host activity that keeps the city label and the add button in step
 * with later changes. Taps open the city picker, the add screen or the login screen, and
 * onActivityResult stores a picked city and sends city or refresh broadcasts. Views are released
 * in onDestroyView, but the receiver stays registered until onDestroy.
 */
package com.valrotro.yq.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.fragment.MainFragment;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.FragmentFactory;
import com.valrotro.yq.activitys.findout.fragment.AllFragment;
import com.valrotro.yq.activitys.findout.fragment.ChoicenessFragment;
import com.valrotro.yq.activitys.findout.ui.AddFindOutAtyTest;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.global.Constants;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.StatusBarUtil;
import com.valrotro.yq.util.TransformUtil;
import com.valrotro.yq.view.TabPageIndicator;
import com.valrotro.yq.view.city.CityPickerActivity;

import java.util.ArrayList;
import java.util.List;

public class FindOutFragment extends MainFragment
{
    /**
     * These fields are filled by the generated FindOutFragment$$ViewBinder during ButterKnife.bind
     * and set back to null by unbind.
     */
    @Bind(R.id.lin_top_left)
    LinearLayout linTopLeft;
    @Bind(R.id.tv_left_top)
    TextView tvLeftTop;    //左侧部分
    @Bind(R.id.img_home_option)
    ImageView imgHomeOption;
    @Bind(R.id.img_home_message)
    ImageView imgHomeMessage;
    @Bind(R.id.img_home_messages)
    ImageView imgHomeMessages;
    @Bind(R.id.img_right_top)
    RelativeLayout imgRightTop;
    @Bind(R.id.et_search)
    ImageView etSearch;
    @Bind(R.id.edit_query)
    RelativeLayout editQuery;
    @Bind(R.id.rel_top)
    RelativeLayout relTop;
    @Bind(R.id.findout_tab)
    TabPageIndicator findoutTab;
    @Bind(R.id.vp_findout)
    ViewPager vpFindout;
    /**
     * Registered on the activity in setBraoad and unregistered in onDestroy, so it outlives the
     * bound views between onDestroyView and onDestroy.
     */
    private MyBroadcastReceiverCity myBroadcastReceiverCity;  //广播

    /**
     * Read only in onHiddenChanged. While it is false, each return to visibility rebuilds the
     * pager adapter.
     */
    private boolean isData;
    private BasePagerAdapter basePagerAdapter;
    /**
     * Serves as the request code for the add screen, and onActivityResult also compares the result
     * code against it before sending the refresh broadcast.
     */
    public static final int RESULT_FINDOUT = 0x111;
    //标签标题
    private String[] titles = {"全部", "精选"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Binding has to come first, because every later call reads a bound view, such as relTop
        // in getStatusHight and vpFindout in ininFragmet.
        View view = inflater.inflate(R.layout.fragment_find_out, container, false);
        ButterKnife.bind(this, view);
        StatusBarUtil.setStatusBarColor(getActivity(), R.color.stock_yellow);
        getStatusHight();
        iniData();
        setHasOptionsMenu(true);
        changeStateColoc();
        // Registered only after the views exist, since its handlers write to tvLeftTop and
        // imgRightTop.
        setBraoad();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    private AllFragment allFragment;
    private ChoicenessFragment choicenessFragment;
    private List<Fragment> fragments;

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // A fragment that is shown and hidden does not get a new onCreateView, so the status bar
        // color is reapplied here each time this tab becomes visible.
        if (!hidden)
        {
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.stock_yellow);
            Logg.e("findout");
            if(!isData)
            {
                // Builds a fresh adapter on the same child fragment manager and rebinds the
                // indicator to the pager.
                basePagerAdapter = new BasePagerAdapter(getChildFragmentManager(), fragments);
                vpFindout.setAdapter(basePagerAdapter);
                findoutTab.setViewPager(vpFindout);
            }
        }
    }

    private void changeStateColoc()
    {

    }

    /**
     * Sets up the top bar from the stored user and city, then builds the pager through
     * ininFragmet.
     */
    private void iniData()
    {
        // The add button starts visible only for a logged-in user of level 3.
        if (ZZUserHelper.isLogin(getActivity()) && ZZUserHelper.read(getActivity()).getLvl() == 3)
        {
            imgRightTop.setVisibility(View.VISIBLE);
        } else
        {
            imgRightTop.setVisibility(View.GONE);
        }
        // The stored city replaces the label text only when it is non-empty. With nothing stored,
        // the label keeps the text from the layout.
        if (!TextUtils.isEmpty(ZZUserHelper.getResult(getActivity(), Variables.city)))
        {
            tvLeftTop.setText(ZZUserHelper.getResult(getActivity(), Variables.city));
        }
        //fragment 数据
        ArrayList mDatas = new ArrayList<String>();
        for (int i = 0; i < titles.length; i++)
        {
            mDatas.add(titles[i]);
        }
        ininFragmet();
    }

    /**
     * The adapter is set before the indicator receives the pager, so the indicator sees an adapter
     * that reports titles.length pages. Styling follows in setTabPagerIndicator.
     */
    private void ininFragmet()
    {
        allFragment = new AllFragment();
        choicenessFragment = new ChoicenessFragment();
        fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(choicenessFragment);
        basePagerAdapter = new BasePagerAdapter(getChildFragmentManager(), fragments);
        vpFindout.setAdapter(basePagerAdapter);
        findoutTab.setViewPager(vpFindout);
        setTabPagerIndicator();
    }

    private void setTabPagerIndicator()
    {
        findoutTab.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        findoutTab.setDividerColor(getResources().getColor(R.color.background));
        findoutTab.setDividerPadding(TransformUtil.convertDpToPixel(getActivity(), 10));
        findoutTab.setIndicatorColor(getResources().getColor(R.color.color_FF9600));
        findoutTab.setTextColorSelected(getResources().getColor(R.color.color_FF9600));
        findoutTab.setTextColor(getResources().getColor(R.color.text444));
        findoutTab.setUnderlineHeight(2);   //下划线高度
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears every bound view field through the generated binder. The receiver checks for
        // these nulls before touching any view.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_right_top,R.id.lin_top_left})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // A logged-in level-3 user opens the add screen with RESULT_FINDOUT. A logged-in user
            // of any other level gets no action. Anyone not logged in goes to login with request
            // code 0x11.
            case R.id.img_right_top:
                if (ZZUserHelper.isLogin(getActivity()))
                {
                    if (ZZUserHelper.read(getActivity()).getLvl() == 3)
                    {
                        startActivityForResult(new Intent(getActivity(), AddFindOutAtyTest.class), RESULT_FINDOUT);
                        imgRightTop.setVisibility(View.VISIBLE);
                    }
                } else
                {
                    startActivityForResult(new Intent(getActivity(), LoginAty.class), 0x11);
                }
                break;
            case R.id.lin_top_left:
                // The picker must return the city in the "picked_city" extra.
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), Constants.REQUEST_CODE_PICK_CITY);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK are required, so a cancelled picker leaves the
        // stored city untouched.
        if (requestCode == Constants.REQUEST_CODE_PICK_CITY && resultCode == Activity.RESULT_OK)
        {
            if (data != null)
            {
                String city = data.getStringExtra("picked_city");
                // This text is replaced three lines later by the value read back from storage, so
                // the label ends up showing what ZZUserHelper stored.
                tvLeftTop.setText(city + "findout");
                Logg.e(city);
                ZZUserHelper.write(getActivity(), Variables.city, city);
                tvLeftTop.setText(ZZUserHelper.getResult(getActivity(), Variables.city));
                Logg.e(ZZUserHelper.getResult(getActivity(), Variables.city));
                // The city broadcast also reaches this fragment's own receiver, which sets the
                // label from storage again, as well as any other receiver registered for that
                // action.
                Intent intent = new Intent();
                intent.setAction(Variables.broadcast_city);
                getActivity().sendBroadcast(intent);
            }
        }
        // Matches the result code 0x11, not the request code. Whether the result extra equals
        // Variables.result_finish only decides which message is logged.
        if (resultCode == 0x11)
        {    //登录
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result)))
            {    //关闭
                ZZUtil.log("关闭");
            } else
            {
                ZZUtil.log("刷新");
            }
        }
        // A result code equal to RESULT_FINDOUT from any started screen broadcasts
        // Variables.refresh_data to the receivers registered for it.
        if (resultCode == RESULT_FINDOUT)
        {
            //添加内容并发送广播
            Intent intent = new Intent();
            intent.setAction(Variables.refresh_data);
            getActivity().sendBroadcast(intent);
        }
    }

    /*注册广播*/
    private void setBraoad()
    {
        // One receiver handles three actions. It is registered on the activity rather than the
        // fragment's views, so it keeps receiving after the views are unbound.
        myBroadcastReceiverCity = new MyBroadcastReceiverCity();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Variables.broadcast_city);
        filter.addAction(Variables.broadcast);
        filter.addAction(Variables.DISS_LONDING);
        getActivity().registerReceiver(myBroadcastReceiverCity, filter);
    }

    /*广播*/
    public class MyBroadcastReceiverCity extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Between onDestroyView and onDestroy the receiver is still registered but the bound
            // views are null, so any broadcast in that window is ignored.
            if (tvLeftTop == null || imgRightTop == null)
            {
                return;
            }
            if (Variables.broadcast_city.equals(intent.getAction()))
            {
                // Reads the city back from storage rather than from the intent, because the intent
                // sent in onActivityResult carries no extras.
                tvLeftTop.setText(ZZUserHelper.getResult(getActivity(), Variables.city));
            }
            if (Variables.broadcast.equals(intent.getAction()))
            {

                // A login shows the add button for a level-3 user only, as iniData does.
                imgRightTop.setVisibility(ZZUserHelper.read(getActivity()).getLvl() == 3 ? View.VISIBLE : View.GONE);
            }

            if (Variables.DISS_LONDING.equals(intent.getAction()))
            {
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with setBraoad. The receiver was registered on the activity, so it is removed from
        // there.
        getActivity().unregisterReceiver(myBroadcastReceiverCity);
    }

    /**
     * Page count and page titles both come from titles, so adding a title adds a page. Each page
     * fragment is built by FragmentFactory.createForExpand from its position.
     */
    class BasePagerAdapter extends FragmentStatePagerAdapter
    {
        public FragmentManager fm;

        public BasePagerAdapter(FragmentManager fm)
        {
            super(fm);
            this.fm = fm;
        }

        public BasePagerAdapter(FragmentManager fm, List<Fragment> list)
        {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position)
        {
            // FragmentStatePagerAdapter calls this only when it holds no fragment for the
            // position. Positions are 0 and 1 here, since getCount returns titles.length.
            return FragmentFactory.createForExpand(position);
        }

        @Override
        public int getCount()
        {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // The modulo keeps the index in range. For example, position 3 gives 3 % 2 = 1, the
            // second title.
            return titles[position % titles.length];
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position)
        {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // After the superclass creates or reuses the fragment, a separate transaction shows
            // it, so a page fragment that was left hidden becomes visible again.
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * 获取状态栏高度-方法3，并据此设置顶部栏的上边距
     * @return 状态栏高度，获取失败时为 -1
     */
    private int getStatusHight()
    {
        // Stays -1 when the reflective lookup throws, and that value selects the fixed margin
        // below.
        int statusBarHeight2 = -1;
        try
        {
            // Reads the platform's internal status_bar_height dimension id by reflection, then
            // resolves it to pixels through this app's resources. Any exception along the way is
            // caught and its stack trace printed.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight2 = getResources().getDimensionPixelSize(height);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        Logg.e("Tester状态栏-方法3:" + statusBarHeight2);
        // These new params replace relTop's existing ones: full width, content height, and a top
        // margin equal to the status bar height. For example, a height of 63 px pushes the bar 63
        // px down.
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        if (-1 != statusBarHeight2)
        {
            layoutParams.setMargins(0, statusBarHeight2, 0, 0);
            relTop.setLayoutParams(layoutParams);
        } else
        {
            //如果都获取不到，只能写死
            layoutParams.setMargins(0, 72, 0, 0);
            relTop.setLayoutParams(layoutParams);
        }
        return statusBarHeight2;
    }

}
