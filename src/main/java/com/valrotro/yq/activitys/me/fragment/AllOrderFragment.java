/*
 * Shows orders in a pull-to-refresh ListView, requesting ten rows at a time. onCreateView binds
 * the views, registers this fragment as the NetworkCallback, loads page 1 and installs the pull
 * handlers. Each reply arrives through onNetworkCallback tagged ORDER_LIST. orderListResult then
 * appends its rows to orderlist, advances page and shows or hides the empty view. Pull-down
 * restarts at page 1, while pull-up asks for the page held in page. Tapping a row opens
 * OrderDetailActivity, and the adapter's own click opens PJActivity only for status 2 orders.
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

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.OrderAdapter;
import com.valrotro.yq.activitys.me.bean.OrderBean;
import com.valrotro.yq.activitys.me.ui.OrderDetailActivity;
import com.valrotro.yq.activitys.me.ui.PJActivity;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllOrderFragment extends MainFragment implements BaseFragment.NetworkCallback {
    @Bind(R.id.list_my_order)
    ListView listMyOrder;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;

    /**
     * Request code passed to launchRequest so that onNetworkCallback can send this reply to
     * orderListResult.
     */
    public static final int ORDER_LIST = 1012;
    OrderAdapter adapter;

    /**
     * Next page to ask for. It is 1 after a reset and rises by one after each reply that has rows,
     * so page 1 returning 10 orders leaves it at 2.
     */
    int page = 1;//所需页数
    /**
     * Rows gathered across all loaded pages; the adapter is given this list after each non-empty
     * reply.
     */
    List<OrderBean> orderlist = new ArrayList<>();
    private boolean isLogin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        // Views are bound first because initView and setUpView use them. bindCallback runs before
        // initView because initView sends the first request.
        ButterKnife.bind(this, view);
        bindCallback(this);
        initView();
        setUpView();

        return view;
    }

    private void initView() {
        adapter = new OrderAdapter(getActivity(), 1);
        listMyOrder.setAdapter(adapter);
        listMyOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                // position indexes the adapter's list directly, and the bean travels as a
                // Serializable under the key orderBean.
                b.putSerializable("orderBean", (Serializable) adapter.getList().get(position));
                OrderDetailActivity.startActivity(getActivity(), b);
            }
        });
        adapter.setOnclickListener(new OrderAdapter.OnclickListener() {
            @Override
            public void onclick(int position) {
                // Only status 2 opens PJActivity with the order; every other status shows a toast
                // instead.
                if (adapter.getList().get(position).getStatus()==2){
                    Bundle b = new Bundle();
                    b.putSerializable("orderBean", (Serializable) adapter.getList().get(position));
                    PJActivity.startActivity(getActivity(), b);
                }else {
                    ZZUtil.showToast(getActivity(),"请在支付后评价商品");
                }

            }
        });
        page = 1;
        orderlist.clear();
        getOrderList(1, 1);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void setUpView() {
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // After a 1000 ms delay, requests the page stored in page and releases the pull
                // footer straight after starting the request.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOrderList(1, page);
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Empties the list and hands it to the adapter before requesting page 1,
                        // so the reloaded rows replace the old ones instead of extending them.
                        page = 1;
                        orderlist.clear();
                        adapter.setList(orderlist);
                        getOrderList(1, 1);
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Sends type, page and rows=10 as string form values; every caller in this class passes type
     * 1.
     */
    private void getOrderList(int type, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        map.put("page", page + "");
        map.put("rows", "10");
        launchRequest(getActivity(), Req.req(getActivity()).getOrderList(map), ORDER_LIST);
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            case ORDER_LIST:
                orderListResult(responseBody);
                break;
        }

    }

    private void orderListResult(String responseBody) {
        try {
            // A non-JSON body, or one without status or rows, throws JSONException. That exception
            // is only printed, leaving orderlist and page as they were.
            JSONObject obj = new JSONObject(responseBody);
            if (obj.getString("status").equals("2")){
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<OrderBean>>() {
            }.getType();
            List<OrderBean> list = gson.fromJson(obj.getString("rows"), type);
            // An empty page leaves page unchanged, so the next pull-up asks for that same page
            // again.
            if (list.size() > 0) {
                page++;
                orderlist.addAll(list);
                adapter.setList(orderlist);
            }
            // The empty view follows the whole gathered list, not this reply, so an empty page 3
            // after 20 loaded rows keeps it hidden.
            if (orderlist.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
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
        // Only the login result is handled, whatever the requestCode. A result_finish extra closes
        // the host activity, and anything else reloads page 1.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin=false;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                getActivity().finish();
            } else {
                ZZUtil.log("刷新");
                orderlist.clear();
                getOrderList(1, 1);
            }

        }

    }

}
