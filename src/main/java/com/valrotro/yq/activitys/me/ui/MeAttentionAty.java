/*
 * Shows a paged list of users, either the attention list or the fans list depending on the "type"
 * extra, and lets each row be followed or unfollowed. A list request from getAttention or getFans
 * goes through launchRequest, and its reply comes back to onNetworkCallback, which tells list,
 * unfollow and follow replies apart by request code. page and list are shared state: a non-empty
 * list reply appends its rows and advances page, while pull-to-refresh and a reload after login
 * clear list and reset page to 1 before asking again. A status of 2 in any reply opens LoginAty
 * once, and the isLogin flag guards that until onActivityResult clears it.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.MeAttentionAdapter;
import com.valrotro.yq.activitys.me.bean.MeAttentionBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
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

public class MeAttentionAty extends MainActivity implements MainActivity.NetworkCallback {
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.list_focus)
    ListView listFocus;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    MeAttentionAdapter adapter;
    /**
     * Next page number to request. It starts at 1, advances only when a list reply brings rows,
     * and is reset to 1 on refresh and after login.
     */
    private int page = 1;
    /**
     * These request codes are given to launchRequest and matched in onNetworkCallback.
     * ME_AATENTION is also the request code LoginAty is started with, and one of the result codes
     * onActivityResult checks for.
     */
    private static final int ME_AATENTION=17;
    private static final int CANCLE_FOCUS=18;
    private static final int ADD_FOCUS=19;
    /**
     * The "type" extra as a string: "1" selects the attention list, and anything else, including a
     * missing extra, selects fans.
     */
    private String types;
    /**
     * Set once LoginAty has been launched, so several status-2 replies open it only once;
     * onActivityResult clears it.
     */
    private boolean isLogin;
    MeAttentionBean meAttentionBean;
    List<MeAttentionBean.RowsBean> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_attention);
        // Binding has to come before initView, which writes to textTitleTopTitle and listFocus
        // right away.
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
        setUpView();
    }

    private void initView() {
        types=getIntent().getStringExtra("type");
        // TextUtils.isEmpty guards the equals call against a null extra; startActivity(context, 1)
        // stores "1" here.
        if(!TextUtils.isEmpty(types)&&types.equals("1")){
            textTitleTopTitle.setText("关注列表");
            getAttention();
        }else{
            textTitleTopTitle.setText("粉丝列表");
            getFans();
        }
        // Replaces the list created with the field, and the adapter receives this new instance.
        list=new ArrayList<>();
        adapter=new MeAttentionAdapter(this,list,types);
        listFocus.setAdapter(adapter);
        adapter.setOnCLickListener(new MeAttentionAdapter.OnCLickListener() {
            @Override
            public void onclic(int position, boolean isfocus) {
                // isfocus is the row's state before the tap. An unfollowed row sends addFocus and
                // a followed one sends cancleFocus, both with the row's id.
                if(!isfocus){
                    addFocus(adapter.getList().get(position).getId());
                }else{
                    cancleFocus(adapter.getList().get(position).getId());
                }
                // The flag is flipped at once without waiting for the reply, and setList hands the
                // adapter its own list back so the change shows.
                adapter.getList().get(position).setFocus(!isfocus);
                adapter.setList(adapter.getList());
            }

            @Override
            public void onClik(View view, int position) {
                // The tapped row's id is passed under "userId" to the other user's home screen.
                Bundle bundle1 = new Bundle();
                bundle1.putString("userId", adapter.getList().get(position).getId());
                MyOtherHomeActivity.startActivity(MeAttentionAty.this, bundle1);
            }
        });
    }
    /**
     * Asks for page `page` with 10 rows. For example, on a fresh screen that is page=1, rows=10.
     */
    private void getAttention(){
        showLoadingDialog();
        Map<String,String> map=new HashMap<>();
        map.put("page",""+page);
        map.put("rows","10");
        launchRequest(this, Reqs.req(this).getAttention(map), ME_AATENTION);
    }
    /**
     * Uses the same ME_AATENTION code as getAttention, so both lists share one reply branch.
     */
    private void getFans(){
        showLoadingDialog();
        Map<String,String> map=new HashMap<>();
        map.put("page",""+page);
        map.put("rows","10");
        launchRequest(this, Reqs.req(this).getFans(map), ME_AATENTION);
    }
    /**
     * Asks for the current page of the list this screen shows, chosen by type as in initView.
     */
    private void getList(){
        if(!TextUtils.isEmpty(types)&&types.equals("1")){
            getAttention();
        }else{
            getFans();
        }
    }
    /**
     * Sends the row id as cid. No loading dialog is opened here, although the reply branch still
     * calls dismissAllDialog.
     */
    private void cancleFocus(String id){
        Map<String,String> map=new HashMap<>();
        map.put("cid",id);
        launchRequest(this, Req.req(this).cancleFocus(map), CANCLE_FOCUS);
    }
    private void addFocus(String id){
        Map<String,String> map=new HashMap<>();
        map.put("cid",id);
        launchRequest(this, Req.req(this).addFocus(map), ADD_FOCUS);
    }

    private void setUpView() {
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                getList();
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
                // Rows are cleared and page is reset before asking, so the reply refills the list
                // from the first page.
                list.clear();
                page = 1;
                getList();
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
    /**
     * The return view finishes the screen; the right title view is matched but does nothing.
     */
    @OnClick({R.id.image_title_top_return,R.id.text_title_top_right})
    public void onClick(View view){
       switch (view.getId()){
           case R.id.image_title_top_return:
               finish();
               break;
           case R.id.text_title_top_right:
               break;
       }

    }

    /**
     * The type is stored as a string extra; for example, type 1 becomes "1" and opens the
     * attention list.
     */
    public static void startActivity(Context context,int type){
        Intent intent = new Intent(context,MeAttentionAty.class);
        intent.putExtra("type",type+"");
        context.startActivity(intent);
    }

    @Override
    public void onNetworkCallback(String string, int request) {
        switch (request){
            case ME_AATENTION:
                ZZUtil.log("ME_AATENTION返回信息:" + string);
                dismissAllDialog();
                // A reply that JSON_TYPE classes as not JSON only shows a toast.
                if(JSON_TYPE.getJSONType(string) != JSON_TYPE.JSON_TYPE_ERROR){
                    try {
                        JSONObject jsonObject=new JSONObject(string);
                        if(jsonObject.getString("status").equals("0")) {
                            meAttentionBean=new Gson().fromJson(string,MeAttentionBean.class);
                            // Rows are appended and page advances only for a non-empty page. For
                            // example, page 1 with 10 rows moves page to 2, while an empty page 3
                            // leaves page at 3, so the next load asks for it again.
                            if(meAttentionBean.getRows()!=null&&meAttentionBean.getRows().size()>0){
                                page++;
                                list.addAll(meAttentionBean.getRows());
                            }
                            // setList runs even when no rows came back, so the adapter is always
                            // handed the current list.
                            adapter.setList(list);
                        }else if(jsonObject.getString("status").equals("2")){
                            // status 2: the user has to log in first
                            if(!isLogin){
                                // LoginAty is started with ME_AATENTION so that onActivityResult
                                // can recognise its return and clear isLogin.
                                startActivityForResult(new Intent(MeAttentionAty.this,LoginAty.class),ME_AATENTION);
                                isLogin=true;
                            }
                            ZZUtil.showToast(MeAttentionAty.this,jsonObject.getString("msg"));
                        }else{
                            ZZUtil.showToast(MeAttentionAty.this,jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{
                    ZZUtil.showToast(this, "数据异常");
                }
                break;
            case CANCLE_FOCUS:
                ZZUtil.log("CANCLE_FOCUS返回信息:" + string);
                dismissAllDialog();
                if(JSON_TYPE.getJSONType(string) != JSON_TYPE.JSON_TYPE_ERROR){
                    try {
                        JSONObject jsonObject=new JSONObject(string);
                        // On success there is nothing to do, because the row's flag was already
                        // flipped in the click handler.
                        if(jsonObject.getString("status").equals("0")) {
                        }else if(jsonObject.getString("status").equals("2")){
                            if(!isLogin){
                                startActivityForResult(new Intent(MeAttentionAty.this,LoginAty.class),ME_AATENTION);
                                isLogin=true;
                            }
                           ZZUtil.showToast(MeAttentionAty.this,jsonObject.getString("msg"));
                        }else{
                            ZZUtil.showToast(MeAttentionAty.this,jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{
                    ZZUtil.showToast(this, "数据异常");
                }
                break;
            case ADD_FOCUS:
                ZZUtil.log("ADD_FOCUS返回信息:" + string);
                dismissAllDialog();
                if(JSON_TYPE.getJSONType(string) != JSON_TYPE.JSON_TYPE_ERROR){
                    try {
                        JSONObject jsonObject=new JSONObject(string);
                        if(jsonObject.getString("status").equals("0")) {

                        }else if(jsonObject.getString("status").equals("2")){
                            if(!isLogin){
                                startActivityForResult(new Intent(MeAttentionAty.this,LoginAty.class),ME_AATENTION);
                                isLogin=true;
                            }
                            ZZUtil.showToast(MeAttentionAty.this,jsonObject.getString("msg"));
                        }else{
                            ZZUtil.showToast(MeAttentionAty.this,jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{
                    ZZUtil.showToast(this, "数据异常");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a LoginAty launched with this request code clears isLogin.
        if (requestCode == ME_AATENTION) {
            isLogin=false;
        }
        // A result code equal to ME_AATENTION carries a result extra. If that extra equals
        // Variables.result_finish the screen closes; otherwise the list is cleared and reloaded
        // from page 1.
        if (resultCode == ME_AATENTION) {
            isLogin=false;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                this.finish();
            } else {
                ZZUtil.log("刷新");
                list.clear();
                page = 1;
                getList();
            }
        }
    }

}
