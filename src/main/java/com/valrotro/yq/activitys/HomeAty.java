/*
 * Runs a four-tab home screen: clicking a tab container hides every fragment, then shows or first
 * adds that tab's fragment in the home_fragment container, and marks the tab's icon and label
 * selected. On creation it binds the views, shows the first tab and sends a login-check request.
 * The reply comes back through onNetworkCallback under IS_LOGIN, and a non-zero status writes an
 * empty token through ZZUserHelper. The back key needs two presses within two seconds: the first
 * sets a static flag and schedules a handler message that clears it, and the second finishes and
 * ends the process.
 */
package com.valrotro.yq.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.AddresBean;
import com.valrotro.yq.fragments.FindOutFragment;
import com.valrotro.yq.fragments.HomeFragment;
import com.valrotro.yq.fragments.MeFragment;
import com.valrotro.yq.fragments.UCircleFragment;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.util.Logg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeAty extends MainActivity implements MainActivity.NetworkCallback {

    /**
     * Request code given to launchRequest and matched in onNetworkCallback to tell which reply
     * arrived.
     */
    public static final int IS_LOGIN = 1010;
    private FragmentManager fragmentManager;
    /**
     * Each method that changes fragments starts a new transaction, stores it here and commits it
     * before returning.
     */
    private FragmentTransaction fragmentTransaction;
    @Bind(R.id.home_img_tab1)
    ImageView homeImgTab1;
    @Bind(R.id.home_tv_tab1)
    TextView homeTvTab1;
    @Bind(R.id.lin_home_tab1)
    LinearLayout linHomeTab1;
    @Bind(R.id.home_img_tab2)
    ImageView homeImgTab2;
    @Bind(R.id.home_tv_tab2)
    TextView homeTvTab2;
    @Bind(R.id.lin_home_tab2)
    LinearLayout linHomeTab2;
    @Bind(R.id.home_img_tab3)
    ImageView homeImgTab3;
    @Bind(R.id.home_tv_tab3)
    TextView homeTvTab3;
    @Bind(R.id.lin_home_tab3)
    LinearLayout linHomeTab3;
    @Bind(R.id.home_img_tab4)
    ImageView homeImgTab4;
    @Bind(R.id.home_tv_tab4)
    TextView homeTvTab4;
    @Bind(R.id.lin_home_tab4)
    LinearLayout linHomeTab4;
    @Bind(R.id.lin_home_bottom)
    LinearLayout linHomeBottom;
    /**
     * Each fragment field stays null until its tab is first opened; the null check decides between
     * add and show.
     */
    private HomeFragment mainFragment;
    private FindOutFragment findOutFragment;
    private UCircleFragment uCircleFramnet;
    private MeFragment meFragment;


    private String[] mProvince;//存放省的数组
    private String[] mProvinceIds;//存放省的编号数组
    private String[][] mCity;//存放城市的数组
    private String[][] mCityIds;//存放城市编号的数组
    private String[][][] mArea;//存放区的数据
    private String[][][] mAreaIds;//存放区编号的数组
    private List<List<List<AddresBean.CityBean.AreaBean>>> list1 = new ArrayList<>();//获取地址信息的集合
    private List<List<AddresBean.CityBean.AreaBean>> list2 = new ArrayList<>();
    private List<AddresBean.CityBean.AreaBean> list3 = new ArrayList<>();
    /**
     * Static, so the flag belongs to the class rather than to one activity; mHandler resets it two
     * seconds after the first back press.
     */
    private static boolean isExit = false;

    @Override
    public void onNetworkCallback(String respBody, int reqCode) {
        // Only IS_LOGIN is handled; replies with any other request code are ignored.
        switch (reqCode) {
            case IS_LOGIN:
                try {
                    // A body that is not JSON, or that has no integer "status", throws
                    // JSONException, which is caught below and leaves the token unchanged.
                    JSONObject object = new JSONObject(respBody);
                    // For example, status 1 overwrites the stored token with an empty string,
                    // while status 0 keeps it.
                    if (object.getInt("status") != 0) {
                        //未登录，清除token
                        ZZUserHelper.writeToken(HomeAty.this, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must follow setContentView so the views exist, and it must come before iniData
        // because initFragment touches homeTvTab1 and homeImgTab1.
        ButterKnife.bind(this);
        iniData();
    }


    private void isLogin() {
        launchRequest(HomeAty.this, Req.req(HomeAty.this).isLogin(), IS_LOGIN);
    }

    private void iniData() {
        // The manager must be set before initFragment and onClick, since both begin transactions
        // on it.
        fragmentManager = getSupportFragmentManager();
        initFragment();
        isLogin();
    }

    private void initFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        // On a fresh activity mainFragment is null, so the add branch runs; the show branch covers
        // a later call once it exists.
        if (mainFragment == null) {
            mainFragment = new HomeFragment();
            fragmentTransaction.add(R.id.home_fragment, mainFragment);

        } else {
            fragmentTransaction.show(mainFragment);
        }
        fragmentTransaction.commit();
        // Clears all eight tab views, then selects tab 1 to match the fragment just shown.
        selelctRestore();
        homeTvTab1.setSelected(true);
        homeImgTab1.setSelected(true);
    }

    /**
     * 隐藏掉全部的fragment
     *
     * @param fragmentTransaction
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Null checks skip tabs that were never opened; hiding all of them first leaves only the
        // fragment chosen in onClick visible after commit.
        if (mainFragment != null) fragmentTransaction.hide(mainFragment);
        if (findOutFragment != null) fragmentTransaction.hide(findOutFragment);
        if (uCircleFramnet != null) fragmentTransaction.hide(uCircleFramnet);
        if (meFragment != null) fragmentTransaction.hide(meFragment);
    }

    @OnClick({R.id.lin_home_tab1, R.id.lin_home_tab2,
            R.id.lin_home_tab3, R.id.lin_home_tab4})
    public void onClick(View view) {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        switch (view.getId()) {
            case R.id.lin_home_tab1:
                // Each case clears every tab's selection before marking its own, so exactly one
                // icon and label pair ends up selected.
                selelctRestore();
                homeTvTab1.setSelected(true);
                homeImgTab1.setSelected(true);
                Logg.e("");
                // Created on the first visit and only shown afterwards, so the same instance and
                // its state survive tab switches.
                if (mainFragment == null) {
                    mainFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.home_fragment, mainFragment);

                } else {
                    fragmentTransaction.show(mainFragment);
                }
                break;
            case R.id.lin_home_tab2:
                Logg.e("");
                selelctRestore();
                homeTvTab2.setSelected(true);
                homeImgTab2.setSelected(true);

                if (findOutFragment == null) {
                    findOutFragment = new FindOutFragment();
                    fragmentTransaction.add(R.id.home_fragment, findOutFragment);
                } else {
                    fragmentTransaction.show(findOutFragment);
                }
                break;
            case R.id.lin_home_tab3:
                Logg.e("");
                selelctRestore();
                homeTvTab3.setSelected(true);
                homeImgTab3.setSelected(true);
                if (uCircleFramnet == null) {
                    uCircleFramnet = new UCircleFragment();
                    fragmentTransaction.add(R.id.home_fragment, uCircleFramnet);
                } else {
                    fragmentTransaction.show(uCircleFramnet);
                }
                break;
            case R.id.lin_home_tab4:
                selelctRestore();
                homeTvTab4.setSelected(true);
                homeImgTab4.setSelected(true);
                Logg.e("");
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    fragmentTransaction.add(R.id.home_fragment, meFragment);
                } else {
                    fragmentTransaction.show(meFragment);
                }
                break;
        }
        // The hides and the single show or add take effect together in one commit.
        fragmentTransaction.commit();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用父类实现，不保存状态
    }

    /**
     * Resets all four icons and four labels. Callers then select one pair; for example, after
     * opening tab 3 only homeImgTab3 and homeTvTab3 are selected.
     */
    private void selelctRestore() {
        homeImgTab1.setSelected(false);
        homeImgTab2.setSelected(false);
        homeImgTab3.setSelected(false);
        homeImgTab4.setSelected(false);

        homeTvTab1.setSelected(false);
        homeTvTab2.setSelected(false);
        homeTvTab3.setSelected(false);
        homeTvTab4.setSelected(false);
    }

    /**
     * The caller's bundle is nested under the "bundle" extra, so a receiver reads it with
     * getBundleExtra("bundle").
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HomeAty.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The back key skips super, so default back handling does not close the activity; exit
        // decides instead, and the method returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        } else {
            // Any other key goes to the default handling, and its result is returned.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }


    private void exit() {
        // For example, a press at 0 s shows the toast, and a press at 1.5 s exits. A press at 2.5
        // s shows the toast again, because the delayed message cleared the flag at 2 s.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Message code 0 carries no data; only its arrival after 2000 ms matters.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it uses that
     * thread's looper. It ignores the message contents and only clears the flag.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };


}
