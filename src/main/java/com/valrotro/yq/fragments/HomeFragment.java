/*
 * Builds the home screen: a header whose background depends on the city, a scrolling notice line,
 * a gallery of slides, a category strip and a paged merchant list for the user's location.
 * onCreateView binds the views and shows cached slides, categories and merchants. It also starts a
 * one-shot location fix and fires the notice, slide and category requests, whose replies all
 * arrive in onNetworkCallback keyed by a request code. The location listener stores the city and
 * coordinates, then asks for the city background and page 1 of merchants. page, homeMerchartBeans,
 * error, isFirst and isData are shared by the fix, pull-to-refresh, city broadcast and paging
 * paths, and scrolling fades the header bar to orange past 230 pixels.
 */
package com.valrotro.yq.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.dialog.CustomAlertDialog;
import cn.elbedor.ui.fragment.BaseFragment;
import cn.elbedor.ui.fragment.MainFragment;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.FindOutDatailedAty;
import com.valrotro.yq.activitys.findout.ui.FindOutMerchantAty;
import com.valrotro.yq.activitys.findout.ui.WebAty;
import com.valrotro.yq.activitys.home.adapter.ClassTypeAdapter;
import com.valrotro.yq.activitys.home.adapter.HomeListRecAdapter;
import com.valrotro.yq.activitys.home.adapter.HomePageAdapter;
import com.valrotro.yq.activitys.home.bean.ClassBean;
import com.valrotro.yq.activitys.home.bean.HomeAdvertisingBean;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;
import com.valrotro.yq.activitys.home.bean.SlideshowBean;
import com.valrotro.yq.activitys.home.ui.ALLClassifyAty;
import com.valrotro.yq.activitys.home.ui.CaptureActivity;
import com.valrotro.yq.activitys.home.ui.SearchAty;
import com.valrotro.yq.activitys.home.ui.ShareATableAty;
import com.valrotro.yq.activitys.home.ui.ShopListActivity;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.global.Constants;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.provider.DBHelper;
import com.valrotro.yq.provider.DBInterface;
import com.valrotro.yq.provider.SQLiteHelper;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.Lutil;
import com.valrotro.yq.util.StatusBarUtil;
import com.valrotro.yq.view.FlingRecycleView;
import com.valrotro.yq.view.ObservableScrollView;
import com.valrotro.yq.view.city.CityPickerActivity;
import com.valrotro.yq.view.city.model.City;
import com.google.gson.Gson;
import com.paradoxie.autoscrolltextview.VerticalTextview;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the scroll listener of scrollHomes and as the callback for requests started
 * through launchRequest, so onScrollChanged and onNetworkCallback both read and write this
 * fragment's fields on its behalf.
 */
