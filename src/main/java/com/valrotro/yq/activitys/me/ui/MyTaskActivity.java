/*
 * Shows a paged list of tasks, filtered by a category chosen from a horizontal strip of types. The
 * strip starts with two local entries, 全部 and 附近, and the types from getTicketType are appended
 * behind them. queryTaskMissionList sends the category, page and stored location, and
 * onNetworkCallback appends the returned rows to rowsBeanList. The page advances only when rows
 * arrive. Pull-to-refresh, a tap on a type and a return from login each clear the list and reset
 * the page before they query again; load-more keeps both. A status of 2 opens the login screen
 * once, guarded by isLogin.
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
 * Implements NetworkCallback so that the answers to launchRequest come back to onNetworkCallback,
 * keyed by request code. It also implements TaskTitleAdapter.OnItemClickListener to receive taps
 * on the type strip.
 */
public class MyTaskActivity extends MainActivity implements MainActivity.NetworkCallback ,TaskTitleAdapter.OnItemClickListener{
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
     * Rows gathered across every page loaded so far; the adapter is handed this same list after
     * each list response.
     */
    private List<MyTalentBean.RowsBean> rowsBeanList ;
    private MyTalentBean myTalentBean;
    /**
     * The next page number to request. It starts at 1 and only advances when a response brings at
     * least one row.
     */
    private int  page =1 ;
    /**
     * The same value, 17, is also used as the request code when the login screen is started;
     * onActivityResult checks only the result code, never the request code.
     */
    private static final int QUERY_TASK_LIST = 17;

    /**
     * Positions 0 and 1 hold the local 全部 and 附近 entries, so server types start at position 2.
     * onActivityResult relies on this when it treats a size of 2 or less as "types not loaded
     * yet".
     */
    private List<TicketTypeBean> typeBeans;
    private static final int TICKETTYPE = 18;
    private TaskTitleAdapter taskTitleAdapter;
    private MyTaskAdapter adapter;


    /**
     * Set when this screen opens the login screen. Both requests sent from onCreate can answer
     * with status 2, and this flag stops a second login screen from opening. onActivityResult
     * clears it.
     */
    private boolean isLogin;
    /**
     * Category of the current filter. -1 means "全部" and is sent as an empty category; any other
     * value is sent as its decimal text. It holds -1 until a type is tapped.
     */
    int id = -1;

