/*
 * Shows a paged list of shops around a location, narrowed by a category, by an area, business
 * circle or distance, and by a sort type. A single location fix, or an address chosen in a picker,
 * sets the latitude, longitude and city, then starts the city lookup and page 1 of the shop list.
 * Every request goes out through launchRequest with a request code, and onNetworkCallback routes
 * each answer by that code to the drop-down menu adapter or to the list. Filter picks rewrite the
 * shared query fields (classesid, areaid, markid, distance, type), clear the list and reset page
 * to 1 before they fetch again.
 */
package com.valrotro.yq.activitys.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.FindOutMerchantAty;
import com.valrotro.yq.activitys.home.adapter.ClassfiyGridviewAdapter;
import com.valrotro.yq.activitys.home.adapter.DropMenuAdapter;
import com.valrotro.yq.activitys.home.adapter.HomeListRecAdapter;
import com.valrotro.yq.activitys.home.bean.AllClassBean;
import com.valrotro.yq.activitys.home.bean.ChildAddressBean;
import com.valrotro.yq.activitys.home.bean.CityShopBean;
import com.valrotro.yq.activitys.home.bean.ClassfiyMerchantBean;
import com.valrotro.yq.activitys.home.bean.FilterUrl;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;
import com.valrotro.yq.activitys.home.bean.TopAddressBean;
import com.valrotro.yq.activitys.home.ui.map.SearchAddressAty;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*附近列表*/
public class ShopListActivity extends MainActivity implements OnFilterDoneListener, MainActivity.NetworkCallback {

