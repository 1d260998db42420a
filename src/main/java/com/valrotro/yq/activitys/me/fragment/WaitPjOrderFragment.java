/*
 * Shows a paged list of orders requested with type 2 and ten rows per page. onResume clears the
 * list and asks for page 1 each time the fragment resumes; pull-down does the same, and pull-up
 * requests the page held in the page field. onNetworkCallback hands responses to orderListResult,
 * which appends rows, advances page, pushes the list to the adapter and toggles the empty view.
 * Row taps open order detail, while the adapter's button opens PJActivity only for orders whose
 * status is 2.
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

/**
 * 待评价
 */
public class WaitPjOrderFragment extends MainFragment implements BaseFragment.NetworkCallback {
    /**
     * Request code sent with each order-list request and matched in onNetworkCallback.
     */
    public static final int ORDER_LIST = 1012;
    private boolean isLogin;
    @Bind(R.id.list_my_order)
    ListView listMyOrder;
    @Bind(R.id.rotate_header_list_view_framess)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    /**
     * Next page for load-more. It is reset to 1 when page 1 is requested and raised by one only
     * when a response holds rows.
     */
    int page = 1;
    /**
     * Rows from all pages loaded so far. It is cleared before each page-1 load so those rows are
     * not appended twice.
     */
    List<OrderBean> orderlist = new ArrayList<>();

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            case ORDER_LIST:
                orderListResult(responseBody);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order2, container, false);
        // bind fills the view fields that initView and setUpView use. bindCallback(this) is in
        // place before onResume issues the first request.
        ButterKnife.bind(this, view);
        bindCallback(this);
        initView();
        setUpView();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LoginAty's result carries a string under Variables.result. result_finish closes the host
        // activity; any other value reloads from page 1.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin = false;
            // data must be non-null whenever the result code matches, since getStringExtra is
            // called on it without a check.
            String s = data.getStringExtra(Variables.result);
            if (Variables.result_finish.equals(s)) {
                ZZUtil.log("关闭");
                getActivity().finish();
            } else {
                ZZUtil.log("刷新");
                orderlist.clear();
                getOrderList(2, 1);
            }
        }
    }

    OrderAdapter adapter;

    private void initView() {
        // The 2 matches the type sent by every getOrderList call in this fragment.
        adapter = new OrderAdapter(getActivity(), 2);
        listMyOrder.setAdapter(adapter);
        listMyOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderBean", (Serializable) adapter.getList().get(position));
                OrderDetailActivity.startActivity(getActivity(), bundle);
            }
        });
        adapter.setOnclickListener(new OrderAdapter.OnclickListener() {
            @Override
            public void onclick(int p) {
                // Only status 2 opens PJActivity; any other status shows a toast and the screen
                // stays put.
                if (adapter.getList().get(p).getStatus() == 2) {
                    //评价
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderBean", (Serializable) adapter.getList().get(p));
                    PJActivity.startActivity(getActivity(), bundle);
                } else {
                    ZZUtil.showToast(getActivity(), "请在支付后评价商品");
                }

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing first stops resumes from duplicating rows, since each resume reloads page 1
        // into an empty list. This is also the first load, because initView issues no request.
        orderlist.clear();
        getOrderList(2, 1);
    }

    private void setUpView() {
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is read when the delayed runnable runs. After pages 1 and 2 both
                        // returned rows it is 3, so page 3 is requested.
                        getOrderList(2, page);
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        orderlist.clear();
                        // No setList is needed before the request, because orderListResult always
                        // passes orderlist to the adapter, even for an empty page.
                        getOrderList(2, 1);
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
        });

    }

    private void getOrderList(int type, int page) {
        if (page == 1) {
            // loading the first page starts paging over
            this.page = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        // Example: getOrderList(2, 3) sends type "2", page "3" and rows "10", all as strings.
        map.put("page", "" + page);
        map.put("rows", "10");
        launchRequest(getActivity(), Req.req(getActivity()).getOrderList(map), ORDER_LIST);
    }

    private void orderListResult(String responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            String status = jsonObject.getString("status");
            if (status.equals("2")) {
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<OrderBean>>() {
            }.getType();
            List<OrderBean> list = gson.fromJson(jsonObject.getString("rows"), type);
            // An empty page leaves page untouched. Example: after pages 1 and 2
            // return rows, page is 3; an empty page 3 keeps it at 3.
            if (list.size() > 0) {
                page = page + 1;
                orderlist.addAll(list);
            }
            // setList runs for every parsed response, so a cleared list reaches the adapter even
            // when the new page is empty.
            adapter.setList(orderlist);
            if (orderlist.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // On a JSONException the empty view keeps its previous visibility.
            e.printStackTrace();

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
