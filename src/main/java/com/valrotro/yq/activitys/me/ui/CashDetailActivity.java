/*
 * Lists the user's capital-flow records with a filter for all, income or expense entries. onCreate
 * binds views, registers this activity for network callbacks, attaches the adapter and requests
 * the records, then installs the pull-to-refresh handler. serchPosition holds the current filter:
 * the popup opened from the title sets it and relabels the title, and getCashDetail turns it into
 * request parameters, so every reload, pull-to-refresh included, repeats the filter last chosen.
 * Responses arrive in onNetworkCallback under CASH_DETAIL and replace the adapter's list.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.adapter.CashDetailAdapter;
import com.valrotro.yq.activitys.me.bean.CashDetailBean;
import com.valrotro.yq.retrofit.net.Req;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CashDetailActivity extends MainActivity implements MainActivity.NetworkCallback {

    public final static int CASH_DETAIL = 9999;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.list_cash_detail)
    ListView listCashDetail;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.parent)
    AutoLinearLayout parent;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    int width;
    CashDetailAdapter detailAdapter;
    /**
     * 0 means all records, 1 income, 2 expense; getCashDetail maps it to the btype parameter.
     */
    int serchPosition = 0;
    /**
     * Recreated on every title click; the income, outcome and all fields then point into the
     * newest popup's content.
     */
    PopupWindow mPopWindow;
    TextView income;
    TextView outcome;
    TextView all;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_detail);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
        setUpView();
    }

    private void initView() {
        textTitleTopTitle.setText("全部");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        ZZUtil.log("当前屏幕宽度"+ width);
        // The adapter is attached before getCashDetail runs, since the callback writes the parsed
        // rows into it.
        detailAdapter = new CashDetailAdapter(this);
        listCashDetail.setAdapter(detailAdapter);
        getCashDetail();
    }


    /**
     * 加载下拉刷新控件
     */
    private void setUpView() {
        // 设置刷新监听
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a one-second delay the records are requested again with the current
                // filter, and refreshComplete is called right after the request is launched, so
                // the refresh header closes without waiting for the response.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCashDetail();
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    @OnClick(R.id.text_title_top_title)
    public void onViewClicked() {
        showPopupWindow();
    }

    private void showPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_cash_detail, null);

        // Wrap-content size and focusable set to true, so the popup takes focus and the back key
        // closes it.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        income = (TextView) contentView.findViewById(R.id.tv_income);
        outcome = (TextView) contentView.findViewById(R.id.tv_outcome);
        all = (TextView) contentView.findViewById(R.id.tv_all);
        // Each choice sets the filter, changes the title text to all, income or expense, reloads
        // with the new filter and closes the popup.
        all.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                serchPosition =0;
                textTitleTopTitle.setText("全部");
                getCashDetail();
                mPopWindow.dismiss();
            }
        });
        income.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                serchPosition =1;
                textTitleTopTitle.setText("收入");
                getCashDetail();
                mPopWindow.dismiss();
            }
        });
        outcome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                serchPosition =2;
                textTitleTopTitle.setText("支出");
                getCashDetail();
                mPopWindow.dismiss();
            }
        });
        // Placed at the top of the window that holds the title, offset 150 pixels down.
        mPopWindow.showAtLocation(textTitleTopTitle, Gravity.TOP, 0,150);
    }
    @Override
    public void onNetworkCallback(String response, int requestId) {
        switch (requestId){
            case CASH_DETAIL:
                try {
                    // Expects a JSON object with a "rows" array. A missing key or malformed body
                    // throws JSONException, which is logged; the list is then cleared and the
                    // user is told the load failed.
                    JSONObject jsonObject = new JSONObject(response);
                    Gson gson = new Gson();
                    // TypeToken keeps the generic element type, so Gson builds CashDetailBean
                    // objects rather than untyped maps.
                    Type type = new TypeToken<List<CashDetailBean>>(){}.getType();
                    List<CashDetailBean> cashDetailBeanList = gson.fromJson(jsonObject.getString("rows"), type);
                    // The rows replace the previous filter's; an empty result also shows the empty view.
                    detailAdapter.setList(cashDetailBeanList);
                    if (cashDetailBeanList.size()==0){
                        llEmpty.setVisibility(View.VISIBLE);
                    }else{
                        llEmpty.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    detailAdapter.setList(new ArrayList<CashDetailBean>());
                    llEmpty.setVisibility(View.VISIBLE);
                    ZZUtil.showToast(this, "加载失败");
                }


                break;
        }
    }

    /**
     * 获取全部资金明细
     */
    private void getCashDetail(){
        // Filter 0 adds no btype key, so an empty map is sent and all records are covered; income
        // maps to btype "1" and expense to "0", so choosing expense sends {btype=0}.
        Map<String,String> map = new HashMap<>();
        switch (serchPosition){
            case 1:
                map.put("btype","1");
                break;
            case 2:
                map.put("btype","0");
                break;
        }

        launchRequest(this,Req.req(this).listOfCapitalFlow(map),CASH_DETAIL);
    }

    /**
     * Entry point that CashActivity's detail label uses to open this page.
     */
    public static void startActivity(Context context)
    {
        Intent intent=new Intent(context,CashDetailActivity.class);
        context.startActivity(intent);
    }
}