    /**
     * Request codes that onNetworkCallback switches on. LIST_ORDER_NUMBER_TYPE is also passed as
     * the request code when the login screen is opened.
     */
    public static final int AllCLASS = 3647;
    public static final int CITY = 3649;
    public static final int CITY_SHOP = 3960;
    private static final int LIST_ORDER_NUMBER_TYPE = 17;
    public static final int RECOMMEND_BUSSINESS = 9562;
    public static final int SHOP_LIST = 9569;
    public static final int TOPCITY = 3650;

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    ImageView textTitleTopRight;
    @Bind(R.id.grid_classfiy)
    GridView gridClassfiy;
    @Bind(R.id.view_fen)
    View viewFen;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.lv_normal_list)
    RecyclerView lvNormalList;
    @Bind(R.id.img_refresh)
    ImageView imgRefresh;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    @Bind(R.id.londing)
    View londing;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    private HomeListRecAdapter homeListRecAdapter;
    private HomeMerchartBean homeMerchartBean;
    /**
     * One list object backs the RecyclerView. It is handed to HomeListRecAdapter in initView,
     * refilled page by page, and indexed directly by item clicks, so it must be cleared whenever
     * page goes back to 1.
     */
    private ArrayList<HomeMerchartBean.RowsBean> homeMerchartBeans = new ArrayList<>();
    private ClassfiyMerchantBean classfiyMerchantBean;
    ClassfiyGridviewAdapter gridviewAdapter;
    //定位
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new MyAMapLocationListener();
    public AMapLocationClientOption mLocationOption = null;

    //筛选
    String[] titleList;
    @Bind(R.id.mFilterContentView)
    RelativeLayout mFilterContentView;
    @Bind(R.id.filterDropDownView)
    DropDownMenu dropDownMenu;
    ChildAddressBean childAddressBean;
    /**
     * Read from the "isGong" key of the launch bundle.
     */
    String isgone;
    /*标题*/
    String name;
    /*父id*/
    String parentId;

    AllClassBean firstBean;
    CityShopBean cityShopBean;
    String cityId;
    TopAddressBean topAddressBean;

    CityShopBean recomendBussinessShopBean;

    String address;//地址
    /**
     * At most one branch of onDoubleFilterDone sets these. A null value means the filter is left
     * out of the shop query.
     */
    String markid, areaid, distance;//地方 区域id
    String latitude, longitude;//经纬度
    String city = "";
    /**
     * The 1-based page that the next shop request asks for. It rises only after a page comes back
     * with rows.
     */
    int page = 1;
    int onePosition;
    int threePosition;
    String id;
    DropMenuAdapter dropMenuAdapter;

    /**
     * Routes each response by request code. The CITY branch reads firstBean, so it relies on an
     * AllCLASS response having been handled first. Only the AllCLASS branch checks dropMenuAdapter
     * for null.
     */
    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        Gson gson = new Gson();
        switch (requestCode) {
            case AllCLASS://拿到一级分类列表
                firstBean = gson.fromJson(responseBody, AllClassBean.class);
                if (dropMenuAdapter != null) {
                    dropMenuAdapter.setFirstShopList(firstBean.getRows());
                }

                break;
            case CITY://拿到二级地址列表
                childAddressBean = gson.fromJson(responseBody, ChildAddressBean.class);
                dropMenuAdapter.setDataList(firstBean.getRows(), childAddressBean.getRows());


                break;
            case CITY_SHOP://当前区域商家个数列表
                cityShopBean = gson.fromJson(responseBody, CityShopBean.class);

                // Area-ranking lists go to the adapter with true and recommended business circles
                // with false. onDoubleFilterDone later reads these same two beans with different
                // index offsets.
                dropMenuAdapter.setCityShopList(cityShopBean.getData(), true);
                break;
            case RECOMMEND_BUSSINESS:
                recomendBussinessShopBean = gson.fromJson(responseBody, CityShopBean.class);
                dropMenuAdapter.setCityShopList(recomendBussinessShopBean.getData(), false);

                break;
            case TOPCITY:
                topAddressBean = gson.fromJson(responseBody, TopAddressBean.class);
                matchAddressId();


                break;
            case LIST_ORDER_NUMBER_TYPE:
                ZZUtil.log("LIST_ORDER_NUMBER_TYPE返回信息:" + responseBody);
                // Unparseable bodies are reported with a toast and never reach Gson.
                if (JSON_TYPE.getJSONType(responseBody) == JSON_TYPE.JSON_TYPE_ERROR) {
                    ZZUtil.showToast(ShopListActivity.this, "数据异常");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // Status "0" fills the category grid. Status "2" opens login at most once
                        // per activity. Any other status only shows the server msg.
                        if (jsonObject.getString("status").equals("0")) {
                            classfiyMerchantBean = new Gson().fromJson(responseBody, ClassfiyMerchantBean.class);
                            if (!classfiyMerchantBean.getData().isEmpty()) {
                                viewFen.setVisibility(View.VISIBLE);

                                gridviewAdapter.setList(classfiyMerchantBean.getData());


                            }
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(ShopListActivity.this, LoginAty.class), LIST_ORDER_NUMBER_TYPE);
                                // Set once login has been opened, so later status-2 answers only
                                // show the toast.
                                isLogin = true;
                            }
                            ZZUtil.showToast(ShopListActivity.this, jsonObject.getString("msg"));
                        } else {
                            ZZUtil.showToast(ShopListActivity.this, jsonObject.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case SHOP_LIST:
                // Both the empty view and the loading view are hidden before the body is checked,
                // so an error leaves neither one showing.
                llEmpty.setVisibility(View.GONE);
                londing.setVisibility(View.GONE);
                if (JSON_TYPE.getJSONType(responseBody) == JSON_TYPE.JSON_TYPE_ERROR) {
                    viewFen.setVisibility(View.VISIBLE);
                    ZZUtil.showToast(ShopListActivity.this, "数据异常");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            homeMerchartBean = new Gson().fromJson(responseBody, HomeMerchartBean.class);
                            // An empty page shows the empty view only on page 1. On later pages
                            // the rows already loaded stay and page is not advanced.
                            if (homeMerchartBean.getRows() == null || homeMerchartBean.getRows().size() <= 0) {
                                if (page == 1) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    homeListRecAdapter.notifyDataSetChanged();
                                }


                            } else {
                                llEmpty.setVisibility(View.GONE);
                                // For example, page 1 returns 10 rows, page becomes 2, and the
                                // next load-more asks for page 2.
                                page++;
                                homeMerchartBeans.addAll(homeMerchartBean.getRows());
                                // The whole accumulated list is passed, not just the new rows.
                                homeListRecAdapter.set(homeMerchartBeans);
                            }
                        } else {
                            ZZUtil.showToast(ShopListActivity.this, jsonObject.getString("msg"));
                            // Any non-zero status shows msg and opens the login screen, using
                            // LIST_ORDER_NUMBER_TYPE as the request code.
                            startActivityForResult(new Intent(ShopListActivity.this, LoginAty.class), LIST_ORDER_NUMBER_TYPE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        // Binding comes before initView, because initView uses the bound views.
        ButterKnife.bind(this);
        bindCallback(this);
        initView();


        Intent intent = getIntent();
        // The "bundle" extra comes from the static startActivity. Without it, or without the
        // "isGong" key, the calls here and the equals below throw.
        parentId = intent.getBundleExtra("bundle").getString("parentId");
        name = intent.getBundleExtra("bundle").getString("name");
        isgone = intent.getBundleExtra("bundle").getString("isGong");


        // Both branches hide the grid. Only the second one asks for the first-level category list,
        // whose non-empty answer shows viewFen and fills the grid adapter.
        if (isgone.equals("1")) {
            gridClassfiy.setVisibility(View.GONE);


        } else {
            gridClassfiy.setVisibility(View.GONE);
            listByOrderNum();

        }

        // The first shop query filters by the parent category.
        classesid = parentId;
        getAllClass();

        // Starts locating. A successful fix requests the city list and page 1 of the shop list.
        init();

        Drawable icon = getResources().getDrawable(R.mipmap.icon_search);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        onePosition = 0;
        threePosition = 0;
        // The menu titles use name, so this must run after name is read from the intent.
        initFilterDropDownView();

    }

    /**
     * Wires the category grid and the shop list. A grid pick switches classesid to the chosen
     * category, hides the grid and restarts paging from page 1.
     */
    private void initView() {
        gridviewAdapter = new ClassfiyGridviewAdapter(this);
        gridClassfiy.setAdapter(gridviewAdapter);
        gridClassfiy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                gridClassfiy.setVisibility(View.GONE);
                // classfiyMerchantBean is set by the LIST_ORDER_NUMBER_TYPE response that filled
                // the grid, so positions line up with its data list.
                classesid = classfiyMerchantBean.getData().get(position).getId() + "";
                homeMerchartBeans.clear();
                page = 1;
                getShopList();
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(this);
//设置布局管理器
        manager.setOrientation(OrientationHelper.VERTICAL);
        lvNormalList.setLayoutManager(manager);

        homeListRecAdapter = new HomeListRecAdapter(ShopListActivity.this, homeMerchartBeans);
        lvNormalList.setAdapter(homeListRecAdapter);

        setUpView(rotateHeaderListViewFrame);

        // A tap opens the merchant page, passing the shop id under the key "id".
        homeListRecAdapter.setOnItemClickListener(new HomeListRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HomeMerchartBean.RowsBean rowsBean = homeMerchartBeans.get(position);
                Intent intent = new Intent(ShopListActivity.this, FindOutMerchantAty.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", rowsBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Handles both pull directions. Pull-down resets to page 1 and clears the list; pull-up
     * fetches the next page. Either one sends a request only when a city is stored through
     * ZZUserHelper under Variables.city.
     */
    public void setUpView(final PtrClassicFrameLayout rotateHeaderListViewFrame) {
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

                if (!TextUtils.isEmpty(ZZUserHelper.getResult(ShopListActivity.this, Variables.city))) {
                    getShopList();



                }

                // The indicator is closed after a fixed 1000 ms, whether or not the response has
                // arrived.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);


            }


            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Logg.e("关闭");
                if (!TextUtils.isEmpty(ZZUserHelper.getResult(ShopListActivity.this, Variables.city))) {

                    page = 1;
                    homeMerchartBeans.clear();
                    getShopList();

                }
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);


            }
        });
    }

    //首页整理排序----一级分类
    private void listByOrderNum() {
        // Asks for the categories under parentId. The answer is handled as LIST_ORDER_NUMBER_TYPE.
        Map<String, String> map = new HashMap<String, String>();
        map.put("parentid", parentId);
        launchRequest(this, Reqs.req(this).listByOrderNum(map), LIST_ORDER_NUMBER_TYPE);

    }


    /*首页接口*/
    private void getShopList() {
        // Longitude, latitude, city, type, page and rows are always sent; before a location or
        // address is known, the coordinates may still be null. The four filters are added only
        // when non-empty.
        Map<String, String> map = new HashMap<String, String>();
        map.put("longitude", longitude);//经度
        map.put("latitude", latitude);//纬度
        map.put("city", city);//城市
        if (ZZValidator.isNotEmpty(classesid)) {

            map.put("classesid", classesid);

        }
        if (ZZValidator.isNotEmpty(areaid)) {
            map.put("areaid", areaid);
        }
        if (ZZValidator.isNotEmpty(markid)) {
            map.put("markid", markid);
        }
        if (ZZValidator.isNotEmpty(distance)) {

            map.put("distance", distance);
        }
        map.put("type", type);
        map.put("page", page + "");
        // Fixed page size of 10 rows.
        map.put("rows", 10 + "");

        launchRequest(this, Req.req(this).getShopList(map), SHOP_LIST);

    }


    private void initFilterDropDownView() {
        // Three menu tabs: the category name from the intent, the area tab and the sort tab.
        titleList = new String[]{name, "附近", "离我最近"};

        dropMenuAdapter = new DropMenuAdapter(this, titleList, this);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);

        // The first column of the area tab lists distance at 0, recommended circles at 1, and
        // areas from 2 on. For example, position 3 loads the ranking for childAddressBean row 1.
        dropMenuAdapter.setFirstOnclick(new DropMenuAdapter.FirstOnclick() {
            @Override
            public void onClick(int position) {
                ZZUtil.log("点击的position为-------------》" + position);
                switch (position) {
                    case 0:

                        break;

                    case 1:
                        getRecommendShopList();
                        break;
                    default:
                        getCityShopList(childAddressBean.getRows().get(position - 2).getId() + "");
                        break;
                }


            }
        });


    }

    //查询区域商家排名列表
    private void getCityShopList(String areaId) {
        // Requests the business-circle ranking of one area, limited to the current category when
        // one is set. The answer is handled as CITY_SHOP.
        Map<String, String> map = new HashMap<>();
        map.put("areaid", areaId);
        if (ZZValidator.isNotEmpty(classesid)) {

            map.put("classesid", classesid);

        }
        launchRequest(this, Req.req(this).getAddressShopNumList(map), CITY_SHOP);


    }


    /*一级推荐商家列表*/
    private void getRecommendShopList() {
        // cityId comes from matchAddressId, so this depends on the city lookup having matched
        // first.
        Map<String, String> map = new HashMap<>();
        map.put("cityid", cityId);
        if (ZZValidator.isNotEmpty(classesid)) {

            map.put("classesid", classesid);

        }
        launchRequest(this, Req.req(this).getRecommendBussiness(map), RECOMMEND_BUSSINESS);

    }


    /**
     * Stops and releases the location client. FilterUrl's shared instance is cleared so the next
     * screen does not start with these filter picks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        FilterUrl.instance().clear();
    }

    /**
     * type defaults to "1" and is reset by the sort tab.
     */
    String classesid, type = "1";

    /**
     * Tab 0 sets the category: item 0 goes back to parentId, and item n takes the id of firstBean
     * row n. Any other tab sets the sort, where "threePosition + 1" is added as ints before the
     * string join, so item 2 gives type "3". Either pick restarts from page 1.
     */
    @Override
    public void onSingleFilterDone(int titlePosition, int itemPosition, String itemValue) {

        dropDownMenu.setPositionIndicatorText(titlePosition, itemValue);
        dropDownMenu.close();

        if (titlePosition == 0) {
            onePosition = itemPosition;
            if (itemPosition == 0) {
                classesid = parentId;
            } else {
                // Before the category list has arrived, classesid keeps its previous value.
                if (firstBean != null) {
                    classesid = firstBean.getRows().get(onePosition).getId() + "";
                }

            }


        } else {
            threePosition = itemPosition;
            type = threePosition + 1 + "";
        }
        homeMerchartBeans.clear();
        page = 1;
        getShopList();
    }

    @Override
    public void onDoubleFilterDone(int titlePosition, int firstItemPosition, String
            firstItemValue, int secondItemPosition, String secondItemValue) {

        dropDownMenu.setPositionIndicatorText(titlePosition, secondItemValue);
        dropDownMenu.close();

        ZZUtil.log(secondItemValue + "---------------------》》" + firstItemPosition + secondItemPosition);
        // The distance labels line up by index with the metre values further down.
        String array1[] = {"5km", "10km", "15km", "20km", "全城"};

        // A second position of -1 is resolved from the label text. For example, "15km" matches
        // index 2.
        if (secondItemPosition == -1) {
            for (int i = 0; i < array1.length; i++) {
                if (secondItemValue.equals(array1[i])) {
                    secondItemPosition = i;
                }

            }

        }
        // A pick replaces the menu's earlier pick: the branch taken sets its own fields, and the
        // others stay cleared.
        areaid = markid = distance = null;
        // First-column positions from 2 up are areas: position 3 takes childAddressBean row 1 as
        // areaid.
        if (firstItemPosition > 1) {
            areaid = childAddressBean.getRows().get(firstItemPosition - 2).getId() + "";
            if (secondItemPosition > 0) {
                ZZUtil.log("当前第二项的position" + secondItemPosition);

                // Second item 0 (全部) sends no market. Item n reads cityShopBean entry n-1.
                markid = cityShopBean.getData().get(secondItemPosition - 1).getId() + "";
            }
        } else if (firstItemPosition == 1 && secondItemPosition >= 0) {
            // A business circle of 推荐商圈: its list has no 全部 row, and it may lie in any area.
            areaid = null;
            markid = recomendBussinessShopBean.getData().get(secondItemPosition).getId() + "";
        } else if (firstItemPosition == 0) {
            // Index 2 ("15km") becomes distance "15000".
            String array[] = {"5000", "10000", "15000", "20000", ""};
            distance = array[secondItemPosition];
        }
        ZZUtil.log(areaid + "当前areaidhemarkid" + markid);
        // The category list is reloaded with the new area and market before the shop list
        // restarts.
        getAllClass();
        homeMerchartBeans.clear();
        page = 1;
        getShopList();

    }


    /**
     * parentid, areaid and markid are sent only when non-empty; city is always sent. The answer is
     * handled as AllCLASS.
     */
    private void getAllClass() {
        Map<String, String> map = new HashMap<>();


        if (ZZValidator.isNotEmpty(parentId)) {


            map.put("parentid", parentId);
        }
        map.put("city", city);
        if (ZZValidator.isNotEmpty(areaid)) {

            map.put("areaid", areaid);
        }
        if (ZZValidator.isNotEmpty(markid)) {

            map.put("markid", markid);
        }
        launchRequest(this, Req.req(this).getAllClass(map), AllCLASS);


    }

    /**
     * Looks for a top-level address whose name equals city exactly. A match sets cityId and
     * requests that city's second-level addresses.
     */
    private void matchAddressId() {
        ZZUtil.log("拿到的city去匹配city" + city);
        for (int i = 0; i < topAddressBean.getData().size(); i++) {
            if (city.equals(topAddressBean.getData().get(i).getName())) {
                cityId = topAddressBean.getData().get(i).getId() + "";
                getSecond();

            } else {
                dropMenuAdapter.setDataList(null, null);
            }

        }

    }


    /*获取一级地址*/
    private void getCity() {
        // Starts the chain: TOPCITY answer, then matchAddressId, then getSecond, then the CITY
        // answer that fills the area tab.
        launchRequest(this, Req.req(this).getTopAddressList(), TOPCITY);
    }


    /* 当前省市下的 二级地址 列表*/
    private void getSecond() {
        dismissAllDialog();
        Map<String, String> map = new HashMap<String, String>();
        // Without a cityId, the request is sent with no id parameter.
        if (ZZValidator.isNotEmpty(cityId)) {
            map.put("id", cityId);
            ZZUtil.log("当前父id------------->>>>" + cityId);

        }
        launchRequest(this, Req.req(this).getAddressList(map), CITY);

    }

    /**
     * High-accuracy location with mock locations and caching disabled. setOnceLocationLatest(true)
     * also switches to a single fix, so one result arrives.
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
        //设置为连续定位
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置不允许模拟位置
        mLocationOption.setMockEnable(false);
//关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    /**
     * Back closes the screen, the title opens search, and the right icon opens the address picker
     * for a result.
     */
    @OnClick({R.id.image_title_top_return, R.id.text_title_top_title, R.id.text_title_top_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_top_return:
                finish();
                break;
            case R.id.text_title_top_title:
                startActivity(new Intent(ShopListActivity.this, SearchAty.class));
                break;
            case R.id.text_title_top_right:
                Intent intent = new Intent(ShopListActivity.this, SearchAddressAty.class);
                startActivityForResult(intent, ADDRESS_RESULT);
                break;
        }
    }

    public static final int ADDRESS_RESULT = 21;



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logg.e(requestCode + "");
        // Only a result code equal to ADDRESS_RESULT is handled, and data must then carry address,
        // city, latitude and longitude. The login result is not handled here unless it returns
        // that code.
        if (resultCode == ADDRESS_RESULT) {
            address = data.getStringExtra("address");
            city = data.getStringExtra("city");
            ZZUtil.log("11111111111111111111" + city);
            tvAddress.setText(address);
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            homeMerchartBeans.clear();
            page = 1;
            // The city lookup is repeated because the picked city can differ from the one the
            // menus were built for.
            getCity();
            getShopList();

        }

    }

    /**
     * Error code 0 means a valid fix. Failures are only logged, so no list is loaded until a fix
     * succeeds or an address is picked.
     */
    private class MyAMapLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    //定位成功回调信息，设置相关消息
                    Logg.e("位置：" + amapLocation.getAddress());
                    latitude = amapLocation.getLatitude() + "";
                    longitude = amapLocation.getLongitude() + "";
                    // The city comes from the value stored under Variables.city, not from the fix
                    // itself, while the coordinates and the shown address come from the fix.
                    city = ZZUserHelper.getResult(ShopListActivity.this, Variables.city);
                    tvAddress.setText(amapLocation.getAddress());
                    ZZUtil.log("定位出来的位置---------->>" + city);
                    getCity();

                    homeMerchartBeans.clear();
                    page = 1;
                    getShopList();
                } else {
                    //显示失败信息
                    ZZUtil.log("定位信息获取失败");
                    //定位失败
                    Logg.e("AmapErrorlocation Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    }

    /**
     * Wraps the caller's bundle under "bundle". onCreate reads parentId, name and isGong from that
     * bundle.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Starts false, and is set by the first status-2 answer of LIST_ORDER_NUMBER_TYPE.
     */
    private boolean isLogin;

}
