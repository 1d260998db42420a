/*
 * Shows one message thread and lets the user reply to it. The MessageBean passed in the launch
 * bundle picks the mode: two fixed sender names load a read-only system list with the reply bar
 * hidden, and any other sender loads the conversation with that sender. Both lists are paged ten
 * rows at a time. Requests go out through launchRequest with a request code and answers come back
 * through onNetworkCallback, while page, listall and listallsys carry the paging state between
 * pull-to-refresh, load-more, sending and the return from login. A response with status "2" opens
 * the login screen, whose result either closes this screen or reloads from page 1.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.MessageDetailAdapter;
import com.valrotro.yq.activitys.me.adapter.SysMessageDetailAdapter;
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

public class MessageDetailActivity extends MainActivity implements MainActivity.NetworkCallback {
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    /**
     * Set in initView: true selects the system adapter and listallsys, false selects the user
     * thread; until then it defaults to true.
     */
    boolean isSYS = true;
    @Bind(R.id.list_message_detail)
    ListView listMessageDetail;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    /**
     * Next page to request, starting at 1. Each result with at least one row advances it, and a
     * refresh, a successful send or a login return resets it to 1 while clearing the list. For
     * example, two non-empty loads move it from 1 to 3, and an empty third load leaves it at 3, so
     * the next load-more asks for page 3 again.
     */
    int page = 1;
    /**
     * Sent only by the system list request; initView sets it from the sender name, and it stays 0
     * in user threads.
     */
    int source = 0;
    @Bind(R.id.edit_pl)
    EditText editPl;
    @Bind(R.id.ll_pl)
    LinearLayout llPl;
    @Bind(R.id.tv_send_message)
    TextView tvSendMessage;
    MessageDetailAdapter adapter;
    MessageBean bean;
    String sender = "";
    String sendername = "";
    /**
     * Request codes handed to launchRequest and switched on in onNetworkCallback to route each
     * response to its handler.
     */
    public static final int SYS_MSG_DETAIL = 1062;
    public static final int USER_MSG_DETAIL = 1063;
    public static final int ADD_MESSAGE = 1064;
    /**
     * Both lists accumulate every loaded page, and the whole list is handed to the adapter after
     * each page.
     */
    List<MessageBean> listall = new ArrayList<>();
    SysMessageDetailAdapter sysadapter;
    List<SysMessageBean> listallsys = new ArrayList<>();
    /**
     * Guards against opening several login screens when more than one response reports status "2".
     * onActivityResult clears it when the result code is LoginAty.IS_FINISH_ACTIVITY.
     */
    private boolean isLogin;

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // Dialogs are closed before routing, because the user-thread and send requests open a
        // loading dialog, while the system list request does not.
        dismissAllDialog();
        switch (requestCode) {
            case SYS_MSG_DETAIL:

                this.sysMessageDetailListResult(responseBody);

                break;
            case USER_MSG_DETAIL:
                this.userMessageListResult(responseBody);
                break;
            case ADD_MESSAGE:
                try {
                    JSONObject object = new JSONObject(responseBody);
                    // Status is read as a number for success and as a string for "2"; any other
                    // status shows the server's msg text.
                    if (object.getInt("status")==0){
                        editPl.setText("");
                        // The thread is rebuilt from page 1 only once the reply was taken, so a
                        // refused one leaves the thread as it was.
                        page = 1;
                        listall.clear();
                        getUserMessageDetailList();
                    }else if (object.getString("status").equals("2")) {
                        if (!isLogin) {
                            startActivityForResult(new Intent(MessageDetailActivity.this, LoginAty.class), 17);
                            isLogin = true;
                        }
                    } else
                        ZZUtil.showToast(MessageDetailActivity.this, object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
        setUpView();
    }

    /**
     * The activity must be started with a "bundle" extra holding a MessageBean under
     * "messageBean"; without it bean is null and the getSender call fails.
     */
    private void initView() {
        page = 1;
        bean = (MessageBean) getIntent().getBundleExtra("bundle").getSerializable("messageBean");
        sender = bean.getSender();
        sendername = bean.getSendername();
        textTitleTopTitle.setText(sendername);
        // Only these two names select system mode, and the switch maps each of them to its source
        // value.
        if (sendername.equals("公告消息") || sendername.equals("优惠消息")) {
            isSYS = true;
            sysadapter = new SysMessageDetailAdapter(this);
            listMessageDetail.setAdapter(sysadapter);
            switch (sendername) {
                case "公告消息":
                    source = 90;
                    break;
                case "优惠消息":
                    source = 91;
                    break;
                default:
                    break;
            }
            llPl.setVisibility(View.GONE);
            getMessageDetailList();
        } else {
            llPl.setVisibility(View.VISIBLE);
            isSYS = false;
            adapter = new MessageDetailAdapter(this);
            listMessageDetail.setAdapter(adapter);
            getUserMessageDetailList();
        }
    }

    private void setUpView() {
        // 上拉下拉刷新 监听
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            // Load-more keeps the list and page as they are, so it fetches the page after the last
            // non-empty one, and the handler appends what comes back.
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Both handlers wait 1000 ms before requesting, then call refreshComplete right
                // after launching the request, so the indicator closes without waiting for the
                // response.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isSYS) {
                            getMessageDetailList();
                        } else {
                            getUserMessageDetailList();
                        }
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }


            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Resetting page and clearing the list before the request lets the result
                        // handler's addAll rebuild the list from the first page.
                        page = 1;
                        if (isSYS) {
                            listallsys.clear();
                            getMessageDetailList();
                        } else {
                            listall.clear();
                            getUserMessageDetailList();
                        }
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    private void getMessageDetailList() {
        Map<String, String> map = new HashMap<>();
        map.put("source", "" + source);
        map.put("page", "" + page);
        map.put("rows", "10");
        launchRequest(this, Req.req(this).getSysMessageDetailList(map), SYS_MSG_DETAIL);
    }

    private void getUserMessageDetailList() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("sender", sender);
        map.put("page", "" + page);
        map.put("rows", "10");
        launchRequest(this, Req.req(this).getUserMessageDetailList(map), USER_MSG_DETAIL);
    }

    /**
     * Parses the rows array with Gson, appends it and advances page only when it is non-empty,
     * then shows the empty view only while nothing at all has been loaded.
     */
    private void sysMessageDetailListResult(String responseBody) {
        try {
            JSONObject object1 = new JSONObject(responseBody);
            // Status "2" opens login, but parsing still goes on; a body without a rows field makes
            // getString throw, and the catch only prints it, leaving the list and page unchanged.
            if (object1.getString("status").equals("2")) {
                if (!isLogin) {
                    startActivityForResult(new Intent(MessageDetailActivity.this, LoginAty.class), 17);
                    isLogin = true;
                }
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<SysMessageBean>>() {
            }.getType();
            List<SysMessageBean> list = gson.fromJson(object1.getString("rows"), type);
            if (list.size() > 0) {
                page++;
                listallsys.addAll(list);
            }
            sysadapter.setList(listallsys);
            if (listallsys.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else
                llEmpty.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the user thread the same way as the system handler does, with no empty view, and
     * closes the loading dialog that the request opened.
     */
    private void userMessageListResult(String responseBody) {
        try {
            JSONObject object1 = new JSONObject(responseBody);
            if (object1.getString("status").equals("2")) {
                if (!isLogin) {
                    startActivityForResult(new Intent(MessageDetailActivity.this, LoginAty.class), 17);
                    isLogin = true;
                }
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<MessageBean>>() {
            }.getType();
            List<MessageBean> list = gson.fromJson(object1.getString("rows"), type);
            if (list.size() > 0) {
                page++;
                listall.addAll(list);
            }
            adapter.setList(listall);
            dismissAllDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // The reply goes to the thread's sender as recipient, with the content trimmed of
        // surrounding whitespace.
        map.put("recipienter", bean.getSender());
        map.put("recipientname", bean.getSendername());
        map.put("content", editPl.getText().toString().trim());
        launchRequest(MessageDetailActivity.this, Req.req(MessageDetailActivity.this).addMessage(map), ADD_MESSAGE);
    }

    @OnClick(R.id.tv_send_message)
    public void onViewClicked() {
        sendMessage();
    }

    /*
        启动
        */
    public static void startActivity(Context context, Bundle bundle) {
        // Wraps the bundle as the "bundle" extra that initView reads, so the caller's bundle must
        // already hold the MessageBean under "messageBean".
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch checks the result code, not the request code. Any screen returning this ends
        // up here.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin = false;
            // A result extra equal to Variables.result_finish closes this screen; any other value
            // clears the current mode's list and reloads it from page 1.
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                finish();
            } else {
                ZZUtil.log("刷新");
                page = 1;
                if (isSYS) {
                    listallsys.clear();
                    getMessageDetailList();
                }else{
                    listall.clear();
                    getUserMessageDetailList();
                }
            }
        }
    }
}
