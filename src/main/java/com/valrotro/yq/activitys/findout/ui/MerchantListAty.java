/*
 * Searches merchants near the user by name and returns the one tapped to the calling screen. Each
 * edit of the search box or tap on the search label starts a fresh query; load-more at the bottom
 * of the list asks for the next page of ten using the last typed text. Requests carry a query
 * number inside the request type so replies from an older query are dropped, and each accepted
 * page is appended to the list shared with the adapter. A status of "2" opens the login screen
 * once.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.adpter.SearchMerchantListAdapter;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.Lutil;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家列表
 */
public class MerchantListAty extends MainActivity  implements MainActivity.NetworkCallback {


    @Bind(R.id.tv_left_top)
    ImageView tvLeftTop;
    @Bind(R.id.edit_query)
    EditText editQuery;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.lv_mercharnt_list)
    ListView lvMercharntList;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;

    /**
     * Base request type; getMerchantList adds 100 times queryId to it.
     */
    private static final int MERCHANTS = 17;    //商家列表


    /**
     * Next page to ask for; starts at 1 and advances only after a reply with rows.
     */
    int page=1;
    /** Counts queries started by newQuery; carried in the request type to match replies. */
    private int queryId;
    /**
     * Shared with the adapter, so clearing or appending here and then calling setList updates the
     * list view.
     */
    private List<HomeMerchartBean.RowsBean> list;
    private HomeMerchartBean homeMerchartBean;
    private SearchMerchantListAdapter adapter;

    private boolean isLogin;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_merchant_list);
        ButterKnife.bind(this);
        bindCallback(this);
        // Handlers are attached before iniView creates list and adapter, which they use only when
        // the user later pulls.
        setUpView(rotateHeaderListViewFrame);
        iniView();
    }


    @Override
    public void onNetworkCallback(String result, int requestType) {
        // The loading dialog is dismissed for every reply, including stale ones that are then
        // ignored.
        dismissAllDialog();
        // Decodes the request type: with queryId 3 a request goes out as 317, and 317 % 100 is 17
        // and 317 / 100 is 3, so it passes. A reply sent as 217 before a newer query is dropped.
        // Before any query queryId is 0, so plain 17 matches.
        if (requestType % 100 == MERCHANTS) {
            if (requestType / 100 != queryId) {
                return;
            }
            // Reset so the switch below reaches the MERCHANTS case.
            requestType = MERCHANTS;
        }
        switch (requestType) {
            case MERCHANTS:
                ZZUtil.log("MERCHANTS返回信息:" + result);
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("status").equals("0")) {
                            homeMerchartBean = new Gson().fromJson(result, HomeMerchartBean.class);
                            // An empty or missing rows page leaves page unchanged, so the next
                            // load-more asks for the same page again.
                            if (homeMerchartBean.getRows()!=null&&homeMerchartBean.getRows().size()>0){
                                list.addAll(homeMerchartBean.getRows());
                                page++;
                                adapter.setList(list);
                                Logg.e("开始适配");
                            }

                        }else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin){
                                // isLogin makes this open at most once for the life of the screen.
                                startActivityForResult(new Intent(MerchantListAty.this, LoginAty.class), MERCHANTS);
                                isLogin=true;
                            }
                            ZZUtil.showToast(this, jsonObject.getString("msg"));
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the result code is 17: the result extra either closes this screen or
        // leads only to logging; no search is resent.
        if (resultCode==MERCHANTS){
            isLogin=true;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                finish();
            } else {
                ZZUtil.log("刷新");
            }
        }
    }

    private void iniView() {
        list = new ArrayList<>();
        adapter = new SearchMerchantListAdapter(this, list);
        lvMercharntList.setAdapter(adapter);

        // Each changed character starts a request, so typing a word fires one per change; stale
        // replies are filtered by queryId.
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit starts a new query from page 1. Clearing the text sends
                // nothing, and title keeps its last value.
                if (s.length() > 0) {
                    title=s.toString();
                    newQuery();
                    getMerchantList(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lvMercharntList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped merchant is passed back under "bean" with result code 20, and the
                // screen closes.
                HomeMerchartBean.RowsBean adapterItem = (HomeMerchartBean.RowsBean) adapterView.getItemAtPosition(i);
                Bundle mBundle=new Bundle();
                mBundle.putSerializable("bean", adapterItem);
                setResult(20, new Intent().putExtras(mBundle));
                finish();
            }
        });


    }

    /** A new query starts from page 1 with an empty list. */
    private void newQuery() {
        queryId++;
        page=1;
        list.clear();
        adapter.setList(list);
    }

    private void getMerchantList(String s) {
        showLoadingDialog();
        Map<String,String> map=new HashMap<>();
        map.put("title",s);
        // Location and city come from stored user values; page and a fixed page size of 10 select
        // the slice.
        map.put("longitude", ZZUserHelper.getResult(this, Variables.longitude));
        map.put("latitude",  ZZUserHelper.getResult(this, Variables.latitude));
        map.put("city",  ZZUserHelper.getResult(this, Variables.city));
        map.put("page",""+page);
        map.put("rows","10");

        ZZUtil.log(Lutil.printHasMap(map));
        // The query number travels in the request type, e.g. MERCHANTS + 100 * 2 = 217.
        launchRequest(MerchantListAty.this, Reqs.req(MerchantListAty.this).getMerchantList(map), MERCHANTS + 100 * queryId);
    }


    public void setUpView(final PtrClassicFrameLayout frame) {

        frame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frames) {
                // Load-more repeats the last typed text with the current page; the spinner is
                // closed after one second whether or not the reply has come.
                getMerchantList(title);
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frames) {
                // Pull-to-refresh only empties the list and rewinds page; it sends no request and
                // keeps queryId, so a reply still in flight can refill the list.
                page=1;
                list.clear();
                adapter.addList(list);
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 1000);
            }

        });
    }



    @OnClick({R.id.tv_left_top, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_top:
                finish();
                break;
            case R.id.tv_search:
                // Sends the trimmed box text as a new query but leaves title unchanged, so
                // load-more keeps using the last text typed.
                newQuery();
                getMerchantList(editQuery.getText().toString().trim());
                break;
            default:
                break;
        }
    }


}
