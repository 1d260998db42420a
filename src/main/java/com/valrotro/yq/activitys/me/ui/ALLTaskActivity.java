/*
 * Shows a paged, pull-to-refresh list of tasks that can be filtered by a horizontal strip of
 * categories. onCreate binds the views, registers the activity for network replies, fills the
 * strip with 全部 and 附近, and sends the first task query and the category query. Both replies come
 * back through onNetworkCallback, told apart by request code. Category taps, pull to refresh, load
 * more and a return from login each reset or advance the shared page, id and row list, then send a
 * new task query. A successful reply appends its rows, moves to the next page and shows the empty
 * view when no rows are held.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.MyTaskAdapter;
import com.valrotro.yq.activitys.me.adapter.TaskTitleAdapter;
import com.valrotro.yq.activitys.me.bean.MyTalentBean;
import com.valrotro.yq.activitys.me.bean.TicketTypeBean;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the network callback for its own requests and as the listener for taps on the
 * category strip, so both paths end in the shared state below.
 */
public class ALLTaskActivity extends MainActivity implements MainActivity.NetworkCallback, TaskTitleAdapter.OnItemClickListener {

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_near)
    TextView tvNear;
    @Bind(R.id.tv_play)
    TextView tvPlay;
    @Bind(R.id.tv_foods)
    TextView tvFoods;
    @Bind(R.id.list_task)
    ListView listTask;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Set once a login screen has been opened for a status 2 reply, and cleared in
     * onActivityResult. Two failing replies in a row therefore open only one login screen.
     */
    private boolean isLogin;
    private MyTalentBean myTalentBean;
    /**
     * Holds all rows received since the last reset, across pages. It is cleared on pull to
     * refresh, on a category tap and after login returns, and appended to on each successful
     * reply.
     */
    private List<MyTalentBean.RowsBean> rowsBeanList;
    // 查询任务列表
    private static final int QUERY_TASK_LIST = 17;
    // 查询票务类型
    private static final int TICKETTYPE = 18;
    private MyTaskAdapter adapter;
    private TaskTitleAdapter taskTitleAdapter;
    /**
     * Next page to ask for, starting at 1. It rises by one only when a reply brings at least one
     * row, so an empty last page is asked for again on the next load more.
     */
    private int page = 1;
    /**
     * Category strip entries: index 0 is the fixed 全部 entry with id -1, index 1 the fixed 附近 entry
     * with id 0, and the types from the server follow in reply order.
     */
    private List<TicketTypeBean> typeBeans;
    // 当前选中的类型，-1 表示全部
    int id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        // Binding must come before initView, which writes to the bound views. bindCallback
        // registers this activity to receive onNetworkCallback for the requests sent just after.
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
        // 下拉刷新
        setUpView();
        // 查询全部
        queryTaskMissionList("");
        // 获取票务类型
        getTicktType();
    }

    private void initView() {
        textTitleTopTitle.setText("任务列表");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The horizontal layout turns the recycler into a single scrolling row of category tabs.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        rowsBeanList = new ArrayList<>();
        typeBeans = new ArrayList<>();
        // The two fixed entries are added before the adapter is built, so server types fetched
        // later land after them, at index 2 onward.
        typeBeans.add(new TicketTypeBean(-1, "", "全部", 0, 0, "", 1));
        typeBeans.add(new TicketTypeBean(0, "", "附近", 0, 0, "", 0));
        taskTitleAdapter = new TaskTitleAdapter(this, typeBeans);
        recyclerview.setAdapter(taskTitleAdapter);
        adapter = new MyTaskAdapter(this);
        listTask.setAdapter(adapter);
        listTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                // The adapter item is cast to a row bean and passed whole as an extra, so the row
                // type must be storable in an Intent.
                startActivity(new Intent(ALLTaskActivity.this, MyTaskDetailActivity.class).putExtra("rowsBean", (MyTalentBean.RowsBean) parent.getItemAtPosition(position)));
            }
        });
        taskTitleAdapter.setOnItemClickListener(this);
    }

    /**
     * Sends one page of tasks with status 1 and ten rows per page for the given category, where an
     * empty id means all categories. The stored longitude and latitude go along, and the reply
     * arrives in onNetworkCallback under QUERY_TASK_LIST. The parameter shadows the id field, so
     * inside this method id is the string passed in.
     */
    private void queryTaskMissionList(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        map.put("category", id);// 类型
        map.put("page", page + "");
        map.put("rows", "10");
        map.put("longitude", ZZUserHelper.getResult(this, Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(this, Variables.latitude));
        launchRequest(this, Reqs.req(this).queryMissionList(map), QUERY_TASK_LIST);
    }

    private void getTicktType() {
        launchRequest(this, Req.req(this).getTicketType(), TICKETTYPE);
    }

    private void setUpView() {
        // 讲处理事情交给Handler
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                // The field id is turned back into the request string: -1 gives "" for all, and
                // any other value gives its decimal text. For example, 0 for 附近 gives "0".
                if (id == -1) {
                    queryTaskMissionList("");
                } else {
                    queryTaskMissionList(id + "");
                }
                // The indicator is closed after a fixed one second, whether or not the reply has
                // come.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZZUtil.log("加载");
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The list is cleared and page reset to 1 before the request, so the reply's rows
                // are appended to an empty list and replace what was shown.
                rowsBeanList.clear();
                page = 1;
                if (id == -1) {
                    queryTaskMissionList("");
                } else {
                    queryTaskMissionList(id + "");
                }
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
     * Only moves the selected state among the four tabs, leaving exactly one selected. It sends no
     * request and leaves page and id unchanged.
     */
    @OnClick({R.id.tv_all, R.id.tv_near, R.id.tv_play, R.id.tv_foods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                tvAll.setSelected(true);
                tvNear.setSelected(false);
                tvPlay.setSelected(false);
                tvFoods.setSelected(false);
                break;
            case R.id.tv_near:
                tvAll.setSelected(false);
                tvNear.setSelected(true);
                tvPlay.setSelected(false);
                tvFoods.setSelected(false);
                break;
            case R.id.tv_play:
                tvAll.setSelected(false);
                tvNear.setSelected(false);
                tvPlay.setSelected(true);
                tvFoods.setSelected(false);
                break;
            case R.id.tv_foods:
                tvAll.setSelected(false);
                tvNear.setSelected(false);
                tvPlay.setSelected(false);
                tvFoods.setSelected(true);
                break;
        }
    }

    /**
     * 启动任务列表页面
     *
     * @param context
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ALLTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {

            // 查询任务列表
            case QUERY_TASK_LIST:
                ZZUtil.log("QUERY_TASK_LIST返回信息:" + responseBody);
                dismissAllDialog();
                // A body that JSON_TYPE does not accept as JSON is reported as 数据异常 without
                // parsing. A JSON body lacking status or msg throws JSONException, which is only
                // printed.
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        String str = jsonObject.getString("status");
                        // Status 0 is success, 2 sends the user to LoginAty, and any other status
                        // shows the server's msg.
                        if (str.equals("0")) {
                            myTalentBean = new Gson().fromJson(responseBody, MyTalentBean.class);
                            if (myTalentBean.getRows() != null) {
                                if (myTalentBean.getRows().size() > 0) {
                                    // Example: on page 1, a reply with 10 rows grows the list to
                                    // 10 and sets page to 2, so the next load more asks for page
                                    // 2.
                                    page++;
                                    rowsBeanList.addAll(myTalentBean.getRows());
                                }
                            }
                            // The adapter always gets the list, so a category with no tasks shows 暂无数据.
                            adapter.setList(rowsBeanList);
                            llEmpty.setVisibility(rowsBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                // The login screen is opened with request code QUERY_TASK_LIST,
                                // and onActivityResult looks for that same value as the result
                                // code.
                                startActivityForResult(intent, QUERY_TASK_LIST);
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
                }
                break;
            // 获取票务类型
            case TICKETTYPE:
                ZZUtil.log("TICKETTYPE返回信息:" + responseBody);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        String str = jsonObject.getString("status");
                        if (str.equals("0")) {
                            Gson gson = new Gson();
                            // Only the data array is parsed, and its types are appended after the
                            // entries already in the strip.
                            TicketTypeBean[] ticketTypeBeen = gson.fromJson(jsonObject.getString("data"), TicketTypeBean[].class);
                            typeBeans.addAll(Arrays.asList(ticketTypeBeen));
                            taskTitleAdapter.notifyDataSetChanged();
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                // Both request types share this login path and the isLogin flag.
                                startActivityForResult(intent, QUERY_TASK_LIST);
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
                }
                break;
        }
    }


    @Override
    public void onItemClick(View view) {
        // The position comes from the tapped child's place in the recycler, so it indexes
        // typeBeans directly.
        int position = recyclerview.getChildAdapterPosition(view);
        for (int i = 0; i < typeBeans.size(); i++) {
            // Selection is by id, not position: every entry whose id equals the tapped one's is
            // marked 1 and all others 0. Two entries with the same id would both show as selected.
            if (typeBeans.get(position).getId() == typeBeans.get(i).getId()) {
                typeBeans.get(i).setTaskType(1);
            } else {
                typeBeans.get(i).setTaskType(0);
            }
        }

        taskTitleAdapter.notifyDataSetChanged();
        // Page and list are reset before the query so the new category starts from page 1 with no
        // rows left from the old one.
        page = 1;
        rowsBeanList.clear();
        // Position 0 is the 全部 entry and is sent as "". Any other tap sends its id and stores it
        // in the field id, so refresh and load more keep that category.
        if (position == 0) {
            queryTaskMissionList("");
            id = -1;
        } else {
            queryTaskMissionList(typeBeans.get(position).getId() + "");
            id = typeBeans.get(position).getId();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result carries Variables.result_finish, this screen closes too. Otherwise the
        // static Req.req and Reqs.req are set to null, the task list is emptied from page 1, the
        // strip goes back to its fixed 全部 and 附近 entries with 全部 selected, and both requests
        // are sent again.
        if (resultCode == QUERY_TASK_LIST) {
            isLogin = false;
            String result = data.getStringExtra(Variables.result);
            if (Variables.result_finish.equals(result)) {
                ZZUtil.log("关闭");
                finish();
            } else {
                ZZUtil.log("刷新");
                Req.req = null;
                Reqs.req = null;
                page = 1;
                rowsBeanList.clear();
                // The strip is cleared and refilled before getTicktType runs, so the server types
                // are not appended a second time after the old ones.
                typeBeans.clear();
                typeBeans.add(new TicketTypeBean(-1, "", "全部", 0, 0, "", 1));
                typeBeans.add(new TicketTypeBean(0, "", "附近", 0, 0, "", 0));
                taskTitleAdapter.notifyDataSetChanged();
                id = -1;
                queryTaskMissionList("");
                getTicktType();
            }
        }
    }
}
