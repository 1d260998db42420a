/*
 * Lets the user pick a nearby place and returns it to the calling activity. On create it shows a
 * loading dialog, binds the views and starts an AMap location request. The first successful fix
 * stores the coordinates and city code, stops locating and starts an asynchronous POI search
 * within 5000 metres. Results are appended to a shared list and pushed to the adapter;
 * pull-to-refresh resets the page and the list, and load-more advances the page before searching
 * again. Tapping a row, or the header for no location, packs an address and city into a bundle,
 * sets the result and finishes.
 */
package com.valrotro.yq.activitys.ucircle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.BaseActivity;
import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.ucircle.adapter.AddressAdapter;
import com.valrotro.yq.util.Logg;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * It registers itself as the POI search listener in searchPoi, so every page of results lands in
 * onPoiSearched.
 */
public class AddressActivity extends MainActivity implements PoiSearch.OnPoiSearchListener {

    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.list_address)
    ListView listAddress;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new MyAMapLocationListener();
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    double longitude;
    double latitude;
    PoiSearch poiSearch;
    PoiSearch.Query query;
    AddressAdapter addressAdapter;
    /**
     * Read from the launching intent and sent back as the result code, so callers get back the
     * same number they launched with.
     */
    int requestCode;
    /**
     * Passed as the keyword argument of every search; the entries are joined by '|' and no
     * separate type is set on the query.
     */
    private String search = "餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|风景名胜|" +
            "商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|公司企业|道路附属设施|地名地址信息|公共设施";
    private String area;
    private String city;
    /**
     * Holds the city code from the latest successful fix, which the pull handlers reuse; before
     * any fix it is still null.
     */
    private String citys;
    /**
     * Zero-based page counter read by searchPoi. Refresh resets it and load-more increments it, so
     * two load-mores after a refresh give page 2.
     */
    private int page = 0;
    View headerView;
    /**
     * Accumulates items across pages and is cleared only on refresh.
     */
    ArrayList<PoiItem> result;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        ButterKnife.bind(this);
        initView();
        // Must run after initView, because that creates the result list which the refresh handler
        // clears.
        setUpView(rotateHeaderListViewFrame);
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client created in init.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    public void setUpView(final PtrClassicFrameLayout rotateHeaderListViewFrame) {
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // searchPoi reads the new value from the field, since it sends page rather than
                // its pageNum argument.
                page++;
                searchPoi(search, 0, citys, true);

                // The loading indicator is closed after a fixed second, whether or not the search
                // has answered.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 0;
                // Cleared before searching so the first page replaces the list rather than
                // extending it.
                result.clear();
                searchPoi(search, 0, citys, true);
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
        });

    }

    private void initView() {
        showLoadingDialog();
        textTitleTopTitle.setText("地址选择");
        headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_headerview,null);
        // Defaults to 0 when the activity is launched without the extra.
        requestCode = getIntent().getIntExtra("requestCode", 0);
        result = new ArrayList<>();
        addressAdapter = new AddressAdapter(AddressActivity.this);
        listAddress.setAdapter(addressAdapter);
        listAddress.addHeaderView(headerView);
        listAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // position 0 is the header view
                if (position >= 1) {
                    bundle.putString("address",addressAdapter.getList().get(position-1).getTitle());
                    bundle.putString("city",addressAdapter.getList().get(position-1).getCityName());

                } else {
                    // A header tap returns the same placeholder text under both keys, so the
                    // caller can treat it as no location chosen.
                    bundle.putString("address","不选择位置");
                    bundle.putString("city","不选择位置");
                }

                setResult(bundle);
            }
        });

        init();
    }

    /**
     * Wraps the bundle under the "bundle" extra and finishes; a null bundle leaves the activity
     * open.
     */
    private void setResult(Bundle bundle) {
        if (bundle != null) {
            Intent intent = new Intent();
            intent.putExtra("bundle", bundle);
            setResult(requestCode, intent);
            finish();
        }
    }

    /**
     * setOnceLocationLatest(true) also turns on single-fix mode, so one result arrives; a
     * successful fix starts the search.
     */
    private void init() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(false);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * Builds a new query and search object on each call, and the page field decides the page while
     * pageNum goes unused. With nearby set, results are limited to a 5000-metre radius around the
     * stored fix.
     */
    private void searchPoi(String key, int pageNum, String cityCode, boolean nearby) {
        query = new PoiSearch.Query(key, "", cityCode);//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        Logg.e(page+"页码");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);//设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (nearby) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 5000));
        }
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
         // A null result or a null item list adds nothing, but the dialog below is still
         // dismissed.
         if (poiResult != null && poiResult.getPois() != null) {
             result.addAll(poiResult.getPois());
         }
        // The adapter only receives the list when it holds items, so an empty answer leaves the
        // adapter's current contents in place.
        if (result.size() > 0) {
            addressAdapter.setList(result);
        }
        dismissAllDialog();
    }




    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }

    private class MyAMapLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    Logg.e("位置："+aMapLocation.getAddress());
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    city = aMapLocation.getCity();
                    citys = aMapLocation.getCityCode();
                    // Stopped after the first good fix so that only one search starts from
                    // location.
                    mLocationClient.stopLocation();
                    searchPoi(search, 0, aMapLocation.getCityCode(), true);
                } else {
                    //错误信息获取失败
                    mLocationClient.stopLocation();
                    // Closes the loading dialog from initView, since no search will follow.
                    dismissAllDialog();
                    ZZUtil.showToast(AddressActivity.this,"定位信息获取失败");
                    Logg.e("AmapErrorlocation Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }

        }
    }





    /**
     * Sends requestCode both as the request code and as an extra, which initView reads back to use
     * as the result code.
     */
    public static void startActivity(BaseActivity mActivity, int requestCode) {

        Intent intent = new Intent(mActivity, AddressActivity.class);
        intent.putExtra("requestCode", requestCode);
        mActivity.startActivityForResult(intent, requestCode);
    }

}