    /**
     * The order matters here. The views must be bound before initView uses them, and bindCallback
     * must run before either request is launched so that the responses reach this activity. Both
     * requests are in flight at the same time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
        setUpView();
        // An empty category with page 1 loads the 全部 list.
        queryTaskMissionList("");
        getTicktType();

    }

    private void initView() {
        textTitleTopTitle.setText("任务列表");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
        recyclerview.setLayoutManager(linearLayoutManager);
        rowsBeanList = new ArrayList<>();
        typeBeans = new ArrayList<>();
        // These two local entries are always present, even when the type request fails.
        typeBeans.add(new TicketTypeBean(-1, "", "全部", 0, 0, "", 1));
        typeBeans.add(new TicketTypeBean(0, "", "附近", 0, 0, "", 0));


        taskTitleAdapter = new TaskTitleAdapter(this,typeBeans);
        recyclerview.setAdapter(taskTitleAdapter);




         adapter = new MyTaskAdapter(this);
         listTask.setAdapter(adapter);
         // The tapped row is passed under the key "rowsBean", which MyTaskDetailActivity reads
         // back as a Serializable extra.
         listTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 startActivity(new Intent(MyTaskActivity.this, MyTaskDetailActivity.class).putExtra("rowsBean", (MyTalentBean.RowsBean) parent.getItemAtPosition(position)));
             }
         });

        // The strip adapter reports taps through onItemClick below.
        taskTitleAdapter.setOnItemClickListener(this);

    }

    /**
     * The parameter id shadows the field id. An empty string means no category. Rows are fixed at
     * 10 per page, and the location comes from stored user values. For example, page 2 with type 5
     * sends category "5" and page "2". The answer arrives in onNetworkCallback as QUERY_TASK_LIST.
     */
    private void queryTaskMissionList(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        map.put("category", id);
        map.put("page", page+"");
        map.put("rows", "10");
        map.put("longitude", ZZUserHelper.getResult(this, Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(this, Variables.latitude));
        launchRequest(MyTaskActivity.this,
                Reqs.req(this).queryMissionUserList(map), QUERY_TASK_LIST);
    }

    /**
     * The answer arrives as TICKETTYPE and is appended to typeBeans after the local entries.
     */
    private void getTicktType() {
        launchRequest(
                MyTaskActivity.this,
                Req.req(MyTaskActivity.this).getTicketType(), TICKETTYPE
        );
    }

    private void setUpView() {

        // PtrDefaultHandler2 handles both pull-down refresh and pull-up load-more on the same
        // frame.
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more keeps the list and asks for the current page, which was already
                // advanced by the last response that had rows. If the last page came back empty,
                // the same page is asked for again.
                if (id == -1) {
                    queryTaskMissionList("");
                }else {
                    queryTaskMissionList(id+"");
                }


                // The spinner is closed after a fixed 1000 ms, whether or not the response has
                // arrived yet.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZZUtil.log("加载");
                        // 　加载完毕后调用此方法
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }


            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing first makes the response replace the list instead of being appended to
                // the old rows.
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
                        rotateHeaderListViewFrame.refreshComplete();  // 刷新完毕后调用此方法
                    }
                }, 1000);
            }


        });

    }

    /**
     * Only changes the selected state of the four tabs so that exactly one is selected. It starts
     * no query; filtering is done through the type strip.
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
            default:
                break;
        }
    }
    /**
     * Opens this screen without extras; nothing here needs any input.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyTaskActivity.class);
        context.startActivity(intent);
    }



    /**
     * Both branches dismiss the dialogs, then check that the response is valid JSON, then branch
     * on "status": 0 for data, 2 for not logged in, anything else shows the server's msg. A
     * missing "status" or "msg" throws JSONException, which is only printed.
     */
    @Override
    public void onNetworkCallback(String response, int requestCode) {
        switch (requestCode){
            case QUERY_TASK_LIST:
                ZZUtil.log("QUERY_TASK_LIST返回信息:" + response);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(response) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject mJsonObject = null;
                    try {
                        mJsonObject = new JSONObject(response);
                        if (mJsonObject.getString("status").equals("0")) {
                            myTalentBean = new Gson().fromJson(response, MyTalentBean.class);

                            // page advances only when rows came back. For example, page 1 returns
                            // 10 rows, so the next load-more asks for page 2; if page 2 returns
                            // none, page stays at 2.
                            if (myTalentBean.getRows()!=null && myTalentBean.getRows().size()>0) {
                                page++;
                                rowsBeanList.addAll(myTalentBean.getRows());
                            }
                            // The adapter always gets the list, so a category with no tasks shows 暂无数据.
                            adapter.setList(rowsBeanList);
                            // The empty view depends on the gathered list, not on this page, so an
                            // empty later page keeps the earlier rows visible.
                            llEmpty.setVisibility(rowsBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                        } else if (mJsonObject.getString("status").equals("2")) {
                            //未登录
                            if (!isLogin) {
                                // Request code 17 is not checked on return; the login screen's
                                // result code decides what happens.
                                Intent intent = new Intent(this, LoginAty.class);
                                startActivityForResult(intent, 17);
                                isLogin = true;
                            }
                            ZZUtil.showToast(this, mJsonObject.getString("msg"));
                        } else {
                            ZZUtil.showToast(this, mJsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(MyTaskActivity.this, "数据异常");
                }
                break;

            case TICKETTYPE:
                ZZUtil.log("TICKETTYPE返回信息:" + response);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(response) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject mJsonObject = null;
                    try {
                        mJsonObject = new JSONObject(response);
                        if (mJsonObject.getString("status").equals("0")) {
                            // "data" is parsed as an array of types and appended after the two
                            // local entries. onActivityResult requests types again only when these
                            // were never added, which avoids duplicates.
                            TicketTypeBean[] datas = new Gson().fromJson(mJsonObject.getString("data"), TicketTypeBean[].class);
                            typeBeans.addAll(Arrays.asList(datas));
                            taskTitleAdapter.notifyDataSetChanged();


                        } else if (mJsonObject.getString("status").equals("2")) {
                            //未登录
                            if (!isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                startActivityForResult(intent, 17);
                                isLogin = true;
                            }
                            ZZUtil.showToast(this, mJsonObject.getString("msg"));
                        } else {
                            ZZUtil.showToast(this, mJsonObject.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(MyTaskActivity.this, "数据异常");
                }
                break;
        }
    }


    @Override
    public void onItemClick(View view) {
          // The tapped child's adapter position indexes typeBeans. The loop marks every entry with
          // the same id as the tapped one with task type 1 and all others with 0, then redraws the
          // strip. After that the list is cleared and page 1 of the new category is requested. For
          // example, tapping 附近 at position 1 sends category "0" and stores id 0. The field id is
          // written after the query, but the query uses its argument; later refresh and load-more
          // read the field.
          int position = recyclerview.getChildAdapterPosition(view);
         for (int i= 0 ;i<typeBeans.size();i++){
             if (typeBeans.get(position).getId() == typeBeans.get(i).getId()){
                 typeBeans.get(i).setTaskType(1);
             }else {
                 typeBeans.get(i).setTaskType(0);
             }
         }
         taskTitleAdapter.notifyDataSetChanged();


        page = 1;
        rowsBeanList.clear();
        //查询加载任务列表
        if (position==0 ){
            queryTaskMissionList("");
            id = -1;
        }else {
            queryTaskMissionList(typeBeans.get(position).getId() + "");
            id = typeBeans.get(position).getId();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the login screen's IS_FINISH_ACTIVITY result, and clears isLogin so a
        // later status 2 can open login again. data is read without a null check, so that result
        // must come with an Intent.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin = false;
            // The result_finish value closes this screen; any other value reloads the types if
            // they are missing, and page 1 of the current category.
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                finish();
            } else {
                ZZUtil.log("刷新");
                if (typeBeans.size() <= 2) {
                    getTicktType();
                }
                rowsBeanList.clear();
                page = 1;
                if (id == -1) {
                    queryTaskMissionList("");
                } else {
                    queryTaskMissionList(id + "");
                }
            }
        }
    }
}
