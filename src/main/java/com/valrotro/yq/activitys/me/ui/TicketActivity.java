/*
 * Shows a paged pull-to-refresh list of tickets that can be filtered by category and ordered by a
 * time flag. Requests go out through launchRequest with a request code, and onNetworkCallback
 * routes each reply by that code: category data fills typeBeanList for the drop-down, and ticket
 * pages are appended to ticketlist. The fields page, time and categoryId hold the current query.
 * Every filter change resets page to 1 and clears ticketlist before asking again, and each
 * non-empty reply advances page. A reply with status "2" opens the login screen once, and its
 * result either closes this screen or reloads everything.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.PopAdapter;
import com.valrotro.yq.activitys.me.adapter.TicketAdapter;
import com.valrotro.yq.activitys.me.bean.TicketBean;
import com.valrotro.yq.activitys.me.bean.TicketTypeBean;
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

public class TicketActivity extends MainActivity implements MainActivity.NetworkCallback {
    /**
     * Request codes passed to launchRequest and switched on in onNetworkCallback to pick the
     * parser for each reply.
     */
    public static final int TICKETLIST = 1013;
    public static final int TICKETTYPE = 1019;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_daoqi_time)
    TextView tvDaoqiTime;
    @Bind(R.id.list_ticket)
    ListView listTicket;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    TicketAdapter adapter;

    List<TicketBean> ticketlist = new ArrayList<>();
    /**
     * Set once the login screen has been launched, so later status "2" replies don't open it
     * again; cleared in onActivityResult.
     */
    private boolean isLogin;
    /**
     * Next page to request, starting at 1; it grows only when a reply carries rows, so an empty
     * page is asked for again on the next load-more.
     */
    int page = 1;
    /**
     * Sort flag sent as the time parameter; onViewClicked switches it between 1 and 0.
     */
    int time = 1;
    /**
     * An empty value means no category filter, because getTicketList leaves the parameter out when
     * ZZValidator.isNotEmpty rejects it.
     */
    String categoryId = "";

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            case TICKETLIST:
                ticketListResult(responseBody);
                break;
            case TICKETTYPE:
                JSONObject jsonObject;
                // A parse failure is only logged and leaves the previous typeBeanList in place, so
                // the popup then shows the old categories or none.
                try {
                    jsonObject = new JSONObject(responseBody);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<TicketTypeBean>>() {
                    }.getType();
                    typeBeanList = gson.fromJson(jsonObject.getString("data"), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        ButterKnife.bind(this);
        // bindCallback runs before initView, which launches the first two requests.
        bindCallback(this);
        initView();
        setUpView();
    }

    private void initView() {
        textTitleTopTitle.setText("优惠券");
        tvAll.setSelected(true);
        adapter = new TicketAdapter(this);
        listTicket.setAdapter(adapter);
        getTicktType();
        // The first page is loaded with no category and time 1, matching the initial field values.
        getTicketList(categoryId, time, 1);
    }

    private void setUpView() {
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            // 刷新
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a one-second delay the list is reset to page 1 and reloaded;
                // refreshComplete is called right after the request is launched, not when its
                // reply arrives.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        ticketlist.clear();
                        getTicketList(categoryId, time, page);

                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);

            }

            // 加载
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more reuses the current page, which ticketListResult has already
                        // advanced past the last non-empty page.
                        getTicketList(categoryId, time, page);
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);

            }

        });
    }

    private void getTicketList(String categoryId, int time, int page) {
        Map<String, String> map = new HashMap<>();
        if (ZZValidator.isNotEmpty(categoryId))
            map.put("categoryId", categoryId);
        map.put("page", "" + page);
        map.put("time", "" + time);
        map.put("rows", "10");
        launchRequest(this, Req.req(this).getTicketList(map), TICKETLIST);

    }

    private void getTicktType() {
        launchRequest(this, Req.req(this).getTicketType(), TICKETTYPE);
    }

    private void ticketListResult(String responseBody) {

        try {
            JSONObject object = new JSONObject(responseBody);
            // Status "2" triggers the login prompt, but parsing of rows still goes ahead below.
            if (object.getString("status").equals("2")) {
                if (!isLogin) {
                    Intent intent = new Intent(this, LoginAty.class);
                    startActivityForResult(intent, 17);
                    isLogin = true;
                }
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<TicketBean>>() {
            }.getType();
            // A missing rows key throws JSONException and skips the rest, leaving the list, page
            // and empty view unchanged.
            List<TicketBean> value = gson.fromJson(object.getString("rows"), type);

            // Example: page 1 returns 10 rows, so page becomes 2 and the list holds 10; a later
            // empty reply leaves page at 2 and only refreshes the views.
            if (value.size() > 0) {
                page++;
                ticketlist.addAll(value);
            }
            adapter.setList(ticketlist);
            // The empty view reflects the accumulated list, not just the last reply.
            if (ticketlist.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.ll_all, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                tvAll.setSelected(true);
                tvDaoqiTime.setSelected(false);
                showPopupWindow();
                break;
            case R.id.ll_time:
                tvAll.setSelected(false);
                tvDaoqiTime.setSelected(true);
                // The flag is read before flipping, so the first tap sends time 1 (the same as the
                // initial load), the second sends 0, then 1 again, and so on.
                if (isPositive) {
                    time = 1;
                } else {
                    time = 0;
                }
                isPositive = !isPositive;
                page = 1;
                // Clearing before the request keeps rows in the new ordering from being appended
                // after the old ones.
                ticketlist.clear();
                getTicketList(categoryId, time, page);
                break;
        }
    }

    PopupWindow mPopWindow;
    PopAdapter popAdapter;

    /**
     * A new popup and adapter are built on each tap; the popup shows whatever typeBeanList holds
     * at that moment, which is empty if the type request hasn't replied yet.
     */
    private void showPopupWindow() {
        View contentView =
                LayoutInflater.from(this).inflate(R.layout.popuplayout, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);

        ListView listView = (ListView) contentView.findViewById(R.id.list_pop);
        popAdapter = new PopAdapter(this);

        listView.setAdapter(popAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                page = 1;
                ticketlist.clear();
                // The chosen category's id becomes the filter, while the current time flag is
                // kept.
                categoryId = popAdapter.getList().get(position).getId() + "";
                getTicketList(categoryId, time, page);

                mPopWindow.dismiss();
            }
        });
        popAdapter.setList(typeBeanList);
        mPopWindow.showAsDropDown(tvAll);
    }

    List<TicketTypeBean> typeBeanList = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TicketActivity.class);
        context.startActivity(intent);
    }

    /**
     * Direction toggle read by the ll_time branch of onViewClicked; true means the next tap sends
     * time 1.
     */
    boolean isPositive = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code ticketListResult uses when it opens the login screen.
        if (requestCode == 17) {
            isLogin = false;
        }
        // This compares the result code, not the request code, so the login screen must finish
        // with LoginAty.IS_FINISH_ACTIVITY.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin = false;
            // A result extra equal to Variables.result_finish closes this screen; any other value
            // reloads the categories and the first ticket page with the current filters.
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                finish();
            } else {
                typeBeanList.clear();
                page = 1;
                ticketlist.clear();
                getTicktType();
                getTicketList(categoryId, time, 1);
                ZZUtil.log("刷新");
            }
        }
    }
}