public class HomeFragment extends MainFragment implements ObservableScrollView.ScrollViewListener, BaseFragment.NetworkCallback {
    /**
     * Request codes handed to launchRequest and matched in onNetworkCallback's switch; each must
     * differ from the others or two replies would take the same branch.
     */
    private static final int ADVERTISING = 17;
    private static final int SLIDESHOW = 18;
    private static final int MERCHANT = 19;
    private static final int QUER_USER_INFO = 20;
    private static final int CITY = 21;
    private static final int CATEGRORY = 6667;
    @Bind(R.id.img_bg)
    ImageView imgBg;
    @Bind(R.id.lin_sm)
    LinearLayout linSm;
    @Bind(R.id.lin_pz)
    LinearLayout linPz;
    @Bind(R.id.lin_dr)
    LinearLayout linDr;
    @Bind(R.id.lin_home_ban)
    LinearLayout linHomeBan;
    @Bind(R.id.auto_home_message)
    VerticalTextview autoHomeMessage;
    @Bind(R.id.lin_home2)
    LinearLayout linHome2;
    @Bind(R.id.home_banner)
    ConvenientBanner homeBanner;
    @Bind(R.id.lin_home3)
    RelativeLayout linHome3;
    @Bind(R.id.lin_home4)
    RelativeLayout linHome4;
    @Bind(R.id.homeListView)
    RecyclerView homeListView;
    @Bind(R.id.scroll_homes)
    ObservableScrollView scrollHomes;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.lin_top_left)
    LinearLayout linTopLeft;
    @Bind(R.id.img_home_message)
    ImageView imgHomeMessage;
    @Bind(R.id.lin_top_right)
    RelativeLayout linTopRight;
    @Bind(R.id.view_home)
    View viewHome;
    @Bind(R.id.et_search)
    TextView etSearch;
    @Bind(R.id.rel_search)
    RelativeLayout relSearch;
    @Bind(R.id.rel_top)
    RelativeLayout relTop;
    @Bind(R.id.tv_hint_error)
    TextView tvHintError;
    @Bind(R.id.img_home_option)
    ImageView imgHomeOption;
    @Bind(R.id.img_home_messages)
    ImageView imgHomeMessages;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.pager_recycle_view)
    FlingRecycleView pagerRecycleView;
    @Bind(R.id.tv_hint_content)
    TextView tvHintContent;
    @Bind(R.id.view_fen)
    View viewFen;
    @Bind(R.id.recyclerview_class)
    RecyclerView recyclerviewClass;
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.tv_hint_down)
    TextView tv_hint_down;
    /**
     * Scroll distance at which the header fade ends. It stays 0 until the first layout pass of
     * imgBg sets it to 350 in initListeners, and the scroll listener is attached only at that
     * moment.
     */
    private int imageHeight;
    /**
     * Created once in initData and handed to homeListRecAdapter; afterwards it is only cleared and
     * refilled, never reassigned, and the row click reads it by position.
     */
    private ArrayList<HomeMerchartBean.RowsBean> homeMerchartBeans; //商家列表
    private HomeListRecAdapter homeListRecAdapter;
    /**
     * Slides shown by mAdapter, filled from the cached pageimg reply in viewPage and from each
     * SLIDESHOW reply; the slide click uses its size as the modulus for the gallery position.
     */
    private List<SlideshowBean.DataBean> sliderdataBeans; //轮播图
    private HomeAdvertisingBean advertisingBean;
    private HomeMerchartBean homeMerchartBean;
    private SlideshowBean slideshowBean;
    private City cityBean;
    private List<String> imgList;
    private MyBroadcastReceiverCity myBroadcastReceiverCity;
    private HomePageAdapter mAdapter;
    /**
     * Next merchant page to request, starting at 1. Only a reply that carries rows advances it,
     * and every path that resets it to 1 also clears homeMerchartBeans.
     */
    private int page = 1;
    public AMapLocationClient mLocationClient = null;
    /**
     * One listener instance is reused by every location client that init creates.
     */
    public AMapLocationListener mLocationListener = new MyAMapLocationListener();
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Chooses what doSomething does after permissions are granted: true starts location, false
     * opens the city picker. The city tap sets it false; onResume and a picked city set it back to
     * true.
     */
    private boolean address = true;
    /**
     * isData turns true once a merchant page with rows arrives, and onResume and onHiddenChanged
     * reload only while it is false. isFirst records that the retry after an empty first page was
     * already sent; the city broadcast clears it so a new city may retry once more.
     */
    private boolean isFirst, isData;
    LinearLayoutManager manager;
    ClassTypeAdapter classTypeAdapter;
    /**
     * Static, so the pull-to-refresh layout of the most recently created fragment is reachable
     * without an instance; each onCreateView overwrites it.
     */
    public static PtrClassicFrameLayout rotateHeaderListViewFrame;
    public static final int REQUEST_PERMISSION_CODE = 102;
    /**
     * Static reference to the last created fragment, assigned in onCreateView after its views and
     * adapters exist.
     */
    public static HomeFragment instance = null;

    /**
     * showContacts passes this whole array to hasPermission and requestPermission, so the location
     * fix and the city picker wait on all six entries together.
     */
    public static final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * While true, getMerchantList sends the fixed city "成都" instead of the stored city. An empty
     * first page sets it, and the city broadcast clears it.
     */
    private boolean error;
    /**
     * Used only in the MERCHANT log line. It starts at 1 and is incremented before logging, so the
     * first reply logs 2.
     */
    private int merchantReplyCount = 1;

    /**
     * The order of calls matters. ButterKnife must fill the fields before any view is touched, and
     * initData must create the lists before viewPage, initLinster and createDB use them.
     * bindCallback registers this fragment before the first launchRequest.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with no parent means the layout attributes on the root of fragment_home are
        // not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        ButterKnife.bind(this, view);
        // The refresh layout has no bound field, so it is found by id here; setUpView installs its
        // handler further down.
        rotateHeaderListViewFrame = (PtrClassicFrameLayout) view.findViewById(R.id.rotate_header_list_view_frame);
        setHasOptionsMenu(true);
        showContacts(true); //开启定位
        // The window is set to a transparent status bar first; getStatusHight then moves relTop
        // down by the bar's height so the header sits below it.
        StatusBarUtil.transparencyBar(getActivity());
        StatusBarUtil.StatusBarLightMode(getActivity());
        bindCallback(this);
        initView(view);
        getStatusHight();
        initData();
        viewPage();
        initLinster();
        initListeners();
        setUpView(rotateHeaderListViewFrame);
        instance = this;
        getAdvertising();
        getSlideshow();
        getHomeCategory();
        // The receiver registered here is unregistered in onDestroy, not in onDestroyView.
        setBraoad();
        inis();
        // Runs last, so merchant rows cached from an earlier page 1 fill the list until a fresh
        // page 1 reply replaces them.
        createDB();
        return view;
    }

    /**
     * Sets up the slide gallery with items 70% of the screen width, scaled by ScaleTransformer. It
     * then shows the slides cached under pageimg so the gallery has content before the network
     * reply; for example, on a 1080-pixel-wide screen each item is 756 pixels wide.
     */
    private void viewPage() {

        GalleryLayoutManager layoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        layoutManager.attach(pagerRecycleView, 30);

        layoutManager.setItemTransformer(new ScaleTransformer());
        layoutManager.setCallbackInFling(true);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        pagerRecycleView.getViewTreeObserver();
        mAdapter = new HomePageAdapter(sliderdataBeans, getContext(), (int) (dm.widthPixels * 0.7f));
        pagerRecycleView.setAdapter(mAdapter);
        pagerRecycleView.setLayoutManager(layoutManager);

        // The cache holds the full SLIDESHOW reply body written in onNetworkCallback, so it parses
        // with the same bean. With nothing cached, the gallery stays empty until the reply.
        if (!TextUtils.isEmpty(ZZUserHelper.getResult(getActivity(), Variables.pageimg))) {
            slideshowBean = new Gson().fromJson(ZZUserHelper.getResult(getActivity(), Variables.pageimg), SlideshowBean.class);
            if (slideshowBean.getData() != null && slideshowBean.getData().size() > 0) {
                if (sliderdataBeans != null) {
                    sliderdataBeans.clear();
                }
                sliderdataBeans.addAll(slideshowBean.getData());
                mAdapter.set(sliderdataBeans);
            }
        }
    }

    /**
     * Tints the message icon white, the same tint onScrollChanged applies while the scroll offset
     * is at most 230.
     */
    private void inis() {
        Drawable src1 = imgHomeMessage.getDrawable();
        StatusBarUtil.tintDrawable(src1, ColorStateList.valueOf(Color.WHITE));
    }

    /**
     * The receiver is registered on the activity, so city changes still arrive while this fragment
     * is hidden.
     */
    private void setBraoad() {
        myBroadcastReceiverCity = new MyBroadcastReceiverCity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Variables.broadcast_city);
        getActivity().registerReceiver(myBroadcastReceiverCity, intentFilter);
    }

    ///广播接收器
    public class MyBroadcastReceiverCity extends BroadcastReceiver {

        public MyBroadcastReceiverCity() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both the city picker result and the switch button in showDiolag send this broadcast.
            // The handler restarts paging for the stored city and asks for its background. It
            // clears error so the real city is queried, and clears isFirst so an empty first page
            // may retry once.
            if (Variables.broadcast_city.equals(intent.getAction())) {
                tvCity.setText(ZZUserHelper.getResult(getContext(), Variables.city));
                Logg.e("城市更新H");
                page = 1;
                homeMerchartBeans.clear();
                error = false;
                isFirst = false;
                checkCity(ZZUserHelper.getResult(getActivity(), Variables.city));
                getMerchantList();

            }
        }
    }


    /**
     * The location client is stopped and destroyed before its reference is dropped, so init's null
     * check finds no client afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(myBroadcastReceiverCity);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Pulling down reloads slides and categories, and also page 1 of merchants when a city is
     * stored; pulling up asks for the next page. Either way the indicator closes after a fixed
     * 1000 ms, not when the replies arrive.
     */
    public void setUpView(final PtrClassicFrameLayout rotateHeaderListViewFrame) {
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                //加载更多
                if (!TextUtils.isEmpty(ZZUserHelper.getResult(getActivity(), Variables.city))) {
                    getMerchantList();
                }
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);


            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // relTop stays hidden for the length of the pull and is shown again by the same
                // delayed task that completes the refresh.
                relTop.setVisibility(View.GONE);
                getSlideshow();
                Logg.e("关闭");
                getHomeCategory();
                if (!TextUtils.isEmpty(ZZUserHelper.getResult(getActivity(), Variables.city))) {
                    page = 1;
                    homeMerchartBeans.clear();
                    getMerchantList();
                }
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateHeaderListViewFrame.refreshComplete();
                        relTop.setVisibility(View.VISIBLE);
                    }
                }, 1000);


            }
        });
    }


    /**
     * Reads the status bar height by reflection on the platform's internal dimen class and uses it
     * as relTop's top margin. If any step throws, the value stays -1 and a fixed margin of 72
     * pixels is used instead.
     */
    private int getStatusHight() {
        int statusBarHeight2 = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight2 = getResources().getDimensionPixelSize(height);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Logg.e("WangJ状态栏-方法3:"
                + statusBarHeight2);

        // New FrameLayout params replace relTop's params entirely, so its width and height become
        // WRAP_CONTENT and only the top margin set below applies.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (-1 != statusBarHeight2) {
            params.setMargins(0, statusBarHeight2, 0, 0);
            relTop.setLayoutParams(params);
        } else {
            params.setMargins(0, 72, 0, 0);
            relTop.setLayoutParams(params);
        }
        return statusBarHeight2;
    }

    /**
     * Runs when the fragment is shown or hidden inside its activity. When it is shown and no
     * merchant data has arrived yet, paging is reset and slides, categories and the location fix
     * are reloaded. The status bar colour is then picked from where the header image sits in the
     * window.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Logg.e("显示");
            if (!isData) {
                page = 1;
                homeMerchartBeans.clear();
                sliderdataBeans.clear();
                getSlideshow();
                getHomeCategory();
                init();
            }
            int[] position = new int[2];
            imgBg.getLocationInWindow(position);
            // Example: a header image at window y = -300 is past -230, so the bar gets the
            // alpha-201 orange used beyond the fade; at -100 it stays transparent.
            if (position[1] < -230) {
                StatusBarUtil.StatusBarLightMode(getActivity());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getActivity().getWindow().setStatusBarColor(Color.argb(201, 255, 165, 78));
                }
            } else {
                StatusBarUtil.transparencyBar(getActivity());
                StatusBarUtil.StatusBarLightMode(getActivity());
            }

        } else {
            Logg.e("离开");
            StatusBarUtil.transparencyBar(getActivity());
            StatusBarUtil.StatusBarLightMode(getActivity());
        }
    }


    /**
     * Attaches item clicks: a merchant row opens the merchant screen with that row's id, and a
     * slide opens either the merchant screen or a web page depending on its http value. Must run
     * after initData and viewPage, which create the two adapters.
     */
    private void initLinster() {
        homeListRecAdapter.setOnItemClickListener(new HomeListRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is taken as an index into homeMerchartBeans, so rows must reach the
                // adapter only through this list.
                HomeMerchartBean.RowsBean bean = homeMerchartBeans.get(position);
                Intent intent = new Intent(getActivity(), FindOutMerchantAty.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", bean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemClickListener(new HomePageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (slideshowBean == null) {
                    return;
                }
                if (slideshowBean.getData() == null || sliderdataBeans.isEmpty()) {
                    return;
                }
                // The position is reduced modulo the slide count, so gallery positions past the
                // end wrap: with 4 slides, position 9 selects slide 1. It indexes slideshowBean's
                // data, which matches sliderdataBeans in size after each fill.
                if (isHtmlurl.equals(slideshowBean.getData().get(position % sliderdataBeans.size()).getHttp())) {
                    Intent intent = new Intent(getActivity(), FindOutMerchantAty.class);
                    intent.putExtra("id", slideshowBean.getData().get(position % sliderdataBeans.size()).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebAty.class);
                    intent.putExtra("html", slideshowBean.getData().get(position % sliderdataBeans.size()).getHttp());
                    // A slide whose http value is empty opens nothing.
                    if (!TextUtils.isEmpty(slideshowBean.getData().get(position % sliderdataBeans.size()).getHttp())) {
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Fills the header from stored values: the cached background image, the stored city name or a
     * placeholder, and the category strip from the cached classfiy reply. The fixed "all" cell
     * llType is set to a fifth of the screen width, for example 216 pixels on a 1080-pixel-wide
     * screen.
     */
    private void initView(View view) {
        if (!TextUtils.isEmpty(ZZUserHelper.getResult(getActivity(), Variables.banimg))) {
            Glide.with(getActivity()).load(ZZUserHelper.getResult(getActivity(), Variables.banimg)).listener(new GlideImageView(imgBg)).into(imgBg);
        }
        // The placeholder text appears only when no city is stored at all (null).
        if (ZZUserHelper.getResult(getActivity(), Variables.city) != null) {
            ZZUtil.log(ZZUserHelper.getResult(getActivity(), Variables.city));
            tvCity.setText("" + ZZUserHelper.getResult(getActivity(), Variables.city));
        } else {
            tvCity.setText("定位");
        }

        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth(); //屏幕宽度

        classTypeAdapter = new ClassTypeAdapter(R.layout.layout_class_type, getActivity(), width);
        recyclerviewClass.setLayoutManager(manager);
        recyclerviewClass.setAdapter(classTypeAdapter);

        // The child's position indexes the adapter's current data, and the category id is sent as
        // a string under parentId, together with isGong "0" and the name.
        classTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("parentId", "" + classTypeAdapter.getData().get(position).getId());
                bundle.putString("isGong", "0");
                bundle.putString("name", classTypeAdapter.getData().get(position).getName());
                ShopListActivity.startActivity(getActivity(), bundle);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        llType.setLayoutParams(params);
        if (!TextUtils.isEmpty(ZZUserHelper.getResult(getActivity(), Variables.classfiy))) {
            ClassBean bean = new Gson().fromJson(ZZUserHelper.getResult(getActivity(), Variables.classfiy), ClassBean.class);
            classTypeAdapter.setNewData(bean.getData());

        }
    }

    /**
     * Creates the three lists and the merchant adapter; later resets only clear these lists.
     * Nested scrolling and focus are turned off so the list moves with scrollHomes and does not
     * take focus.
     */
    private void initData() {
        imgList = new ArrayList<>();
        homeMerchartBeans = new ArrayList<>();
        sliderdataBeans = new ArrayList<>();
        // 0.3 is the same alpha that onScrollChanged gives viewHome while the scroll offset is at
        // most 230.
        viewHome.setAlpha(0.3f); //子view透明
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        homeListView.setLayoutManager(linearLayoutManager);
        homeListView.setNestedScrollingEnabled(false);
        homeListRecAdapter = new HomeListRecAdapter(getActivity(), homeMerchartBeans);
        homeListView.setAdapter(homeListRecAdapter);
        homeListView.setFocusable(false);
    }


    /**
     * ButterKnife.unbind runs the generated binder's unbind, which nulls every bound view field.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Every bound click arrives here and is dispatched by view id.
     */
    @OnClick({R.id.et_search, R.id.lin_top_left, R.id.lin_sm, R.id.lin_pz, R.id.lin_dr, R.id.tv_go_to_all, R.id.tv_hint_error, R.id.lin_top_right, R.id.ll_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search: //搜索
                startActivity(new Intent(getActivity(), SearchAty.class));
                break;
            case R.id.lin_top_left: //城市
                // Before Lollipop the picker opens with no permission check. From Lollipop on,
                // showContacts(false) opens it directly when permissions are held, or requests
                // them; address = false then makes the grant callback open the picker.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), Constants.REQUEST_CODE_PICK_CITY);
                } else {
                    showContacts(false);
                    address = false;
                }
                break;
            case R.id.lin_sm: //扫码
                startActivity(new Intent(getActivity(), CaptureActivity.class));
                break;
            case R.id.lin_pz: //拼桌
                startActivity(new Intent(getActivity(), ShareATableAty.class)); //跳转到拼桌界面
                break;
            case R.id.lin_dr: //登录
                startActivity(new Intent(getActivity(), LoginAty.class));//跳转到登录页面
                break;
            // ll_type falls through, so both ids open the full category list.
            case R.id.ll_type: //全部
            case R.id.tv_go_to_all:
                startActivity(new Intent(getActivity(), ALLClassifyAty.class));//跳转到全部
                break;
            // Restarts the location fix; when it succeeds, the city, background and merchants are
            // loaded again.
            case R.id.tv_hint_error: //刷新
                init();
                break;
            case R.id.lin_top_right: //扫码
                startActivity(new Intent(getActivity(), CaptureActivity.class));
                break;
        }
    }

    /**
     * Retries a full load when an earlier attempt produced no rows: isFirst is set but isData is
     * still false. It then restores the orange status bar if the header is scrolled past 230
     * pixels.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logg.e(isData + "在这里");
        if (!isData && isFirst) {
            page = 1;
            homeMerchartBeans.clear();
            sliderdataBeans.clear();
            getSlideshow();
            init();
        }
        // Resets address, so a later permission grant that does not come from the city tap starts
        // location.
        address = true;
        int[] position = new int[2];
        imgBg.getLocationInWindow(position);
        if (position[1] < -230) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.argb(201, 255, 165, 78));
            }
        }

    }

    /**
     * A picked city is shown, stored and broadcast, and the receiver then reloads merchants and
     * the background. The city is written before the broadcast so the receiver reads the new
     * value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String city = data.getStringExtra("picked_city"); //城市
                    tvCity.setText(city);

                    // Glide's clearDiskCache has to run off the main thread, hence the separate
                    // thread.
                    new Thread(new MyRunnable()).start();
                    ZZUserHelper.write(getActivity(), Variables.city, city);
                    Logg.e(ZZUserHelper.getResult(getActivity(), Variables.city));
                    page = 1;
                    homeMerchartBeans.clear();
                    address = true;
                    Intent intent = new Intent();
                    intent.setAction(Variables.broadcast_city);
                    getActivity().sendBroadcast(intent);
                }
            }
        }
        // This is the result code expected back from the login screen, which is opened when the
        // merchant request reports a non-zero status.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            // Expects data to carry a Variables.result extra; any value other than result_finish
            // reloads page 1.
            if (!Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                page = 1;
                homeMerchartBeans.clear();
                getMerchantList();
            }
        }
    }

    /**
     * Fades relTop and the status bar with the scroll offset y. Up to 230 both are transparent
     * with white icons and viewHome at 0.3. Between 230 and imageHeight the alpha is 255 * y /
     * imageHeight, and beyond that it is a fixed 201. Example with imageHeight 350: y = 280 gives
     * 255 * 0.8 = 204.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        Window window = getActivity().getWindow();
        Drawable src = imgHomeOption.getDrawable();
        Drawable src1 = imgHomeMessage.getDrawable();
        Drawable src2 = imgSearch.getDrawable();
        if (y <= 230) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.argb(0, 255, 165, 78));
            }
            relTop.setBackgroundColor(Color.argb(0, 255, 165, 78));
            StatusBarUtil.tintDrawable(src, ColorStateList.valueOf(Color.WHITE));
            StatusBarUtil.tintDrawable(src1, ColorStateList.valueOf(Color.WHITE));
            StatusBarUtil.tintDrawable(src2, ColorStateList.valueOf(Color.WHITE));
            etSearch.setTextColor(getResources().getColor(R.color.white));
            viewHome.setBackground(getActivity().getResources().getDrawable(R.drawable.et_home_search));
            viewHome.setAlpha(0.3f);
            tvCity.setTextColor(getActivity().getResources().getColor(R.color.white));
        } else if (y > 230 && y <= imageHeight) {
            // Only the colours change in this band; icon tints, text colours and viewHome's alpha
            // keep whatever the last outer band set.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.argb((int) alpha, 255, 165, 78));
            }
            relTop.setBackgroundColor(Color.argb((int) alpha, 255, 165, 78));
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.argb(201, 255, 165, 78));
            }
            relTop.setBackgroundColor(Color.argb(201, 255, 165, 78));
            StatusBarUtil.tintDrawable(src, ColorStateList.valueOf(getResources().getColor(R.color.white)));
            StatusBarUtil.tintDrawable(src1, ColorStateList.valueOf(getResources().getColor(R.color.white)));
            StatusBarUtil.tintDrawable(src2, ColorStateList.valueOf(getResources().getColor(R.color.white)));
            etSearch.setTextColor(getResources().getColor(R.color.white));
            tvCity.setTextColor(getActivity().getResources().getColor(R.color.white));
            viewHome.setAlpha(0.5f);
        }
    }

    /**
     * Waits for the first layout of imgBg, removes itself, then sets imageHeight to 350 before
     * attaching the scroll listener. This way no scroll event is handled while imageHeight is
     * still 0.
     */
    private void initListeners() {
        ViewTreeObserver vto = imgBg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                imgBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = 350;
                scrollHomes.setScrollViewListener(HomeFragment.this);
            }
        });

    }


    /**
     * Clears Glide's disk cache; it is always started on its own thread because that call must not
     * run on the main thread.
     */
    class MyRunnable implements Runnable {
        @Override
        public void run() {
            Glide.get(getActivity()).clearDiskCache();
        }
    }

    /**
     * When permissions are missing, the grant callback doSomething starts location, or opens the
     * city picker when address was set to false by the city tap.
     */
    public void showContacts(boolean locate) { //true 开启定位 false 返回城市
        if (hasPermission(PERMISSION)) { //判断是否获取权限
            if (locate) {
                init();
            } else {
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), Constants.REQUEST_CODE_PICK_CITY);
            }
        } else { //获取权限，在未授予的权限中间获取
            requestPermission(REQUEST_PERMISSION_CODE, PERMISSION);
        }
    }

    /**
     * A new client is created on every call, after the previous one is stopped and destroyed. It
     * runs in single-fix high-accuracy mode, with mock locations and cached fixes disabled, so the
     * listener fires once per call.
     */
    private void init() { //开启高德定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);//返回地址信息
        mLocationOption.setMockEnable(false);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Handles each location fix. The city name minus its last character (a 3-character name keeps
     * its first 2) is compared with the stored city. When no city is stored or the two match, the
     * city, coordinates and address are stored and the background and merchants are requested. A
     * different stored city goes to showDiolag.
     */
    private class MyAMapLocationListener implements AMapLocationListener { //定位回调
        @Override
        public void onLocationChanged(final AMapLocation location) {
            if (location != null) {
                // A nonzero error code or an empty city counts as failure; the failure branch
                // requests no merchants.
                if (location.getErrorCode() == 0 && !TextUtils.isEmpty(location.getCity())) {
                    Logg.e("位置：" + location.getAddress());
                    Logg.e("位置：" + location.getLatitude() + "," + location.getLongitude());
                    tvHintError.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(ZZUserHelper.getResult(getActivity(), Variables.city))) {//判断城市是否为空
                        if (!ZZUserHelper.getResult(getActivity(), Variables.city).equals(location.getCity().substring(0, location.getCity().length() - 1))) {
                            showDiolag(location);
                        } else {
                            ZZUserHelper.write(getActivity(), Variables.city, location.getCity().substring(0, location.getCity().length() - 1));
                            ZZUserHelper.write(getActivity(), Variables.longitude, location.getLongitude() + "");
                            ZZUserHelper.write(getActivity(), Variables.latitude, location.getLatitude() + "");
                            ZZUserHelper.write(getActivity(), Variables.address, location.getAddress() + "");
                            tvCity.setText(location.getCity().substring(0, location.getCity().length() - 1));
                            checkCity(location.getCity().substring(0, location.getCity().length() - 1));
                            getMerchantList();
                        }
                    } else {
                        ZZUserHelper.write(getActivity(), Variables.city, location.getCity().substring(0, location.getCity().length() - 1));
                        ZZUserHelper.write(getActivity(), Variables.longitude, location.getLongitude() + "");
                        ZZUserHelper.write(getActivity(), Variables.latitude, location.getLatitude() + "");
                        ZZUserHelper.write(getActivity(), Variables.address, location.getAddress() + "");
                        tvCity.setText(location.getCity().substring(0, location.getCity().length() - 1));
                        checkCity(location.getCity().substring(0, location.getCity().length() - 1));
                        getMerchantList();
                    }
                } else {
                    // dismissAllDialog runs before the failure toast so a pending progress dialog
                    // does not stay open.
                    dismissAllDialog();
                    ZZUtil.showToast(getActivity(), "定位失败，请查看是否打开定位");
                    tvHintError.setText("定位信息获取失败\n点击空白重新获取定位");
                    Logg.e("AmapErrorlocation Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }
            }

        }
    }


    /**
     * Asks whether to switch the stored city to the located one. tv_cancle is labelled "切换" and
     * switches; tv_right is labelled "不切换" and keeps the stored city.
     */
    private void showDiolag(final AMapLocation location) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog dialog = builder.create();
        View view = View.inflate(getActivity(), R.layout.dialog_address, null);
        dialog.setView(view, 0, 0, 0, 0);
        final TextView tvDialogCancle = (TextView) view.findViewById(R.id.tv_right);
        final TextView content = (TextView) view.findViewById(R.id.tv_dialog_content);
        TextView tvContnet = (TextView) view.findViewById(R.id.tv_cancle);
        tvDialogCancle.setText("不切换");
        tvContnet.setText("切换");
        content.setText("你的位置已改变，是否切换当前城市");
        // A view holds one click listener, so the listener set further down on the same view
        // replaces this dismiss-only one.
        tvDialogCancle.setOnClickListener(new View.OnClickListener() {//不切换
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Switching stores the new city and position before sending the broadcast, so the receiver
        // reads the new city when it reloads page 1.
        tvContnet.setOnClickListener(new View.OnClickListener() {//切换
            @Override
            public void onClick(View v) {
                tvCity.setText(location.getCity().substring(0, location.getCity().length() - 1));
                ZZUserHelper.write(getActivity(), Variables.city, location.getCity().substring(0, location.getCity().length() - 1));
                ZZUserHelper.write(getActivity(), Variables.longitude, location.getLongitude() + "");
                ZZUserHelper.write(getActivity(), Variables.latitude, location.getLatitude() + "");
                ZZUserHelper.write(getActivity(), Variables.address, location.getAddress() + "");
                // The image cache is cleared and the city broadcast lets the receiver reset paging
                // and load page 1 for the new city.
                new Thread(new MyRunnable()).start();
                Intent intent = new Intent();
                intent.setAction(Variables.broadcast_city);
                getActivity().sendBroadcast(intent);
                dialog.dismiss();
                checkCity(location.getCity().substring(0, location.getCity().length() - 1));
            }
        });
        // Keeping the stored city still saves the new coordinates and address, so merchants are
        // then requested for the old city around the current position.
        tvDialogCancle.setOnClickListener(new View.OnClickListener() { //不切换
            @Override
            public void onClick(View view) { //不点击切换
                tvCity.setText(ZZUserHelper.getResult(getActivity(), Variables.city));
                ZZUserHelper.write(getActivity(), Variables.longitude, location.getLongitude() + "");
                ZZUserHelper.write(getActivity(), Variables.latitude, location.getLatitude() + "");
                ZZUserHelper.write(getActivity(), Variables.address, location.getAddress() + "");
                getMerchantList();
                checkCity(ZZUserHelper.getResult(getActivity(), Variables.city));
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Requests one page of 10 merchants near the stored coordinates. The title is empty, and page
     * is the next page to load; only a reply that carries rows advances it.
     */
    private void getMerchantList() { //商家列表
        Map<String, String> map = new HashMap<>();
        map.put("title", "");
        map.put("longitude", ZZUserHelper.getResult(getActivity(), Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(getActivity(), Variables.latitude));
        // The fixed city "成都" is sent while error is set, which happens after an empty first page.
        if (!error) {
            map.put("city", ZZUserHelper.getResult(getActivity(), Variables.city));
        } else if (error) {
            map.put("city", "成都");
        }
        map.put("page", "" + page);
        map.put("rows", "10");
        ZZUtil.log(Lutil.printHasMap(map));
        launchRequest(getActivity(), Reqs.req(getActivity()).getMerchantList(map), MERCHANT);
    }


    private void getAdvertising() { //首页公告榜
        launchRequest(getActivity(), Reqs.req(getActivity()).getAdvertising(), ADVERTISING);
    }

    private void getSlideshow() { //轮播图
        launchRequest(getActivity(), Reqs.req(getActivity()).getSlideshow(), SLIDESHOW);
    }

    private void getHomeCategory() { //首页分类
        launchRequest(getActivity(), Req.req(getActivity()).queryHomeCategory(), CATEGRORY);
    }

    private void queryPersonalMessage() { //个人消息
        launchRequest(getActivity(), Req.req(getActivity()).queryUserData(), QUER_USER_INFO);
    }

    /**
     * Looks up the named city; the CITY reply supplies its background image.
     */
    private void checkCity(String cityA) {
        Map<String, String> map = new HashMap<>();
        map.put("name", cityA);
        launchRequest(getActivity(), Reqs.req(getActivity()).cityList(map), CITY);
    }

    /**
     * A slide whose http value equals this path opens the merchant screen instead of a web page;
     * the scanner opens a shop for a code of this path and an id.
     */
    public static String isHtmlurl = "/customer/shop/detail?id=";

    /**
     * Dispatches each reply by the code given to launchRequest. The notice, slide, merchant and
     * city branches first check that the body is JSON, then read status: "0" is success and any
     * other value shows msg as a toast.
     */
    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // Any open progress dialog is closed before the reply is handled, whatever its code.
        dismissAllDialog();
        switch (requestCode) {
            case ADVERTISING: //首页公告榜
                Logg.e("ADVERTISING" + responseBody);
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            advertisingBean = new Gson().fromJson(responseBody, HomeAdvertisingBean.class);

                            if (advertisingBean.getData() != null && advertisingBean.getData().size() > 0) {
                                // The notices' texts are copied into a list for the scrolling
                                // view. Its click position maps back to the same index in
                                // advertisingBean, and details open only when that notice has a
                                // sourceid.
                                final ArrayList<String> advertisingList = new ArrayList<>();
                                for (int i = 0; i < advertisingBean.getData().size(); i++) {
                                    advertisingList.add(advertisingBean.getData().get(i).getContext());
                                }
                                autoHomeMessage.setTextList(advertisingList);
                                autoHomeMessage.setText(14, 0, getResources().getColor(R.color.text444));
                                autoHomeMessage.setTextStillTime(3000); //停顿时间
                                autoHomeMessage.setAnimTime(300); //滚动时间
                                autoHomeMessage.startAutoScroll();
                                autoHomeMessage.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        Logg.e(advertisingList.get(position));
                                        if (!TextUtils.isEmpty(advertisingBean.getData().get(position).getSourceid())) {
                                            startActivity(new Intent(getActivity(), FindOutDatailedAty.class)
                                                    .putExtra("id", advertisingBean.getData().get(position).getSourceid()));
                                        }
                                    }
                                });
                            }
                        } else {
                            ZZUtil.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(getActivity(), "数据异常");
                }
                break;
            case SLIDESHOW: //轮播图
                Logg.e("SLIDESHOW" + responseBody);

                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            slideshowBean = new Gson().fromJson(responseBody, SlideshowBean.class);
                            if (slideshowBean.getData() != null && slideshowBean.getData().size() > 0) {
                                if (sliderdataBeans != null) {
                                    sliderdataBeans.clear();
                                }
                                // The raw body is cached only when it carries slides, so viewPage
                                // on the next start shows the latest non-empty set.
                                ZZUserHelper.write(getActivity(), Variables.pageimg, responseBody);
                                sliderdataBeans.addAll(slideshowBean.getData());
                                Logg.e("添加");
                                mAdapter.set(sliderdataBeans);

                            }
                        } else {
                            ZZUtil.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(getActivity(), "数据异常");
                }
                break;

            case MERCHANT: //商家列表
                // Counts replies for the log only; it has no effect on paging.
                merchantReplyCount++;
                ZZUtil.log("MERCHANT" + merchantReplyCount + "返回信息:" + responseBody);
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            homeMerchartBean = new Gson().fromJson(responseBody, HomeMerchartBean.class);

                            if (homeMerchartBean.getRows() != null && homeMerchartBean.getRows().size() > 0) {
                                // Page 1 rows replace both the database cache and the list, which
                                // drops rows shown from createDB's cache; later pages append.
                                // Example: after two full pages of 10 rows, the list holds 20 and
                                // page is 3.
                                if (page == 1) {
                                    AddDB(homeMerchartBean.getRows());//缓存
                                    homeMerchartBeans.clear();
                                }
                                page++;
                                homeMerchartBeans.addAll(homeMerchartBean.getRows());
                                homeListRecAdapter.notifyDataSetChanged();
                                tvHintError.setVisibility(View.GONE);
                                tvHintContent.setVisibility(View.GONE);
                                viewFen.setVisibility(View.GONE);
                                isData = true;
                                // With fewer than 3 rows in total, the hint texts below the list
                                // are shown.
                                if (homeMerchartBeans.size() < 3) {
                                    tvHintContent.setVisibility(View.VISIBLE);
                                    tv_hint_down.setVisibility(View.VISIBLE);
                                } else {
                                    tv_hint_down.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty page 1 sets error and, the first time only, repeats the
                                // request, which then goes out with the fixed city. An empty later
                                // page only shows the end hint.
                                if (page == 1) {
                                    error = true;
                                    if (!isFirst) {
                                        isFirst = true;
                                        getMerchantList();
                                    }
                                    tvHintError.setText("暂无数据");
                                    tvHintContent.setVisibility(View.GONE);
                                    tvHintError.setVisibility(View.VISIBLE);
                                } else {
                                    tvHintContent.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ZZUtil.showToast(getActivity(), jsonObject.getString("msg"));
                            // A non-zero status opens login; its result comes back to
                            // onActivityResult as LoginAty.IS_FINISH_ACTIVITY.
                            startActivityForResult(new Intent(getActivity(), LoginAty.class), 17);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    tvHintError.setVisibility(View.VISIBLE);
                    viewFen.setVisibility(View.VISIBLE);
                    tvHintError.setText("暂无数据");
                    ZZUtil.showToast(getActivity(), "数据异常");
                }
                break;

            case CATEGRORY: //首页分类
                // This reply goes through the same JSON_TYPE check used elsewhere.
                if (JSON_TYPE.getJSONType(responseBody) == JSON_TYPE.JSON_TYPE_ERROR) {
                    ZZUtil.showToast(getActivity(), "数据异常");
                    break;
                }
                // This branch reads status as a number through ClassBean. The cache is written
                // only for a non-empty list, while the adapter receives the data either way.
                Gson gson = new Gson();
                ClassBean bean = gson.fromJson(responseBody, ClassBean.class);
                if (bean.getStatus() == 0) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        ZZUserHelper.write(getActivity(), Variables.classfiy, responseBody);
                    }
                    classTypeAdapter.setNewData(bean.getData());
                } else {
                    ZZUtil.showToast(getActivity(), bean.getMsg());
                }
                break;

            // Only the first returned city's bgimg is used. It is cached under banimg, which
            // initView reads on the next start, and loaded into imgBg.
            case CITY: //城市背景图
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            cityBean = new Gson().fromJson(responseBody, City.class);
                            if (cityBean.getData() != null && cityBean.getData().size() > 0 && !cityBean.getData().isEmpty()) {
                                if (cityBean.getData().size() > 0 && !TextUtils.isEmpty(cityBean.getData().get(0).getBgimg())) {
                                    ZZUserHelper.write(getActivity(), Variables.banimg, cityBean.getData().get(0).getBgimg());
                                    Glide.with(getActivity()).load(cityBean.getData().get(0).getBgimg()).listener(new GlideImageView(imgBg)).into(imgBg);

                                }

                            }
                        } else {
                            ZZUtil.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(getActivity(), "数据异常");
                }
                break;
            default:
        }
    }


    /**
     * Forwards results to PermissionGen, which calls the method annotated for
     * REQUEST_PERMISSION_CODE: doSomething on success, doFailSomething on failure.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @PermissionSuccess(requestCode = REQUEST_PERMISSION_CODE)
    public void doSomething() {
        if (address) {
            init();
        } else {
            startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), Constants.REQUEST_CODE_PICK_CITY);
        }

    }

    /**
     * Both buttons end the activity; the settings button first opens this app's details page.
     */
    @PermissionFail(requestCode = REQUEST_PERMISSION_CODE)
    public void doFailSomething() {
        CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("您未开启权限，请到设置中开启相关权限，否则无法使用软件")
                .setPositive("设置", getResources().getColor(R.color.stock_yellow), new CustomAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAppDetailSettingIntent(getActivity());
                        getActivity().finish();
                    }
                }).setNegative("取消", new CustomAlertDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        dialog.show();
    }


    /**
     * 跳转到应用详情设置页
     *
     * @param context
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the platform's application details screen is opened for this package; the
        // older branch names the settings app's component directly. FLAG_ACTIVITY_NEW_TASK starts
        // it as its own task.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
        }
        startActivity(intent);
    }


    /**
     * 轮播缩放特效
     */
    public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
        /**
         * Fades and shrinks an item in proportion to |fraction|, pivoting on its centre. Example:
         * fraction ±1 gives alpha 0.9, width scale 0.9 and height scale 0.8; an item at fraction 0
         * stays at full size.
         */
        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            float alpha = 1.0f - Math.abs(fraction) * 0.1f;
            item.setPivotX(item.getWidth() / 2.0f);
            item.setPivotY(item.getHeight() / 2.0f);
            float y = 1.0f - Math.abs(fraction) * 0.2f;
            float x = 1.0f - Math.abs(fraction) * 0.1f;

            item.setAlpha(alpha);
            item.setScaleX(x);
            item.setScaleY(y);
        }
    }


    /**
     * Banner page holder for image URLs. createView makes one centre-cropped ImageView, and
     * UpdateUI loads the given URL into that same view with Glide.
     */
    public class ImageViewHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Glide.with(context).load(data).into(imageView);
        }
    }

    /**
     * A writable database is opened through SQLiteHelper before selelctDataDB reads the cached
     * merchants from it.
     */
    public void createDB() {
        SQLiteHelper helper = new SQLiteHelper(getContext());
        helper.getWritableDatabase();
        selelctDataDB();
    }

    /**
     * Replaces the whole cache with the given rows, deleting everything and then adding one row at
     * a time; it is called only with page 1 rows.
     */
    public void AddDB(List<HomeMerchartBean.RowsBean> datas) {
        DBInterface helper = new DBHelper(getContext());
        helper.deleteALL();
        for (HomeMerchartBean.RowsBean data : datas) {
            helper.add(data);
        }
    }

    /**
     * Reads every cached row (offset 0, count getCount()), appends it to the list and hides the
     * empty-state views; an empty cache changes nothing. A later page 1 reply clears these rows.
     */
    public void selelctDataDB() {
        Logg.e("保存的数据");
        DBInterface helper = new DBHelper(getContext());
        if (helper.getCount() > 0) {
            Logg.e(helper.getCount() + "长");
            int max = (int) helper.getCount();
            List<HomeMerchartBean.RowsBean> persons = helper.paging(0, max);
            homeMerchartBeans.addAll(persons);
            homeListRecAdapter.notifyDataSetChanged();
            tvHintError.setVisibility(View.GONE);
            tvHintContent.setVisibility(View.GONE);
            viewFen.setVisibility(View.GONE);
        }
    }
}
