/*
 * Shows the user's stored city above a list of city names loaded from the server, and hands the
 * chosen name back to the calling screen as its result. onCreate builds the views first and then
 * starts the request. The list view reads the cityNames list through the adapter, and
 * onNetworkCallback refills that list when the answer arrives. Tapping either the stored city or a
 * list row ends in backWithCity, which sets RESULT_OK and closes the screen.
 */
package com.valrotro.yq.view.city;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.google.gson.Gson;
import com.valrotro.yq.R;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.view.city.model.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市选择: the stored city on top, the server's cities below. A tap returns RESULT_OK with the
 * city name in the "picked_city" extra.
 */
public class CityPickerActivity extends MainActivity implements MainActivity.NetworkCallback {

    /**
     * Request code passed to launchRequest and matched in onNetworkCallback, so an answer reaches
     * the branch that handles it.
     */
    private static final int CITY_LIST = 1;    //城市列表

    private TextView imageTitleTopReturn;
    private TextView tvCurrentCity;
    private ListView lvCity;

    /**
     * Backing list of the adapter: rows are changed by editing this list and then calling
     * notifyDataSetChanged, not by replacing the list.
     */
    private List<String> cityNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /** The city the callers stored under Variables.city ("" when none). */
    private String currentCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        imageTitleTopReturn = (TextView) findViewById(R.id.image_title_top_return);
        tvCurrentCity = (TextView) findViewById(R.id.tv_current_city);
        lvCity = (ListView) findViewById(R.id.lv_city);
        // initView runs before getCityList so the adapter exists by the time the answer calls
        // notifyDataSetChanged on it.
        bindCallback(this);
        initView();
        getCityList();
    }

    private void initView() {
        imageTitleTopReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing value is turned into "" below, so the click check and the label never see
        // null.
        currentCity = ZZUserHelper.getResult(this, Variables.city);
        if (TextUtils.isEmpty(currentCity)) {
            currentCity = "";
            tvCurrentCity.setText("当前城市：未选择");
        } else {
            tvCurrentCity.setText("当前城市：" + currentCity);
        }
        tvCurrentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored city the label shows the not-chosen text, and tapping it does
                // nothing.
                if (!TextUtils.isEmpty(currentCity)) {
                    backWithCity(currentCity);
                }
            }
        });

        // ArrayAdapter keeps a reference to cityNames itself, so edits to that list show up once
        // the adapter is notified.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cityNames);
        lvCity.setAdapter(adapter);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes cityNames directly, because that list is what the adapter
                // shows.
                backWithCity(cityNames.get(i));
            }
        });
    }

    private void getCityList() {
        // The loading dialog stays up until onNetworkCallback dismisses it.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // An empty name asks for every city.
        map.put("name", "");
        launchRequest(this, Reqs.req(this).cityList(map), CITY_LIST);
    }

    /**
     * Shared exit for both kinds of tap: the caller gets RESULT_OK with the name in the
     * "picked_city" extra.
     */
    private void backWithCity(String city) {
        Intent intent = new Intent();
        intent.putExtra("picked_city", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onNetworkCallback(String result, int requestCode) {
        // Dismissed first so the dialog closes whatever the outcome, including the error branches
        // below.
        dismissAllDialog();
        switch (requestCode) {
            case CITY_LIST:
                ZZUtil.log("CITY_LIST返回信息:" + result);
                // A reply that is not JSON shows a toast, and the list stays as it was.
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only status "0" refills the list; any other status shows the server's
                        // msg instead.
                        if (jsonObject.getString("status").equals("0")) {
                            City city = new Gson().fromJson(result, City.class);
                            // Cleared before refilling so a repeated answer does not add the names
                            // twice. Entries with an empty name are skipped, so a row's position
                            // can differ from its index in data.
                            cityNames.clear();
                            if (city.getData() != null) {
                                for (City.DataBean bean : city.getData()) {
                                    if (!TextUtils.isEmpty(bean.getName())) {
                                        cityNames.add(bean.getName());
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ZZUtil.showToast(this, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(this, "数据异常");
                }
                break;
            default:
                break;
        }
    }
}
