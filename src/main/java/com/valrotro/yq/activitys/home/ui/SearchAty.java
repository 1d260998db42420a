/*
 * Searches merchants as the user types, and shows a stored search history when the box is empty. A
 * text change, a history tap (through the text change) or the search button resets page to 1 and
 * calls getMerchantList. getMerchantList builds the query map and launches a request under
 * SEARCH_MERCHANT. onNetworkCallback appends the returned rows to homeMerchartBeans, the list
 * shared with searchAdapter, and hides the history. Pull to refresh reloads page 1, and load more
 * asks for the next page of the same text. onCreate binds the views before initView and
 * initLinster use them, then registers this activity as the network callback.
 */
package com.valrotro.yq.activitys.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.FindOutMerchantAty;
import com.valrotro.yq.activitys.home.adapter.SearchAdapter;
import com.valrotro.yq.activitys.home.adapter.SearchHistotyAdapter;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.SPUtils;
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

public class SearchAty extends MainActivity implements MainActivity.NetworkCallback {
    @Bind(R.id.tv_left_top)
    ImageView tvLeftTop;
    @Bind(R.id.edit_query)
    EditText editQuery;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.lv_history)
    ListView lvHistory;
    @Bind(R.id.bt_sumbilt)
    TextView btSumbilt;
    @Bind(R.id.lin_cancle)
    LinearLayout linCancle;
    @Bind(R.id.search_listview)
    ListView searchListview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;

    /**
     * Serves both as the request code for the search call and as the result code that
     * onActivityResult checks after login.
     */
    private static final int SEARCH_MERCHANT = 17;
    private List<String> searchList;
    private SearchHistotyAdapter searchHistotyAdapter;
    private SearchAdapter searchAdapter;//搜索匹配
    private HomeMerchartBean homeMerchartBean;
    /**
     * The one list searchAdapter was built on; clearing or appending here changes what it shows
     * once the adapter is notified.
     */
    private ArrayList<HomeMerchartBean.RowsBean> homeMerchartBeans;

    private String title;
    /**
     * Page sent with each search; every new query sets it back to 1, and only load more raises it.
     */
    private int page = 1;//第一次默认

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initView();
        initLinster();
        bindCallback(this);
        setUpView(rotateHeaderListViewFrame);//下拉刷新
    }

    private void initLinster() {
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied box stops any request still running, empties the results and brings
                // the history back, but only if there is history to show.
                if (s.length() <= 0) {
                    cancelRequests();
                    homeMerchartBeans.clear();
                    searchAdapter.notifyDataSetChanged();
                    if (searchList != null && searchList.size() > 0) {
                        lvHistory.setVisibility(View.VISIBLE);
                        linCancle.setVisibility(View.VISIBLE);
                        searchHistotyAdapter.setList(searchList);
                    }

                } else if (!TextUtils.isEmpty(editQuery.getText().toString())) {//模糊查询
                    // Each text change clears the old results and sends a new search for the full
                    // current text, from page 1.
                    homeMerchartBeans.clear();
                    page = 1;
                    getMerchantList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The text in the box, not the tapped merchant, goes into history, and it is saved
                // before this screen is left.
                SPUtils.saveSearchHistory(editQuery.getText().toString());
                HomeMerchartBean.RowsBean item = (HomeMerchartBean.RowsBean) adapterView.getItemAtPosition(i);
                //进入商铺
                Intent intent = new Intent(SearchAty.this, FindOutMerchantAty.class);
                Bundle bundle = new Bundle();
                // The merchant id travels under key id; finish removes this screen, so back does
                // not return to the search.
                bundle.putSerializable("id", item.getId());
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                // Setting the text fires the watcher above, so a history tap starts a search for
                // that entry from page 1.
                editQuery.setText(item);
            }
        });
    }

    private void initView() {
        // Both adapters must exist before any watcher callback or reply touches them; onCreate
        // runs initView before initLinster and bindCallback.
        homeMerchartBeans = new ArrayList<>();
        //请求到了的
        searchAdapter = new SearchAdapter(this, homeMerchartBeans);
        searchListview.setAdapter(searchAdapter);

        searchList = new ArrayList<>();
        searchHistotyAdapter = new SearchHistotyAdapter(this, searchList);
        lvHistory.setAdapter(searchHistotyAdapter);
        // The history comes from SPUtils.saveSearchHistory("") and is fetched again for each
        // check. Only a blank first entry is dropped, so blank entries further down stay.
        if (SPUtils.saveSearchHistory("") != null && SPUtils.saveSearchHistory("").size() > 0) {
            Logg.e("进入");
            searchList.addAll(SPUtils.saveSearchHistory(""));
            if (searchList != null && searchList.size() > 0 && TextUtils.isEmpty(searchList.get(0))) {
                searchList.remove(0);
            }
            // History and its clear row appear only when an entry is left; for example, a stored
            // list holding only one blank entry shows nothing.
            if (searchList != null && searchList.size() > 0) {
                lvHistory.setVisibility(View.VISIBLE);
                linCancle.setVisibility(View.VISIBLE);
                searchHistotyAdapter.setList(searchList);
            }

        }
    }

    @OnClick({R.id.bt_sumbilt, R.id.tv_left_top, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sumbilt://清空历史记录
                // Removes the share_data preference and empties the in-memory list. It then hides
                // both history views, which onTextChanged shows again only when searchList has
                // entries.
                SPUtils.remove("share_data");
                searchList.clear();
                searchHistotyAdapter.notifyDataSetChanged();
                lvHistory.setVisibility(View.GONE);
                linCancle.setVisibility(View.GONE);
                break;
            case R.id.tv_left_top:
                finish();
                break;
            case R.id.tv_search:
                // An empty query shows a prompt instead of sending a request. The text's results
                // are already on screen (typing searches), so none there means none found.
                if (!TextUtils.isEmpty(editQuery.getText().toString())) {//查询
                    if (homeMerchartBeans.isEmpty()) {
                        ZZUtil.showToast(this, "未查找到此店铺");
                    }
                    homeMerchartBeans.clear();
                    page = 1;
                    getMerchantList();
                } else {
                    ZZUtil.showToast(this, "请输入查询内容");
                }
                break;
            default:
                break;

        }
    }

    private void getMerchantList() {
        Logg.e("" + Variables.city);
        // Example: page 2 with query ab sends title ab, page 2 and rows 10, plus longitude,
        // latitude and city read through ZZUserHelper.
        Map<String, String> map = new HashMap<>();
        map.put("title", editQuery.getText().toString());
        map.put("longitude", ZZUserHelper.getResult(this, Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(this, Variables.latitude));
        map.put("city", ZZUserHelper.getResult(this, Variables.city));//城市
        map.put("page", page + "");//默认从第一页开始
        map.put("rows", 10 + "");//默认加载10条
        // A new search from page 1 drops the one still running, whose rows answer an older text.
        if (page == 1) {
            cancelRequests();
        }
        // The reply comes back in onNetworkCallback under SEARCH_MERCHANT.
        launchRequest(this, Reqs.req(this).getSearchaMerchantList(map), SEARCH_MERCHANT);

    }

    /**
     * Set once the login screen has been opened, so repeated not-logged-in replies open it only
     * once; no code here sets it back to false.
     */
    private boolean isLogin;

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            case SEARCH_MERCHANT:
                ZZUtil.log("SEARCH_MERCHANT返回信息:" + responseBody);
                // Any loading dialog is closed before the reply is checked, whatever the outcome.
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // Status 0 appends rows rather than replacing them, so pages add up; a new
                        // query must clear homeMerchartBeans first, as the text watcher, the
                        // search button and refresh do.
                        if (jsonObject.getString("status").equals("0")) {
                            homeMerchartBean = new Gson().fromJson(responseBody, HomeMerchartBean.class);
                            homeMerchartBeans.addAll(homeMerchartBean.getRows());
                            searchAdapter.setList(homeMerchartBeans);
                            searchAdapter.notifyDataSetChanged();
                            lvHistory.setVisibility(View.GONE);
                            linCancle.setVisibility(View.GONE);
                        } else if (jsonObject.getString("status").equals("2")) {//未登录
                            // Opens login with SEARCH_MERCHANT as the request code; the server's
                            // msg is shown in either case.
                            if (!isLogin) {
                                Intent intent = new Intent(SearchAty.this, LoginAty.class);
                                startActivityForResult(intent, SEARCH_MERCHANT);
                                isLogin = true;
                            }
                            ZZUtil.showToast(SearchAty.this, jsonObject.getString("msg"));
                        } else {
                            ZZUtil.showToast(SearchAty.this, jsonObject.getString("msg"));
                        }

                    } catch (JSONException e) {
                        // A missing status or msg key makes getString throw JSONException, which
                        // is only printed, so the user sees nothing.
                        e.printStackTrace();
                    }
                } else {
                    // Replies that JSON_TYPE marks as an error skip parsing and only show this
                    // toast.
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
        // Acts only when the returning activity sets result code SEARCH_MERCHANT; isLogin is kept
        // true and both branches below only log.
        if (resultCode == SEARCH_MERCHANT) {//登录回来
            isLogin = true;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");

            } else {
                ZZUtil.log("刷新");

            }
        }
    }

    /**
     * 下拉刷新
     *
     * @param rotateHeaderListViewFrame
     */
    public void setUpView(final PtrClassicFrameLayout rotateHeaderListViewFrame) {
        // Load more asks for the next page, while refresh empties the list and reloads page 1 of
        // the query in the box. Both end the indicator after a fixed 1000 ms, whether or not a
        // reply has arrived.
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // 上拉加载:获取新的数据
                if (!TextUtils.isEmpty(editQuery.getText().toString())) {
                    // page grows only when there is text; onNetworkCallback appends the new rows
                    // to those already shown.
                    page++;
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
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 下拉刷新:获取新的数据
                page = 1;
                homeMerchartBeans.clear();
                // setList with the now-empty list clears the screen at once, before any new reply
                // arrives.
                searchAdapter.setList(homeMerchartBeans);
                if (!TextUtils.isEmpty(editQuery.getText().toString())) {
                    getMerchantList();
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

}
