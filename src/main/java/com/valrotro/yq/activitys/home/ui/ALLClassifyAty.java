/*
 * Shows the full category list in a vertical RecyclerView and opens a shop list when an entry is
 * chosen. onCreate binds views, registers itself as the network callback, builds the adapter over
 * an empty list and then fires the category request; the response comes back in onNetworkCallback
 * under code 17. A status of "0" fills the adapter, "2" opens the login screen once and repeats
 * the request on its result, and any other status shows the server message. The adapter talks back
 * through the Handler.
 */
package com.valrotro.yq.activitys.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.adapter.AllClassifyAdapter;
import com.valrotro.yq.activitys.home.adapter.AllClassifyListAdapter;
import com.valrotro.yq.activitys.home.bean.AllClassifyBean;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ALLClassifyAty extends MainActivity implements MainActivity.NetworkCallback {
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.all_classify)
    RecyclerView allClassify;
    @Bind(R.id.tv_hint)
    TextView tvHint;

    /**
     * Serves as both the request code for the category call and the activity-result code for the
     * login screen. The Handler's case 17 is a separate message code that happens to share the
     * number.
     */
    private static final int ALL_CLLASSIFY = 17;

    private AllClassifyAdapter allClassifyAdapter;
    private AllClassifyListAdapter allClassifyListAdapter;
    private AllClassifyBean allClassifyBean;
    private List<AllClassifyBean.DataBeanX> dataBeanXES;
    /**
     * Guards the login redirect. It is only ever set to true, so later "2" responses in this
     * activity just show the toast.
     */
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_classify);
        ButterKnife.bind(this);
        bindCallback(this);
        // initView must run before allCllassif, because the response path writes into
        // allClassifyAdapter and dataBeanXES, which initView creates.
        initView();
        allCllassif();
    }

    private void initView() {
        dataBeanXES = new ArrayList<>();
        textTitleTopTitle.setText("全部分类");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        allClassify.setLayoutManager(linearLayoutManager);
        // The adapter receives the handler so it can post messages that handleMessage below
        // processes.
        allClassifyAdapter = new AllClassifyAdapter(dataBeanXES, this, handler);
        allClassify.setAdapter(allClassifyAdapter);
        // With nested scrolling off, an enclosing scrolling parent scrolls the whole list instead
        // of the RecyclerView taking the gesture.
        allClassify.setNestedScrollingEnabled(false);

    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 17:
                    // msg.obj must be a DataBean; any other object here throws ClassCastException.
                    AllClassifyBean.DataBeanX.DataBean dataBean = (AllClassifyBean.DataBeanX.DataBean) msg.obj;
                    Bundle bundle = new Bundle();
                    // Concatenating with "" turns the parent id into a String whatever its type,
                    // for example 5 becomes "5".
                    bundle.putString("parentId", dataBean.getParentid() + "");
                    bundle.putString("name", dataBean.getName());
                    bundle.putString("isGong", "1");
                    ShopListActivity.startActivity(ALLClassifyAty.this, bundle);
                    break;
                case 18:
                    dismissAllDialog();
                    tvHint.setVisibility(View.GONE);
                    break;
            }
            // Returning true marks every message as handled, including unknown what values.
            return true;
        }
    });

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            case ALL_CLLASSIFY:
                ZZUtil.log("ALL_CLLASSIFY返回信息:" + responseBody);
                // A body that JSON_TYPE reports as an error shows a generic toast and returns
                // before any parsing.
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // getString throws JSONException when "status" or "msg" is missing; that
                        // is caught below and only printed, so the user sees nothing.
                        if (jsonObject.getString("status").equals("0")) {
                            allClassifyBean = new Gson().fromJson(responseBody, AllClassifyBean.class);
                            // An empty data list leaves both the adapter and dataBeanXES
                            // unchanged.
                            if (!allClassifyBean.getData().isEmpty()) {
                                allClassifyAdapter.set(allClassifyBean.getData());
                                dataBeanXES.addAll(allClassifyBean.getData());
                                Logg.e(dataBeanXES.size() + "数据长度");
                            }
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                // The login screen is started for result with the same code, so
                                // returning from it triggers allCllassif again in
                                // onActivityResult.
                                startActivityForResult(intent, ALL_CLLASSIFY);
                                isLogin = true;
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
                    return;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the request repeats whatever the login screen returned.
        if (requestCode == ALL_CLLASSIFY) {
            allCllassif();
        }
    }

    @OnClick(R.id.image_title_top_return)
    public void onClick() {
        finish();
    }

    /**
     * 全部分类
     */
    private void allCllassif() {
        Map<String, String> map = new HashMap<String, String>();
        // The map is empty, so the request carries no parameters; its response arrives in
        // onNetworkCallback tagged ALL_CLLASSIFY.
        launchRequest(this, Reqs.req(this).allCllassif(map), ALL_CLLASSIFY);
    }
}
