/*
 * Shows the user's coupons in a paged RecyclerView inside a pull-to-refresh frame, with two tabs
 * that choose a list type, a sort popup, and a box for redeeming a code. Every list fetch goes
 * through getTicketList, which saves categoryId and time in fields and launches a request tagged
 * TICKET_LIST. onNetworkCallback routes each reply by that tag, and ticketListResult appends the
 * parsed page, advances page and marks the coupon matching the incoming payid. Tab changes, popup
 * choices, pull-down refresh and a successful redemption all set page to 1 and clear ticketlist
 * first, so the list is rebuilt from the first page. A status of "2" opens the login screen at
 * most once per activity instance.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.PayDiscountCouponAty;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.PopAdapter;
import com.valrotro.yq.activitys.me.adapter.TicketSAdapter;
import com.valrotro.yq.activitys.me.bean.TicketBean;
import com.valrotro.yq.activitys.me.bean.TicketTypeBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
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

/**
 * Replies to launchRequest come back through the NetworkCallback registered by bindCallback in
 * onCreate, each tagged with the id passed at launch.
 */
public class TicketAty extends MainActivity implements MainActivity.NetworkCallback{
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.tv_conversion)
    TextView tvConversion;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    @Bind(R.id.tv_daoqi_time)
    TextView tvDaoqiTime;
    TextView tvDaoqiTimes;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.list_ticket)
    RecyclerView listTicket;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.img_jds)
    ImageView imgJds;
    @Bind(R.id.rel_goto_jd)
    RelativeLayout relGotoJd;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    /**
     * These two flags record which tab is selected. Clicking the tab that is already selected
     * opens the sort popup, while clicking the other tab switches to it and reloads page 1.
     */
    private boolean timeTabSelected;
    private boolean allTabSelected;
    PopupWindow mPopWindow;
    /**
     * Next page to request. It rises only when a non-empty page arrives, so after an empty page a
     * load-more asks for the same page again.
     */
    private int page = 1; //默认第一页
    /**
     * The sort popup sets this to 0 or 1; tab clicks and redemption set it back to -1.
     */
    private int time = -1; //-1时不传time参数
    private String categoryId = "";
    private List<TicketTypeBean> typeBeanList = new ArrayList<>();
    /**
     * Request tags for onNetworkCallback. TICKET_LIST is also the request code used to open the
     * login screen.
     */
    private final static int TICKET_LIST = 17;
    private final static int TICKET_TYPE = 18;
    private final static int VC_CONVERSION = 19;
    /**
     * Request code for the pay screen opened from a coupon. onActivityResult finishes this
     * activity when this value comes back as the result code.
     */
    public static final int TICKE_ATY = 20;
    private List<TicketBean> ticketlist = new ArrayList<>();
    TicketSAdapter adapter;
    /**
     * Sent as the type parameter: 1 while the all tab is selected and 2 while the expiry-time tab
     * is.
     */
    private int type = 1;
    /**
     * Set once the login screen has been opened or has returned, and never cleared, so later
     * status "2" replies only show their message.
     */
    private boolean isLogin;
    PopAdapter popAdapter;
    private String money="";
    private String shopid="";
    /**
     * Coupon id from the payid extra. Unless it is "-1", the first loaded coupon with this id is
     * marked checked.
     */
    private String Payid="";

    /**
     * Order matters here. ButterKnife.bind must come before setUpView and initView, which use the
     * bound views, and initView creates the adapter that initLinster registers its listener on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        bindCallback(this);
        setUpView();
        initView();
        //获取优惠券类型
        getTicktType();
        //获取优惠券列表
        getTicketList(categoryId, time, 1);
        initLinster();
    }

    private void initLinster() {
        /**
         * 点击优惠券支付直接跳转
         */
        adapter.setOnItemClickListener(new TicketSAdapter.OnItemClickListener() {
            @Override
            public void onItemfooterClick(TextView mXian, int position) {

            }

            @Override
            public void onItemViewClick(View view, int position, boolean blick) {

            }

            // position indexes ticketlist, the list the adapter was built with. The chosen coupon
            // goes to the pay screen as the "bean" extra with request code TICKE_ATY.
            @Override
            public void onItemClick(View view, int position) {
                TicketBean bean=ticketlist.get(position);
                Intent intent=new Intent(TicketAty.this,PayDiscountCouponAty.class);
                startActivityForResult(intent.putExtra("bean",bean),TICKE_ATY);
            }

            @Override
            public void onItemViewLongClick(View view, int position) {

            }
        });
    }

    private void initView() {
        textTitleTopTitle.setText("我的券包");
        // getStringExtra gives null for any extra the caller did not supply.
        money=getIntent().getStringExtra("money");
        shopid=getIntent().getStringExtra("shopid");
        Payid=getIntent().getStringExtra("payid");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        listTicket.setLayoutManager(linearLayoutManager);
        tvAll.setSelected(true);
        // These are the two popup entries. Its click handler branches on their ids: id 0 toggles
        // between time values 0 and 1, and id 1 always sets time to -1.
        typeBeanList.add(new TicketTypeBean(0, "时间"));
        typeBeanList.add(new TicketTypeBean(1, "距离"));
        adapter = new TicketSAdapter(ticketlist, this);
        listTicket.setAdapter(adapter);
        listTicket.setNestedScrollingEnabled(false);
        allTabSelected = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once these are null, the null check in the refresh runnable makes a delayed refresh
        // return without touching the list.
        typeBeanList=null;
        ticketlist=null;
    }

    private void setUpView() {
        // PtrDefaultHandler2 handles both directions: pulling down reloads from page 1, and
        // pulling up fetches the next page with the last used filters.
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Both actions wait 1000 ms, launch the request and then call refreshComplete
                // right away. The list itself grows later, in ticketListResult.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the fields categoryId and time, which hold the values last passed
                        // to getTicketList.
                        getTicketList(categoryId, time, page);
                        rotateHeaderListViewFrame.refreshComplete();

                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // ticketlist is null after onDestroy, so a refresh still pending at that
                        // point does nothing.
                        if (ticketlist == null) return;
                        page = 1;
                        ticketlist.clear();
                        getTicketList(categoryId, time, page);
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
        });
    }
    /**
     * 获取优惠券
     * categoryId 为空时不传
     */
    private void getTicketList(String categoryId, int time, int page) {
        // Saving the filters lets load-more, pull-down refresh and the reload after login repeat
        // the same query with only page changed.
        this.categoryId = categoryId;
        this.time = time;
        Map<String, String> map = new HashMap<>();
        if (ZZValidator.isNotEmpty(categoryId))
            map.put("categoryId", categoryId);
        if (time != -1)
            map.put("time", time + "");
        map.put("longitude", ZZUserHelper.getResult(this, Variables.longitude) + "");
        map.put("latitude", ZZUserHelper.getResult(this, Variables.latitude) + "");
        map.put("type", type + "");
        map.put("page", page + "");
        // Ten coupons per page; ticketListResult advances page after each non-empty reply.
        map.put("rows", "10");
        // The reply reaches onNetworkCallback with id TICKET_LIST.
        launchRequest(this, Req.req(this).getTicketList(map), TICKET_LIST);

    }
    /**
     * 获取券包类型
     */
    private void getTicktType() {
        launchRequest(this, Req.req(this).getTicketType(), TICKET_TYPE);
    }
    /**
     * 兑换优惠券
     * code兑换码
     */
    private void voucherConversion(String etNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("code", etNumber + "");
        // The reply reaches onNetworkCallback with id VC_CONVERSION.
        launchRequest(this, Reqs.req(this).voucherConversion(map), VC_CONVERSION);

    }
    @OnClick({R.id.image_title_top_return,R.id.ll_all,R.id.ll_time,R.id.tv_conversion,R.id.rel_goto_jd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_top_return:
                finish();
                break;
            case R.id.tv_conversion://兑换优惠券
                // The code is trimmed, so input made only of whitespace gets the prompt instead of
                // a request.
                if (!TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                   voucherConversion(etNumber.getText().toString().trim());

                } else {
                    ZZUtil.showToast(this, "请输入兑换码");
                }


                break;
            //全部
            case R.id.ll_all:
                // type is set before the branch, so both the reload and a later popup choice send
                // this tab's type. The flags are updated after the branch, so it sees the previous
                // selection. Example: on first open allTabSelected is true, so tapping this tab
                // opens the popup.
                type = 1;
                if (allTabSelected) {
                    showPopupWindow();
                }else {
                    page = 1;
                    ticketlist.clear();
                    getTicketList("", -1, 1);
                }
                allTabSelected = true;
                timeTabSelected = false;
                tvAll.setSelected(true);
                tvDaoqiTime.setSelected(false);


                break;
            //到期时间
            case R.id.ll_time:
                // Same scheme as the all tab, with type 2. Switching here drops any sort chosen in
                // the popup, because time is reset to -1.
                type = 2;
                if (timeTabSelected) {
                    showPopupWindow();
                }else {
                    page = 1;
                    ticketlist.clear();
                    getTicketList("", -1, 1);
                }


                allTabSelected = false;
                timeTabSelected = true;
                tvAll.setSelected(false);
                tvDaoqiTime.setSelected(true);

                break;

            default:
                break;
        }
    }
    //弹出全部或时间pop
    private void showPopupWindow() {

        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuplayout, null);
        // A new popup is built on every call, filled from typeBeanList and anchored below llAll
        // whichever tab opened it. It is created focusable, so it takes focus while shown.
        WindowManager wm = this.getWindowManager();
        wm.getDefaultDisplay().getWidth();
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        ListView listViewPap = (ListView) contentView.findViewById(R.id.list_pop);
        popAdapter = new PopAdapter(this);
        listViewPap.setAdapter(popAdapter);
        listViewPap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any choice restarts from page 1 with no category.
                page = 1;
                ticketlist.clear();
                TicketTypeBean ticketTypeBean = popAdapter.getList().get(position);
                // The up/down flag on the picked item flips on each pick. For id 0, a false flag
                // becomes true and sends time 0, and the next pick flips it back and sends time 1.
                // Id 1 sends time -1 either way, so no time parameter is sent.
                if (ticketTypeBean.isUpOrDown()) {
                    popAdapter.getList().get(position).setUpOrDown(false);
                    if (ticketTypeBean.getId() == 0) {
                        getTicketList("", 1, page);
                    }else if (ticketTypeBean.getId() == 1) {
                        getTicketList("", -1, page);
                    }
                }else {
                    popAdapter.getList().get(position).setUpOrDown(true);
                    if (ticketTypeBean.getId() == 0) {
                        getTicketList("", 0, page);
                    }else if (ticketTypeBean.getId() == 1) {
                        getTicketList("", -1, page);
                    }
                }
                mPopWindow.dismiss();
            }
        });
        popAdapter.setList(typeBeanList);
        mPopWindow.showAsDropDown(llAll);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }
    /**
     * Replies are routed by the id given to launchRequest.
     */
    @Override
    public void onNetworkCallback(String result, int id) {
        switch (id) {
            case TICKET_LIST:
                ZZUtil.log("TICKET_LIST返回信息:" + result);
                dismissAllDialog();
                // A reply not recognised as JSON only shows a data-error toast. In a JSON reply,
                // status "0" is success, "2" sends the user to log in, and any other status shows
                // the server's msg. A missing key throws JSONException, which is only printed.
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getString("status").equals("0")) {
                            ticketListResult(jsonObject.getString("rows"));

                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                // Opened with request code TICKET_LIST. isLogin is set right
                                // after, so repeated replies open it only once.
                                startActivityForResult(new Intent(this, LoginAty.class), TICKET_LIST);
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
            case TICKET_TYPE:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    new Gson();
                    new TypeToken<List<TicketTypeBean>>() {
                    }.getType();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case VC_CONVERSION:
                ZZUtil.log("VC_CONVERSION返回信息:" + result);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        // A successful redemption clears the code and switches to the expiry-time
                        // tab, reloading page 1 just as clicking that tab would.
                        if (jsonObject.getString("status").equals("0")) {
                            ZZUtil.showToast(this, jsonObject.getString("msg"));
                            etNumber.setText("");
                            type = 2;
                            allTabSelected = false;
                            timeTabSelected = true;
                            tvAll.setSelected(false);
                            tvDaoqiTime.setSelected(true);
                            page = 1;
                            ticketlist.clear();
                            getTicketList("", -1, 1);

                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(this, LoginAty.class), TICKET_LIST);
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

            default:
                break;
        }
    }
    /**
     * Parses rows with Gson as a JSON array of TicketBean. A non-empty page is appended and
     * advances page; for example, the first ten coupons move page from 1 to 2. An empty page
     * leaves both unchanged. The payid scan covers the whole accumulated list and stops at the
     * first match.
     */
    private void ticketListResult(String rows) {
        Type listType = new TypeToken<List<TicketBean>>() {
        }.getType();
        Gson gson = new Gson();
        List<TicketBean> userList = gson.fromJson(rows, listType);
        if (userList.size() > 0) {
            page++;
            ticketlist.addAll(userList);
            if (!"-1".equals(Payid)) {

                for (int i = 0; i <ticketlist.size() ; i++) {
                    if (ticketlist.get(i).getId().equals(Payid)){
                        ticketlist.get(i).setCheck(true);
                        break;
                    }
                }
            }
        }
        adapter.set(ticketlist);
        // The empty view depends on the whole accumulated list, so an empty later page leaves
        // earlier coupons on screen.
        if (ticketlist.size() == 0) {

            llEmpty.setVisibility(View.VISIBLE);

        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Branches on resultCode. A result code of TICKET_LIST closes this screen when the result
     * extra holds the finish value, and otherwise reloads page 1 with the saved filters; data must
     * be non-null in that case. A result code of TICKE_ATY also closes the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == TICKET_LIST) {
            isLogin = true;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");

                finish();
            } else {
                ZZUtil.log("刷新");
                ticketlist.clear();
                page = 1;
                getTicketList(categoryId, time, 1);
            }
        }
        if (resultCode == TICKE_ATY){
            finish();
        }
    }
}
