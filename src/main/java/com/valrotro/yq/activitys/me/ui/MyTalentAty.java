/*
 * Shows a user's profile summary above a pull-to-refresh list of mission rows. onCreate binds the
 * views, registers this activity as the network callback and fires two requests, one for user
 * details and one for the mission list, each tagged with a request code. onNetworkCallback
 * dispatches on that code: it either fills the header through setViewData or appends rows to
 * talentBeans and hands the list to the adapter. Pull refresh, pull-up and the return from the
 * login screen all clear talentBeans before reissuing both requests, because rows are otherwise
 * only appended. The isLogin flag keeps a "login required" status from opening the login screen
 * twice while one is pending.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.MyTalentAdapter;
import com.valrotro.yq.activitys.me.bean.MyTalentBean;
import com.valrotro.yq.activitys.me.bean.PersonaBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.UtilHelper;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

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
 * 我的达人
 */

public class MyTalentAty extends MainActivity implements MainActivity.NetworkCallback {
    /**
     * Request code for the user-detail call; it is also the request code used when opening
     * LoginAty and the result code that onActivityResult reacts to.
     */
    private static final int CHECK_USER_DATA = 17;
    /**
     * Request code that routes the mission-list response in onNetworkCallback.
     */
    private static final int QUERY_MISSION_LIST = 18;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.my_talent_icon)
    CircleImageView myTalentIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_labeling)
    TextView tvLabeling;
    @Bind(R.id.lin_my_talent)
    LinearLayout linMyTalent;
    @Bind(R.id.tv_money_hint)
    TextView tvMoneyHint;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.cash_withdrawal)
    TextView cashWithdrawal;
    @Bind(R.id.tv_mission)
    TextView tvMission;
    @Bind(R.id.img_next)
    ImageView imgNext;
    @Bind(R.id.rel_mission)
    RelativeLayout relMission;
    @Bind(R.id.list_my_talent)
    ListView listMyTalent;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    @Bind(R.id.tv_fans_num)
    TextView tvFansNum;
    @Bind(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @Bind(R.id.tv_user_info)
    TextView tvUserInfo;
    @Bind(R.id.tv_mission_num)
    TextView tvMissionNum;
    @Bind(R.id.img_task)
    ImageView imgTask;
    @Bind(R.id.all_task)
    TextView allTask;
    /**
     * Last parsed user-detail response, read by setViewData.
     */
    private PersonaBean bean;
    private MyTalentBean talentBean;
    private MyTalentAdapter adapter;
    /**
     * Rows accumulated across mission-list responses and passed whole to adapter.setList; the list
     * grows until one of the reload paths clears it.
     */
    private List<MyTalentBean.RowsBean> talentBeans;
    /**
     * True while a login screen opened from a status-2 response is pending; it is reset in
     * onActivityResult.
     */
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up every bound id in the
        // inflated layout.
        setContentView(R.layout.activity_my_talent);
        ButterKnife.bind(this);
        // The callback is registered, and initView creates talentBeans and the adapter, before
        // either request is launched, because the response handling uses all of them.
        bindCallback(this);
        initView();
        setUpView();
        checkUserData();
        queryMissionList();
    }


    private void initView() {
        textTitleTopTitle.setText("我的达人");
        talentBeans = new ArrayList<>();
        adapter = new MyTalentAdapter(this);
        listMyTalent.setAdapter(adapter);
        // A tapped row is passed whole to MyTaskDetailActivity as a Serializable extra under the
        // key rowsBean.
        listMyTalent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyTalentBean.RowsBean rowsBean= (MyTalentBean.RowsBean) parent.getItemAtPosition(position);
                Intent intent=new Intent(MyTalentAty.this,MyTaskDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("rowsBean",rowsBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取个人信息
     */
    private void checkUserData() {
        // Sends the user-detail request with a tUserid entry; the response returns through
        // onNetworkCallback under CHECK_USER_DATA.
        Map<String, String> map = new HashMap<>();
        map.put("tUserid", "");
        launchRequest(this, Req.req(this).checkUserDetail(map), CHECK_USER_DATA);
    }
    /**
     * 获取任务列表
     */
    private void queryMissionList() {
        // Carries the stored longitude and latitude, read through ZZUserHelper, plus a category
        // entry; the response is handled under QUERY_MISSION_LIST.
        Map<String, String> map = new HashMap<>();
        map.put("category", "");
        map.put("longitude", ZZUserHelper.getResult(this, Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(this, Variables.latitude));
        launchRequest(this, Reqs.req(this).queryMissionList(map), QUERY_MISSION_LIST);
    }

    private void setUpView() {
        // Both pull directions do the same thing: drop the accumulated rows and reissue both
        // requests. Without the clear, each reload would append the same rows again, so 5 shown
        // rows would become 10.
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() { // 刷新
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                talentBeans.clear();
                checkUserData();
                queryMissionList();
                // The refresh indicator closes after a fixed 1000 ms, whether or not the responses
                // have arrived by then.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZZUtil.log("加载");
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                talentBeans.clear();
                checkUserData();
                queryMissionList();
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZZUtil.log("刷新");
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
        });
    }
    @OnClick({R.id.text_title_top_title, R.id.cash_withdrawal, R.id.rel_mission})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_mission:
                MyTaskActivity.startActivity(this);
                break;
        }
    }

    /**
     * Lets other screens open this one with only a Context, since the activity loads all of its
     * own data.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyTalentAty.class);
        context.startActivity(intent);
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // Both branches have the same shape: dismiss dialogs, then stop with a toast if JSON_TYPE
        // classifies the body as an error, then branch on the status string. Status 0 is success,
        // 2 needs login, and any other status shows the server's msg.
        switch (requestCode) {
            case CHECK_USER_DATA:
                ZZUtil.log("CHECK_USER_DATA返回信息:" + responseBody);
                this.dismissAllDialog();
                if (JSON_TYPE.getJSONType(responseBody) == JSON_TYPE.JSON_TYPE_ERROR) {
                    ZZUtil.showToast(this, "数据异常");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(responseBody);
                    // getString throws JSONException when status or msg is missing; the catch only
                    // prints the exception, so the screen stays unchanged.
                    if (object.getString("status").equals("0")) {
                        bean = new Gson().fromJson(responseBody, PersonaBean.class);
                        setViewData();
                    } else if (object.getString("status").equals("2")) {// 需要登录
                        // Only the first status-2 response opens LoginAty. When both requests come
                        // back with 2, the second sees isLogin already true and only shows its
                        // msg.
                        if (!isLogin) {
                            Intent intent = new Intent(this, LoginAty.class);
                            startActivityForResult(intent, CHECK_USER_DATA);
                            isLogin = true;
                        }
                        ZZUtil.showToast(this, object.getString("msg"));
                    } else {
                        ZZUtil.showToast(this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case QUERY_MISSION_LIST:
                ZZUtil.log("QUERY_MISSION_LIST返回信息:" + responseBody);
                this.dismissAllDialog();
                if (JSON_TYPE.getJSONType(responseBody) == JSON_TYPE.JSON_TYPE_ERROR) {
                    ZZUtil.showToast(this, "数据异常");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(responseBody);
                    if (object.getString("status").equals("0")) {
                        // talentBean keeps only the latest response, while talentBeans keeps the
                        // rows of every response since the last clear.
                        talentBean = new Gson().fromJson(responseBody, MyTalentBean.class);
                        // A null or empty rows list adds nothing, but the adapter is still updated.
                        if (talentBean.getRows()!=null&&talentBean.getRows().size()>0){
                            talentBeans.addAll(talentBean.getRows());
                        }
                        adapter.setList(talentBeans);
                        // The empty view depends on all rows collected since the last clear, not
                        // only on this response.
                        llEmpty.setVisibility(talentBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (object.getString("status").equals("2")) {// 需要登录
                        if (!isLogin) {
                            Intent intent = new Intent(this, LoginAty.class);
                            // This branch also uses CHECK_USER_DATA as the request code, so
                            // onActivityResult handles a login started from either request the
                            // same way.
                            startActivityForResult(intent, CHECK_USER_DATA);
                            isLogin = true;
                        }
                        ZZUtil.showToast(this, object.getString("msg"));
                    } else {
                        ZZUtil.showToast(this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void setViewData() {
        PersonaBean.DataBean data = bean.getData();
        // The picture loads only when it is non-empty and not the literal text null; otherwise the
        // icon keeps what it showed before.
        if (!TextUtils.isEmpty(data.getPicture()) && !"null".equals(data.getPicture())) {
            Glide.with(this).load(data.getPicture()).apply(UtilHelper.Options()).into(myTalentIcon);
        }
        tvName.setText(data.getNickname());
        // Appending an empty string converts each value to a String before it is set as text.
        tvFansNum.setText(data.getFansnum()+"");
        tvAttentionNum.setText(data.getConcernnum()+"");
        tvUserInfo.setText(data.getIntroduction());
        tvMoney.setText(data.getBalance()+"");
        tvMissionNum.setText(data.getReceivenum()+"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bean = null;
    }

    /**
     * A separate no-argument handler bound to all_task; it opens ALLTaskActivity directly, without
     * the id switch in onClick(View).
     */
    @OnClick(R.id.all_task)
    public void onClick() {
        startActivity(new Intent(this,ALLTaskActivity.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the returned result code equals CHECK_USER_DATA (17). isLogin is cleared
        // first, so a later status 2 can open the login screen again.
        if (resultCode == CHECK_USER_DATA) {
            isLogin = false;
            // A result of Variables.result_finish closes this screen as well. Otherwise only the
            // accumulated rows are dropped and the data is reloaded.
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                MyTalentAty.this.finish();
            } else {
                ZZUtil.log("刷新");
                // This is the same reload as a pull refresh; the clear keeps rows from being
                // listed twice.
                talentBeans.clear();
                checkUserData();
                queryMissionList();
            }
        }
    }
}
