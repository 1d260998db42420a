/*
 * Shows one merged message list: system notices followed by pages of the user's own messages. A
 * load always starts with getMessageList. Its reply, handled in messageListResult, stores the
 * notices in list1 and then calls getUserMessageList. That reply turns the notices into
 * MessageBean items when page is 1, adds the page's user messages, and appends the batch to
 * listall, which the adapter shows. list is a staging buffer emptied after each reply, listall
 * holds everything shown, and page is the next page to fetch; refresh and a return from login
 * reset page and listall and start again from getMessageList.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.MessageAdapter;
import com.valrotro.yq.activitys.me.bean.MessageBean;
import com.valrotro.yq.activitys.me.bean.SysMessageBean;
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

public class MessageActivity extends MainActivity implements MainActivity.NetworkCallback {
    /**
     * These request codes are matched in onNetworkCallback to route each reply to its handler.
     */
    public static final int MESSAGE_LIST=1051;
    public static final int USER_MESSAGE_LIST=1052;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.list_message)
    ListView listMessage;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    int page=1;
    MessageAdapter adapter;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    /**
     * Notices from the latest MESSAGE_LIST reply; they are merged only while page is 1.
     */
    List<SysMessageBean> list1;
    List<MessageBean> list2;
    /**
     * list stages one reply's items and is cleared afterwards, while listall accumulates every
     * page and is what the adapter is given.
     */
    List<MessageBean> list=new ArrayList<>();
    List<MessageBean> listall=new ArrayList<>();
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
        setUpView();
    }
    private void initView() {
        textTitleTopTitle.setText("消息");
        adapter=new MessageAdapter(this);
        listMessage.setAdapter(adapter);
        // The notice reply asks for the user page, so list1 is set when the page-1 user reply
        // is handled and the notices are merged ahead of it.
        getMessageList();
        listMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // The shown item, which may be a converted notice, is passed to the detail screen
                // as a Serializable.
                bundle.putSerializable("messageBean",adapter.getList().get(position));
                MessageDetailActivity.startActivity(MessageActivity.this,bundle);
            }
        });
    }

    private void setUpView() {
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

                // The next page is requested only after the 1000 ms delay, and refreshComplete
                // runs as soon as the request is sent, not when the reply arrives.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserMessageList();
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page, listall and list are reset before restarting from the notices, so
                        // page 1 merges the notices again.
                        page=1;
                        listall.clear();
                        list.clear();
                        getMessageList();
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
        });
    }
    /**
     * No dialog is opened here; getUserMessageList, called from this reply's handler, shows one.
     */
    private void getMessageList(){
        launchRequest(this, Req.req(this).getSysMessageList(), MESSAGE_LIST);

    }
    private void getUserMessageList(){
        showLoadingDialog();
        Map<String,String> map=new HashMap<>();
        map.put("page",""+page);
        map.put("rows","10");
        launchRequest(this, Req.req(this).getUserMessageList(map), USER_MESSAGE_LIST);

    }
    @Override
    public void onNetworkCallback(String string, int request) {
        switch (request){
            case MESSAGE_LIST:
                messageListResult(string);
                break;
            case USER_MESSAGE_LIST:
                userMessageListResult(string);
                break;
        }
    }
    private void messageListResult(String string){
        try {
            JSONObject jsonObject=new JSONObject(string);
            // A status of 2 opens LoginAty once, but parsing still goes on.
            if(jsonObject.getString("status").equals("2")){
                if(!isLogin){
                    startActivityForResult(new Intent(MessageActivity.this,LoginAty.class),17);
                    isLogin=true;
                }
            }
            Gson gson = new Gson();
            Type type=new TypeToken<List<SysMessageBean>>(){}.getType();
            list1 = gson.fromJson(jsonObject.getString("data"), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits after the catch, so the user page is requested even when the notice reply
        // fails to parse.
        getUserMessageList();
    }
    private void userMessageListResult(String string){
        try {
            JSONObject jsonObject=new JSONObject(string);
            if(jsonObject.getString("status").equals("2")){
                if(!isLogin){
                    startActivityForResult(new Intent(MessageActivity.this,LoginAty.class),17);
                    isLogin=true;
                }
            }
            Gson gson = new Gson();
            Type type=new TypeToken<List<MessageBean>>(){}.getType();
            // User messages are read from "rows", whereas the notices were read from "data".
            list2 = gson.fromJson(jsonObject.getString("rows"), type);
            ZZUtil.log("33333333333"+list2.size());
            // system notices go ahead of the first page of user messages
            if(list1!=null&&list1.size()>0&&page==1){
            // Each notice becomes a MessageBean, mapping context to content, picture to rpicture
            // and createtime to sendtime. Source 90 and 91 set a sender name, and any other source
            // leaves it unset.
            for (int i=0;i<list1.size();i++){
                MessageBean bean=new MessageBean();
                bean.setContent(list1.get(i).getContext());
                bean.setId(list1.get(i).getId());
                bean.setRpicture(list1.get(i).getPicture());
                bean.setSendtime(list1.get(i).getCreatetime());
                switch (list1.get(i).getSource()){
                    case 90:
                        bean.setSendername("公告消息");
                        break;
                    case 91:
                        bean.setSendername("优惠消息");
                        break;
                }
                list.add(bean);
            }
            }
            list.addAll(list2);
                // Staged items, notices included, are shown when there are any. With none the page
                // stays the same.
                if(list.size()>0){
                    page++;
                    listall.addAll(list);
                }
                // setList is given listall even when nothing was staged, so an empty reply still
                // redraws the same items.
                adapter.setList(listall);
                // Clearing the stage here means the next reply starts from an empty list.
                list.clear();
                dismissAllDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            // The dialog is also dismissed when parsing fails, so a bad reply does not leave it
            // open.
            dismissAllDialog();
        }
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context,MessageActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isLogin is cleared only for this result code. A return that does not carry it leaves the
        // flag set, so a later status 2 will not open LoginAty again.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin=false;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                this.finish();
            } else {
                ZZUtil.log("刷新");
                // The reload resets page and listall and restarts from the notices; list needs no
                // reset because it is already cleared after each reply.
                page=1;
                listall.clear();
                getMessageList();
            }
        }
    }

}
