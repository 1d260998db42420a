/*
 * Lets the user pick a place from AMap POI search results and returns it to the caller. onCreate
 * wires the title bar, a text watcher and the result list, shows a loading dialog and starts a
 * one-shot location fix. The fix stores the position and city code and triggers the first search.
 * searchPoi also runs on every text change, and onPoiSearched accepts only the reply whose query
 * matches lastQuery, closing the dialog and filling the adapter. A tapped row becomes the activity
 * result and the activity finishes.
 */
package com.valrotro.yq.activitys.home.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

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
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.util.Logg;

import java.util.ArrayList;

/**
 * Picks an address for the shop list: places within 5 km of the user's position, or, once a
 * keyword is typed, the places of the user's city that match it. A tapped row goes back with
 * result code 21 and the String extras address, city, latitude and longitude.
 */
public class SearchAddressAty extends MainActivity implements PoiSearch.OnPoiSearchListener {

    /** The result code ShopListActivity matches on. */
    public static final int ADDRESS_RESULT = 21;

    /** AMap's success code for a POI search. */
    private static final int SEARCH_OK = 1000;

    /** Pipe-separated category names searched for when no keyword is typed. */
    private static final String NEARBY = "餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|风景名胜|" +
            "商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|公司企业|道路附属设施|地名地址信息|公共设施";

    private EditText editSearchAddress;
    private AddressAdapter addressAdapter;
    private AMapLocationClient mLocationClient;
    /**
     * Stays false until a successful fix; searchPoi uses it to skip nearby searches that would
     * have no centre.
     */
    private boolean located;
    /**
     * Latitude and longitude of the fix; they are read only once located is true.
     */
    private double latitude;
    private double longitude;
    /** The city code of the fix; the stored city name stands in until there is one. */
    private String cityCode;
    /** The query of the latest search; replies for earlier ones are dropped. */
    private PoiSearch.Query lastQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        ((TextView) findViewById(R.id.text_title_top_title)).setText("选择地址");
        findViewById(R.id.image_title_top_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        editSearchAddress = (EditText) findViewById(R.id.edit_search_address);
        editSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new search; the query kept in lastQuery lets onPoiSearched
                // drop replies for older text.
                searchPoi();
            }
        });
        ListView listSearchAddress = (ListView) findViewById(R.id.list_search_address);
        // Starts empty; onPoiSearched replaces its contents with each accepted page of results.
        addressAdapter = new AddressAdapter(this, new ArrayList<PoiItem>());
        listSearchAddress.setAdapter(addressAdapter);
        listSearchAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                PoiItem item = addressAdapter.getItem(position);
                String city = item.getCityName();
                // The stored cities have no trailing 市, as elsewhere in the app.
                if (city.endsWith("市")) {
                    city = city.substring(0, city.length() - 1);
                }
                Intent intent = new Intent();
                intent.putExtra("address", item.getTitle());
                intent.putExtra("city", city);
                // Coordinates travel as Strings, not doubles, so the receiver has to read them
                // with getStringExtra and parse them.
                intent.putExtra("latitude", String.valueOf(item.getLatLonPoint().getLatitude()));
                intent.putExtra("longitude", String.valueOf(item.getLatLonPoint().getLongitude()));
                // setResult runs before finish so that the caller receives these extras.
                setResult(ADDRESS_RESULT, intent);
                finish();
            }
        });
        // The dialog stays up until a fix fails or a search reply is accepted, and each of those
        // calls dismissAllDialog.
        showLoadingDialog();
        locate();
    }

    private void locate() {
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null update returns at once and leaves the dialog and the stored state
                // unchanged.
                if (aMapLocation == null) {
                    return;
                }
                // AMap reports success as error code 0; only then is the fix stored and the nearby
                // search started.
                if (aMapLocation.getErrorCode() == 0) {
                    located = true;
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    cityCode = aMapLocation.getCityCode();
                    searchPoi();
                } else {
                    dismissAllDialog();
                    ZZUtil.showToast(SearchAddressAty.this, "定位信息获取失败");
                    Logg.e("AmapErrorlocation Error, ErrCode:" + aMapLocation.getErrorCode()
                            + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode delivers a single fix and stops, so onLocationChanged runs once for each
        // locate call.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        // Mock positions and cached fixes are refused, so the search centre comes from a fresh
        // reading.
        option.setMockEnable(false);
        option.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    /**
     * No keyword: the places around the fix (nothing before there is one). A keyword: the
     * matching places of the city.
     */
    private void searchPoi() {
        // Trimmed, so input made only of spaces counts as no keyword and falls back to the nearby
        // search.
        String keyword = editSearchAddress.getText().toString().trim();
        // With no keyword and no fix there is no centre for the bounded search, so nothing is
        // sent; the fix calls searchPoi again later.
        if (keyword.isEmpty() && !located) {
            return;
        }
        // Before a fix, or when the fix has no city code, the city stored under Variables.city is
        // used instead.
        String city = cityCode != null && !cityCode.isEmpty() ? cityCode
                : ZZUserHelper.getResult(this, Variables.city);
        // An empty keyword sends the NEARBY category list as the query text; otherwise the keyword
        // is searched in the city.
        PoiSearch.Query query = new PoiSearch.Query(keyword.isEmpty() ? NEARBY : keyword, "", city);
        // Only the first page of 20 results is requested; this class fetches no later pages.
        query.setPageSize(20);
        query.setPageNum(0);
        // Set before the request goes out, so a reply to an older query that arrives later fails
        // the match in onPoiSearched.
        lastQuery = query;
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (keyword.isEmpty()) {
            // A 5000 m radius around the fix; only the nearby search is bounded, while a keyword
            // search covers the whole city.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 5000));
        }
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // A reply whose query differs from lastQuery is stale and is dropped without touching the
        // dialog or the list. Typing "a" and then "ab" discards the reply for "a" if it arrives
        // after the query for "ab" was sent. A null result is not filtered here and falls through
        // to the failure toast.
        if (poiResult != null && lastQuery != null && !lastQuery.queryEquals(poiResult.getQuery())) {
            return;
        }
        dismissAllDialog();
        if (resultCode == SEARCH_OK && poiResult != null) {
            // Replaces the list with this page of up to 20 places.
            addressAdapter.setList(poiResult.getPois());
        } else {
            ZZUtil.showToast(this, "地址搜索失败");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }

    @Override
    protected void onDestroy() {
        // The client exists only after locate has run; destroying it releases the location
        // service.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
