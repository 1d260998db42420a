/*
 * Shows article rows from getCollectionArticleList in a pull-to-refresh ListView. Tapping a row
 * opens FindOutDatailedAty with that row's id. onCreateView binds views, registers the fragment as
 * the NetworkCallback, loads page 1 and installs the pull handlers. Replies pass through
 * onNetworkCallback to articleListResult, which appends rows to listall, advances page and
 * switches the empty view. A login outcome delivered to onActivityResult either finishes the host
 * activity or reloads from page 1.
 */
package com.valrotro.yq.activitys.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.fragment.BaseFragment;
import cn.elbedor.ui.fragment.MainFragment;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.FindOutDatailedAty;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.CollectionArticleAdapter;
import com.valrotro.yq.activitys.me.bean.CollectionArticleBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list fetched through getCollectionArticleList, ten rows per request, sending the stored
 * longitude and latitude. Responses return tagged ARTICLE_LIST (1025).
 */
public class CollectionAiticleFragment extends MainFragment implements BaseFragment.NetworkCallback {
    @Bind(R.id.list_collection)
    ListView listCollection;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;

    public static final int ARTICLE_LIST = 1025;
    CollectionArticleAdapter adapter;

    /**
     * Page for the next request: 1 after any reset, then one higher per reply with rows, so two
     * full pages of 10 leave it at 3.
     */
    int page = 1;//所需页数
    /**
     * Every row loaded since the last reset, in page order.
     */
    List<CollectionArticleBean> listall = new ArrayList<>();
    /**
     * True from launching LoginAty until a result with IS_FINISH_ACTIVITY arrives; any other
     * resultCode leaves it set.
     */
    private boolean isLogin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        // Binding precedes initView because it touches listCollection and the adapter, and
        // bindCallback precedes it because initView already sends page 1.
        ButterKnife.bind(this, view);
        bindCallback(this);
        initView();
        setUpView();
        return view;
    }

    private void initView() {
        adapter = new CollectionArticleAdapter(getActivity());
        listCollection.setAdapter(adapter);
        page = 1;
        listall.clear();
        getArticleList(1);
        listCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle b = new Bundle();
                // The id is converted to a string and put under the key id; position indexes the
                // adapter's list directly.
                b.putString("id", adapter.getList().get(position).getId() + "");
                startActivity(new Intent(getActivity(), FindOutDatailedAty.class).putExtras(b));
            }
        });
    }

    private void setUpView() {
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Waits 1000 ms, requests the page held in page, then releases the footer
                // immediately after starting the request.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getArticleList(page);
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 with an emptied list and adapter makes the reloaded rows replace
                        // the old ones instead of following them.
                        page = 1;
                        listall.clear();
                        adapter.setList(listall);
                        getArticleList(page);
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    private void getArticleList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("longitude", ZZUserHelper.getResult(getActivity(), Variables.longitude));
        map.put("page", page + "");
        map.put("latitude", ZZUserHelper.getResult(getActivity(), Variables.latitude));
        map.put("rows", "10");
        launchRequest(getActivity(), Req.req(getActivity()).getCollectionArticleList(map), ARTICLE_LIST);
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            case ARTICLE_LIST:
                articleListResult(responseBody);
                break;
        }
    }

    private void articleListResult(String responseBody) {
        try {
            JSONObject obj = new JSONObject(responseBody);
            // Status "2" opens LoginAty for its result. isLogin stops further responses from
            // opening another login screen until onActivityResult clears it. Rows are still parsed
            // afterwards.
            if (obj.getString("status").equals("2")) {
                if (!isLogin) {
                    isLogin = true;
                    Intent intent = new Intent(getActivity(), LoginAty.class);
                    startActivityForResult(intent, 17);
                }
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<CollectionArticleBean>>() {
            }.getType();
            // When rows is an empty array nothing is added and page stays, so the next pull-up
            // repeats the same page number.
            List<CollectionArticleBean> list = gson.fromJson(obj.getString("rows"), type);
            if (list.size() > 0) {
                page++;
                listall.addAll(list);
                adapter.setList(listall);
            }
            // Visible only while no row has been loaded since the last reset, whatever this
            // particular reply held.
            if (listall.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // A non-JSON body or a missing status or rows key ends here, with listall and page
            // left untouched.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked; the request code 17 used for the login launch is not
        // compared.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin = false;
            // A result_finish value in the result extra closes the host activity; any other value
            // resets paging and reloads page 1.
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                getActivity().finish();
            } else {
                ZZUtil.log("刷新");
                page = 1;
                listall.clear();
                getArticleList(1);
            }
        }
    }
}
