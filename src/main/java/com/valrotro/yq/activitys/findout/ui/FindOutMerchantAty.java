/*
 * Shows one merchant's detail page: header photo, name, average spend, score stars, like and
 * favourite state, distance, and three lists for coupons, shop activities and paged comments.
 * onCreate binds the views, reads the merchant id and user id from the intent and starts four
 * requests. Every reply comes back through onNetworkCallback keyed by request code, which parses
 * the JSON, fills the shared lists and adapters and updates widgets. Like, favourite and
 * coupon-claim taps send a request and change local state only when the reply has status "0". A
 * status of "2" (for the detail call, any status other than "0") opens LoginAty, at most once
 * while isLogin stays false.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.adpter.DiscountMerchantAdapter;
import com.valrotro.yq.activitys.findout.adpter.MerchantCommnetAdapter;
import com.valrotro.yq.activitys.findout.bean.DiscountMerchantBean;
import com.valrotro.yq.activitys.findout.bean.FindoutMerchantBean;
import com.valrotro.yq.activitys.findout.bean.MerchantCommnetBean;
import com.valrotro.yq.activitys.findout.bean.ShopActivityBean;
import com.valrotro.yq.activitys.home.adapter.ActivityMerchanrtItemAdapter;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.ui.MyOtherHomeActivity;
import com.valrotro.yq.activitys.me.ui.TicketAty;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.Lutil;
import com.valrotro.yq.util.StatusBarUtil;
import com.valrotro.yq.util.UtilHelper;
import com.valrotro.yq.view.NoScrollListView;
import com.valrotro.yq.view.ObservableScrollMerchentDatailedView;
import com.valrotro.yq.view.RatingBar;
import com.valrotro.yq.view.img.ImagePagerActivity;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;


public class FindOutMerchantAty extends MainActivity implements MainActivity.NetworkCallback, ObservableScrollMerchentDatailedView.ScrollViewListener {
    /**
     * The view fields below are filled by the view binder during ButterKnife.bind in onCreate and
     * nulled by its unbind, so reading them before binding gives null.
     */
    @Bind(R.id.image_title_top_return)
    ImageView imageTitleTopReturn;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    ImageView textTitleTopRight;
    /**
     * Favourite icon. setViewData and the favourite replies switch its image between the pressed
     * and normal collect drawables.
     */
    @Bind(R.id.text_title_top_right1)
    ImageView textTitleTopRight1;
    @Bind(R.id.rel_title)
    RelativeLayout relTitle;
    @Bind(R.id.lv_mercharnt_dataile)
    NoScrollListView lvMercharntDataile;
    @Bind(R.id.img_merchant_pin)
    ImageView imgMerchantPin;
    @Bind(R.id.tv_mercharnt_totle)
    TextView tvMercharntTotle;
    @Bind(R.id.view_merchant)
    View viewMerchant;
    @Bind(R.id.list_merchant_totle)
    NoScrollListView listMerchantTotle;
    @Bind(R.id.rar_item_star)
    RatingBar rarItemStar;
    @Bind(R.id.tv_mercharnt_grade)
    TextView tvMercharntGrade;
    @Bind(R.id.tv_mercharnt_comment)
    TextView tvMercharntComment;
    @Bind(R.id.list_commnet_list)
    NoScrollListView listCommnetList;
    @Bind(R.id.datailed_zan_img)
    ImageView datailedZanImg;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.datailed_zan)
    LinearLayout datailedZan;
    @Bind(R.id.tv_mercharnt_title)
    TextView tvMercharntTitle;
    @Bind(R.id.tv_mercharnt_money)
    TextView tvMercharntMoney;
    @Bind(R.id.tv_mercharnt_info)
    TextView tvMercharntInfo;
    @Bind(R.id.tv_camera_num)
    TextView tvCameraNum;
    @Bind(R.id.rel_camera)
    LinearLayout relCamera;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.img_phone)
    ImageView imgPhone;
    @Bind(R.id.img_address)
    ImageView imgAddress;
    @Bind(R.id.scroll_homes)
    ObservableScrollMerchentDatailedView scrollHomes;
    @Bind(R.id.img_merchant)
    ImageView imgMerchant;
    @Bind(R.id.rel_datailed)
    RelativeLayout relDatailed;
    /**
     * Overlay drawn over the header. setViewData gives it a vertical gradient from transparent to
     * black at half opacity.
     */
    @Bind(R.id.view)
    View view;
    @Bind(R.id.tv_mercharnt_go_to)
    TextView tvMercharntGoTo;
    @Bind(R.id.tv_hint_content)
    TextView tvHintContent;
    /**
     * Loading cover, visible from initView until the first detail reply with status "0".
     */
    @Bind(R.id.view_londing)
    View viewLonding;
    @Bind(R.id.tv_distance)
    TextView tvDistance;

    /**
     * Request codes passed to launchRequest and handed back to onNetworkCallback.
     * MERCAHANT_DATAILED has three more uses: it is the message what the handler acts on, it is
     * the request code for every LoginAty launch, and onActivityResult compares the result code
     * with it.
     */
    private static final int MERCAHANT_DATAILED = 17;
    private static final int MERCAHANT_COLLECT = 18;
    private static final int MERCAHANT_COLLECT_CANCLE = 19;
    private static final int MERCAHANT_DISCOUNT = 20;
    private static final int MERCAHANT_GET_DISCOUNT = 21;
    private static final int MERCAHANT_ACTIVITY_LIST = 22;
    private static final int MERCAHANT_COMMENT_LIST = 23;
    private static final int DELETE_MERCHANT_ZAN = 24;
    private static final int ADD_MERCHANT_ZAN = 25;

    /**
     * Coupon-claimed dialog, kept as a field so its button listener can dismiss it. Each
     * showDiolag call replaces it.
     */
    private AlertDialog dialog;
    /**
     * Backing lists for the three adapters, created once in initView. Reply handlers add to them
     * and pass them back through setList, while refresh and resume clear them first.
     */
    private List<DiscountMerchantBean.DataBean> discountDataBeans;
    private List<ShopActivityBean.DataBean> shopDatabeans;
    private List<MerchantCommnetBean.RowsBean> commnetBeans;

    private DiscountMerchantAdapter discountMerchantAdapter;
    private ActivityMerchanrtItemAdapter activityMerchanrtItemAdapter;
    private MerchantCommnetAdapter merchantCommnetAdapter;

    /**
     * Merchant id from the intent extra "id". Every merchant request sends it, either as "id" or
     * as "sourceid".
     */
    private String id;
    /**
     * User id from the intent; it may be empty. It is sent as senderid when a coupon is claimed
     * and passed to the payment screen as "user".
     */
    private String Userid;
    /**
     * Scroll distance over which the title bar fades in. It is 0 until the first layout callback
     * in initListeners sets it to 350, and the scroll listener is attached in that same callback,
     * so onScrollChanged never divides by 0.
     */
    private int imageHeight;
    /**
     * Static handle to the pull-to-refresh frame. onCreate assigns it, and onDestroy clears it
     * only when the activity being destroyed is the one that set it.
     */
    public static PtrClassicFrameLayout rotateHeaderListViewFrame;
    /**
     * Comment page to request next, starting at 1. It advances only when a reply brings at least
     * one row.
     */
    private int page = 1;
    /**
     * Most recently created instance of this page, cleared in onDestroy under the same condition
     * as the frame.
     */
    public static FindOutMerchantAty instance = null;
    /**
     * Turns true after the first successful detail reply. onResume reloads only after that point,
     * so a resume that comes before that reply, such as the one right after onCreate, does not
     * repeat onCreate's requests.
     */
    private boolean isFirst;
    /**
     * Lets the status "2" branches start LoginAty only once. onActivityResult sets it back to
     * true.
     */
    private Boolean isLogin = true;


    /**
     * Last parsed reply beans. merchantBean stays null until the first successful detail reply,
     * and the click handlers and the fully opaque scroll branch read its data.
     */
    private DiscountMerchantBean discountMerchantBean;
    private DiscountMerchantBean.DataBean dataBean;
    private ShopActivityBean shopActivityBean;
    private MerchantCommnetBean merchantCommnetBean;
    private FindoutMerchantBean merchantBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findout_merchant);
        // Binding has to come before getStatusHight and initView, because both use bound views.
        ButterKnife.bind(this);
        // Hands this activity to MainActivity as its NetworkCallback; replies to launchRequest
        // reach onNetworkCallback below.
        bindCallback(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        getStatusHight();
        // initView reads id from the intent and creates the lists and adapters, so it must run
        // before the four requests.
        initView();
        instance = this;
        // The frame must be assigned before setUpView installs the refresh handler on it.
        rotateHeaderListViewFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        // onNetworkCallback handles each of these four replies on its own by request code, so
        // nothing here relies on the order in which they arrive.
        getActivityMerchantDatailed();
        getActivityMerchantCommentList();
        getActivityMerchantList();
        getActivitydiscount();
        setUpView();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking identity means that destroying an older copy of this page does not clear the
        // statics that a newer copy has already set.
        if (instance == this) {
            instance = null;
            rotateHeaderListViewFrame = null;
        }
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        Userid = getIntent().getStringExtra("userid");

        Logg.e(id + "id");
        Logg.e(Userid + "id");
        viewLonding.setVisibility(View.VISIBLE);
        // The photo-count strip is drawn at 55% opacity.
        relCamera.setAlpha((float) 0.55);
        discountDataBeans = new ArrayList<>();
        shopDatabeans = new ArrayList<>();
        commnetBeans = new ArrayList<>();
        discountMerchantAdapter = new DiscountMerchantAdapter(this);
        lvMercharntDataile.setAdapter(discountMerchantAdapter);
        // Turning off focus stops this list from taking focus inside the surrounding scroll view.
        lvMercharntDataile.setFocusable(false);
        // This handler is given to the coupon adapter. handleMessage below expects a message with
        // what MERCAHANT_DATAILED and a coupon DataBean as obj.
        discountMerchantAdapter.setHanlder(handler);
        activityMerchanrtItemAdapter = new ActivityMerchanrtItemAdapter(this, shopDatabeans);
        listMerchantTotle.setAdapter(activityMerchanrtItemAdapter);
        listMerchantTotle.setFocusable(false);
        merchantCommnetAdapter = new MerchantCommnetAdapter(this, commnetBeans);
        listCommnetList.setAdapter(merchantCommnetAdapter);
        listCommnetList.setFocusable(false);
        // A tap on a comment reads that row's userId from the adapter's current list by position
        // and opens that user's home page.
        merchantCommnetAdapter.setOnclickListener(new MerchantCommnetAdapter.OnclickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", merchantCommnetAdapter.getList().get(position).getUserId());
                MyOtherHomeActivity.startActivity(FindOutMerchantAty.this, bundle);
            }
        });

    }

    /**
     * A Handler built without a Looper argument uses the looper of the thread that constructs the
     * activity. Returning true for every message marks it handled, and any what other than
     * MERCAHANT_DATAILED is ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MERCAHANT_DATAILED:
                    // Keeps the tapped coupon in dataBean. The GET_DISCOUNT reply matches list
                    // items against its id later, so it must not be replaced before that reply
                    // arrives.
                    dataBean = (DiscountMerchantBean.DataBean) message.obj;
                    Logg.e(dataBean.toString());
                    if (!TextUtils.isEmpty(dataBean.getId())) {
                        // Sends the coupon's own id, which getActivityGetDiscount puts under
                        // stkid. A coupon with an empty id only gets the data-error toast.
                        getActivityGetDiscount(dataBean.getId());
                    } else {
                        ZZUtil.showToast(FindOutMerchantAty.this, "数据异常");
                    }
                    break;
            }
            return true;
        }
    });

    private void setUpView() {

        // PtrDefaultHandler2 covers both pull directions: pulling up loads more comments, and
        // pulling down reloads the three lists but not the merchant detail.
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {


            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                // Asks for the current page, which the last non-empty comment reply already
                // advanced. After an empty reply, page is unchanged, so the same page is asked for
                // again.
                getActivityMerchantCommentList();
                // The spinner closes after a fixed 1000 ms, whether or not the reply has arrived.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 1000);

            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ZZUtil.log("刷新");
                // Resetting page and clearing the lists before the requests makes the comment
                // replies start again from page 1 instead of adding to the old rows.
                page = 1;
                discountDataBeans.clear();
                commnetBeans.clear();
                shopDatabeans.clear();
                discountMerchantAdapter.setList(discountDataBeans);
                activityMerchanrtItemAdapter.setList(shopDatabeans);
                merchantCommnetAdapter.setList(commnetBeans);
                getActivityMerchantCommentList();
                getActivityMerchantList();
                getActivitydiscount();
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 1000);

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Clearing the lists before reloading keeps each reply from adding to the rows loaded
        // before the activity was paused.
        if (isFirst) {
            discountDataBeans.clear();
            commnetBeans.clear();
            shopDatabeans.clear();
            getActivityMerchantDatailed();
            getActivityMerchantCommentList();
            getActivityMerchantList();
            getActivitydiscount();
        }
    }

    /**
     * Besides the merchant id it sends the longitude and latitude stored under the Variables keys.
     * setViewData later formats the distance field from the reply.
     */
    private void getActivityMerchantDatailed() {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("longitude", ZZUserHelper.getResult(this, Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(this, Variables.latitude));
        launchRequest(FindOutMerchantAty.this, Reqs.req(this).getActivityMerchantDatailed(map), MERCAHANT_DATAILED);
    }

    /**
     * Favourite and unfavourite send only the merchant id. The flag and icon change in the reply
     * handler, not here.
     */
    private void getActivityCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("sourceid", id);
        launchRequest(FindOutMerchantAty.this, Reqs.req(FindOutMerchantAty.this).getActivityCollect(map), MERCAHANT_COLLECT);

    }

    private void getActivityCollectCancle() {
        Map<String, String> map = new HashMap<>();
        map.put("sourceid", id);
        launchRequest(FindOutMerchantAty.this, Reqs.req(FindOutMerchantAty.this).getActivityCollectCancle(map), MERCAHANT_COLLECT_CANCLE);

    }

    /**
     * The coupon list is not paged. Each successful reply adds all of its items to the list.
     */
    private void getActivitydiscount() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        launchRequest(FindOutMerchantAty.this, Reqs.req(FindOutMerchantAty.this).getActivitydiscount(map), MERCAHANT_DISCOUNT);

    }

    /**
     * The like count and icon change only in the ADD_MERCHANT_ZAN reply.
     */
    private void addMerchantZan() {
        Map<String, String> map = new HashMap<>();
        map.put("sourceid", id);
        launchRequest(FindOutMerchantAty.this, Reqs.req(FindOutMerchantAty.this).addMerchantZan(map), ADD_MERCHANT_ZAN);

    }

    private void deleteMerchantZan() {
        Map<String, String> map = new HashMap<>();
        map.put("sourceid", id);
        launchRequest(FindOutMerchantAty.this, Reqs.req(FindOutMerchantAty.this).deleteMerchantZan(map), DELETE_MERCHANT_ZAN);

    }

    /**
     * The parameter id is the coupon id and hides the merchant id field. The loading dialog opened
     * here is the only one in this class, and dismissAllDialog at the top of onNetworkCallback
     * closes it.
     */
    private void getActivityGetDiscount(String id) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("stkid", id);
        if (!TextUtils.isEmpty(Userid)) {
            map.put("senderid", Userid);
        }
        launchRequest(FindOutMerchantAty.this, Reqs.req(FindOutMerchantAty.this).getActivityGetDiscount(map), MERCAHANT_GET_DISCOUNT);

    }

    private void getActivityMerchantList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        launchRequest(FindOutMerchantAty.this, Reqs.req(FindOutMerchantAty.this).getActivityMerchantList(map), MERCAHANT_ACTIVITY_LIST);

    }

    /**
     * Asks for 10 rows of the current page. Once pages 1 and 2 have both returned rows, page is 3,
     * and the next call asks for page 3.
     */
    private void getActivityMerchantCommentList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", page + "");
        map.put("rows", "10");
        launchRequest(FindOutMerchantAty.this, Reqs.req(FindOutMerchantAty.this).getActivityMerchantCommentList(map), MERCAHANT_COMMENT_LIST);

    }

    /**
     * Each case follows the same pattern. Text that JSON_TYPE marks as an error gets the
     * data-error toast. Otherwise status "0" applies the result, "2" opens LoginAty once, and any
     * other status shows the reply's msg. A JSONException, such as a missing key, is only printed.
     */
    @Override
    public void onNetworkCallback(final String s, final int requestCode) {
        // Closes all dialogs first, whichever request answered; each case then makes the same call
        // again.
        dismissAllDialog();
        switch (requestCode) {

            case MERCAHANT_DATAILED:
                ZZUtil.log(" MERCAHANT_DATAILED返回信息:" + s);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(s) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Unlike the other cases, any status other than "0" goes to the login
                        // branch here.
                        if (jsonObject.getString("status").equals("0")) {
                            merchantBean = new Gson().fromJson(s, FindoutMerchantBean.class);
                            // Setting isFirst here makes every later onResume reload all four
                            // requests.
                            isFirst = true;
                            setViewData();
                            viewLonding.setVisibility(View.GONE);

                        } else {
                            if (isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                // Every LoginAty launch uses MERCAHANT_DATAILED as its request
                                // code, whichever request triggered it.
                                startActivityForResult(intent, MERCAHANT_DATAILED);
                                isLogin = false;
                            }
                            ZZUtil.showToast(this, jsonObject.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    ZZUtil.showToast(this, "数据异常");
                }
                break;

            case MERCAHANT_COLLECT:
                ZZUtil.log(" MERCAHANT_COLLECT返回信息:" + s);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(s) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("status").equals("0")) {
                            // The flag and icon change only after the server confirms. A failed
                            // request leaves the favourite state as it was, and the next tap reads
                            // this flag to pick favourite or unfavourite.
                            merchantBean.getData().setCollection("1");
                            ZZUtil.showToast(this, "收藏成功");
                            textTitleTopRight1.setImageResource(R.mipmap.bt_collect_prs);
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                startActivityForResult(intent, MERCAHANT_DATAILED);
                                isLogin = false;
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

            case MERCAHANT_COLLECT_CANCLE:
                ZZUtil.log(" MERCAHANT_COLLECT_CANCLE返回信息:" + s);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(s) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("status").equals("0")) {
                            merchantBean.getData().setCollection("0");
                            ZZUtil.showToast(this, "取消收藏");
                            textTitleTopRight1.setImageResource(R.mipmap.bt_collect_nor);
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                startActivityForResult(intent, MERCAHANT_DATAILED);
                                isLogin = false;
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

            case MERCAHANT_DISCOUNT:
                ZZUtil.log(" MERCAHANT_DISCOUNT返回信息:" + s);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(s) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("status").equals("0")) {
                            // Adds to whatever discountDataBeans already holds. A missing or empty
                            // data array leaves the list and adapter unchanged.
                            discountMerchantBean = new Gson().fromJson(s, DiscountMerchantBean.class);
                            if (discountMerchantBean.getData() != null && discountMerchantBean.getData().size() > 0) {
                                discountDataBeans.addAll(discountMerchantBean.getData());
                                discountMerchantAdapter.setList(discountDataBeans);
                            }

                        } else if (jsonObject.getString("status").equals("2")) {
                            if (isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                startActivityForResult(intent, MERCAHANT_DATAILED);
                                isLogin = false;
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

            case MERCAHANT_GET_DISCOUNT:
                ZZUtil.log(" MERCAHANT_GET_DISCOUNT返回信息:" + s);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(s) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("status").equals("0")) {

                            Logg.e("刷新优惠券");
                            // Every list item with the claimed coupon's id and receive still "0"
                            // is marked as received. For example, claiming id "7" turns an entry
                            // with id 7 and receive "0" into receive "1" and leaves the other
                            // coupons alone.
                            for (int i = 0; i < discountDataBeans.size(); i++) {
                                if (dataBean.getId().equals(discountDataBeans.get(i).getId()) && "0".equals(discountDataBeans.get(i).getReceive())) {
                                    discountDataBeans.get(i).setReceive("1");
                                }
                            }
                            discountMerchantAdapter.setList(discountDataBeans);
                            // The success dialog appears only after the list has been updated.
                            showDiolag();
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                startActivityForResult(intent, MERCAHANT_DATAILED);
                                isLogin = false;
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

            case MERCAHANT_ACTIVITY_LIST:
                ZZUtil.log(" MERCAHANT_ACTIVITY_LIST返回信息:" + s);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(s) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("status").equals("0")) {
                            shopActivityBean = new Gson().fromJson(s, ShopActivityBean.class);
                            if (shopActivityBean.getData() != null && shopActivityBean.getData().size() > 0) {
                                // The activity list is replaced rather than added to, so repeated
                                // loads do not duplicate entries. An empty reply keeps the
                                // previous entries.
                                if (shopDatabeans.size() > 0) {
                                    shopDatabeans.clear();
                                }
                                shopDatabeans.addAll(shopActivityBean.getData());
                                activityMerchanrtItemAdapter.setList(shopDatabeans);
                            }

                        } else if (jsonObject.getString("status").equals("2")) {
                            if (isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                startActivityForResult(intent, MERCAHANT_DATAILED);
                                isLogin = false;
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

            case MERCAHANT_COMMENT_LIST:
                ZZUtil.log(" MERCAHANT_COMMENT_LIST返回信息:" + s);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(s) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("status").equals("0")) {
                            merchantCommnetBean = new Gson().fromJson(s, MerchantCommnetBean.class);
                            // A non-empty page advances page and adds its rows. An empty page
                            // shows the no-comments text on page 1 and the no-more text after
                            // that. With 25 comments, pages 1 to 3 return 10, 10 and 5 rows and
                            // page ends at 4, so the next load-more gets no rows and shows the
                            // no-more hint.
                            if (merchantCommnetBean.getRows() != null && merchantCommnetBean.getRows().size() > 0) {
                                page += 1;
                                commnetBeans.addAll(merchantCommnetBean.getRows());
                                merchantCommnetAdapter.setList(commnetBeans);
                                tvHintContent.setVisibility(View.GONE);
                                // The count label uses the reply's total, not the number of rows
                                // loaded so far.
                                tvMercharntComment.setText(merchantCommnetBean.getTotal() + "人评论");
                            } else {
                                if (page == 1) {
                                    tvHintContent.setText("还没有人评论");
                                    tvHintContent.setVisibility(View.VISIBLE);
                                } else {
                                    tvHintContent.setText("没有更多评论");
                                    tvHintContent.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                startActivityForResult(intent, MERCAHANT_DATAILED);
                                isLogin = false;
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

            case DELETE_MERCHANT_ZAN:
                ZZUtil.log("ACTIVITY_MERCAHANT_DATAILED返回信息:" + s);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(s) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("status").equals("0")) {
                            // The count goes down only while it is above 0: "5" becomes "4", but
                            // "0" stays. The label and the stored zannum both change, so the next
                            // toggle starts from the new value.
                            merchantBean.getData().setIszan("0");
                            datailedZanImg.setImageResource(R.mipmap.btn_like_nor);
                            if (!TextUtils.isEmpty(merchantBean.getData().getZannum())) {
                                if (Integer.parseInt(merchantBean.getData().getZannum()) > 0) {
                                    tvZan.setText(Integer.parseInt(merchantBean.getData().getZannum()) - 1 + "");
                                    merchantBean.getData().setZannum((Integer.parseInt(merchantBean.getData().getZannum()) - 1) + "");
                                }
                            }
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                startActivityForResult(intent, MERCAHANT_DATAILED);
                                isLogin = false;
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

            case ADD_MERCHANT_ZAN:
                ZZUtil.log("ADD_MERCHANT_ZAN返回信息:" + s);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(s) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("status").equals("0")) {
                            merchantBean.getData().setIszan("1");
                            datailedZanImg.setImageResource(R.mipmap.btn_like_prs);
                            if (!TextUtils.isEmpty(merchantBean.getData().getZannum())) {

                                // The count goes up by one, so "5" becomes "6". An empty zannum
                                // leaves the label and the stored value as they are.
                                tvZan.setText(Integer.parseInt(merchantBean.getData().getZannum()) + 1 + "");
                                merchantBean.getData().setZannum((Integer.parseInt(merchantBean.getData().getZannum()) + 1) + "");
                            }

                        } else if (jsonObject.getString("status").equals("2")) {
                            if (isLogin) {
                                Intent intent = new Intent(this, LoginAty.class);
                                startActivityForResult(intent, MERCAHANT_DATAILED);
                                isLogin = false;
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

    /**
     * Builds a new dialog from dialog_address after each successful claim. The tv_right button
     * dismisses it, and the tv_cancle button opens TicketAty.
     */
    private void showDiolag() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.create();
        View view = View.inflate(this, R.layout.dialog_address, null);
        // Zero spacing on all four sides lets the custom layout fill the dialog.
        dialog.setView(view, 0, 0, 0, 0);
        TextView tvDialogCancle = (TextView) view.findViewById(R.id.tv_right);
        TextView content = (TextView) view.findViewById(R.id.tv_dialog_content);
        TextView tvContnet = (TextView) view.findViewById(R.id.tv_cancle);
        tvDialogCancle.setText("再看看");
        tvContnet.setText("去使用");
        content.setText("优惠券领取成功");
        tvDialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvContnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FindOutMerchantAty.this, TicketAty.class));
            }
        });

        dialog.show();

    }

    /**
     * Fills the header from merchantBean's data. Only the successful detail reply calls it, so
     * merchantBean is set by then.
     */
    private void setViewData() {
        FindoutMerchantBean.DataBean dataBean = merchantBean.getData();
        tvMercharntTitle.setText(dataBean.getTitle());
        // A missing average spend shows 0 instead of an empty amount.
        if (!TextUtils.isEmpty(dataBean.getAvgmoney())) {
            tvMercharntMoney.setText("人均消费 ￥" + dataBean.getAvgmoney());
        } else {
            tvMercharntMoney.setText("人均消费 ￥ 0");
        }
        tvMercharntInfo.setText(dataBean.getInfo());
        tvZan.setText(dataBean.getZannum());
        // Only "1" counts as liked. Any other or empty value shows the normal icon.
        if (!TextUtils.isEmpty(dataBean.getIszan()) && "1".equals(dataBean.getIszan())) {
            datailedZanImg.setImageResource(R.mipmap.btn_like_prs);
        } else {
            datailedZanImg.setImageResource(R.mipmap.btn_like_nor);
        }
        if (dataBean.getImg() != null) {
            tvCameraNum.setText(dataBean.getImg().size() + "");
        }
        // A vertical gradient from fully transparent to opaque black, applied to the overlay view
        // and then halved in opacity.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x00000000, 0xff000000});
        view.setBackgroundDrawable(drawable);
        view.setAlpha((float) 0.5);
        // Only the first image goes into the header, and GlideImageView is attached as the
        // listener for that load.
        if (dataBean.getImg() != null && dataBean.getImg().size() > 0 && !TextUtils.isEmpty(dataBean.getImg().get(0)) && !"null".equals(dataBean.getImg())) {
            Glide.with(this).load(dataBean.getImg().get(0)).apply(UtilHelper.Options()).listener(new GlideImageView(imgMerchant)).into(imgMerchant);
        }
        tvAddress.setText(dataBean.getAddress());
        // The distance is shown as metres. Up to 1000 it gets one decimal and an m suffix (850
        // gives "850.0m"). At 1,000,000 and above it shows the over-1000-km text. In between it is
        // divided by 1000 (2500 gives "2.5km").
        if (!TextUtils.isEmpty(dataBean.getDistance())) {
            double dis = Double.parseDouble(dataBean.getDistance());
            if (dis <= 1000) {
                tvDistance.setText(new DecimalFormat("#.0").format(dis) + "m");
            } else if (dis >= 1000000) {
                tvDistance.setText("大于1000km");
            } else {
                tvDistance.setText(new DecimalFormat("#.0").format(dis / 1000) + "km");
            }
        } else {
            tvDistance.setText("暂无距离");
        }

        // Only "1" shows the pressed favourite icon.
        if (dataBean.getCollection().equals("1")) {
            textTitleTopRight1.setImageResource(R.mipmap.bt_collect_prs);
        } else {
            textTitleTopRight1.setImageResource(R.mipmap.bt_collect_nor);
        }
        // The shown score is half of avgscore: 9 becomes 4.5 and is displayed as "4.5分".
        float f = Float.valueOf(dataBean.getAvgscore() / 2.0 + "");
        tvMercharntGrade.setText(String.format("%.1f", f) + "分");
        if (!TextUtils.isEmpty(dataBean.getAvgscore() + "")) {
            // The stars use avgscore rounded to a whole number first, so they move in half steps.
            // For example, 7.6 rounds to 8 and gives 4.0 stars, while the label shows 3.8.
            NumberFormat df = new DecimalFormat("#");
            rarItemStar.setStar(Float.parseFloat(df.format(dataBean.getAvgscore())) / 2);

        }


    }

    /**
     * One handler for all nine click sources, chosen by view id; every listener the binder
     * attaches ends up here.
     */
    @OnClick({R.id.tv_address, R.id.image_title_top_return, R.id.text_title_top_right, R.id.datailed_zan, R.id.rel_camera, R.id.tv_mercharnt_go_to, R.id.img_phone, R.id.text_title_top_right1, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_top_return:
                finish();
                break;

            case R.id.text_title_top_right:
                ZZUtil.showToast(this, "暂不支持分享");


                break;

            case R.id.datailed_zan:

                // The stored iszan decides whether to add or remove. It changes only when the
                // reply succeeds, not at the moment of the tap.
                if (!TextUtils.isEmpty(merchantBean.getData().getIszan()) && "1".equals(merchantBean.getData().getIszan())) {

                    deleteMerchantZan();
                } else {


                    addMerchantZan();
                }
                break;

            case R.id.rel_camera:
                // Passes every image URL as a String array and opens the pager at the first image.
                if (merchantBean.getData() != null && merchantBean.getData().getImg().size() > 0) {
                    Intent intent = new Intent(this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", merchantBean.getData().getImg().toArray(new String[merchantBean.getData().getImg().size()]));
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }
                break;

            case R.id.tv_mercharnt_go_to:
                // PayMoney gets the whole merchant bean as a Serializable extra under "bean", plus
                // the user id under "user".
                Intent intents = new Intent(this, PayMoney.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", merchantBean);
                intents.putExtra("user", Userid);
                intents.putExtras(bundle);
                startActivity(intents);

                break;

            case R.id.img_phone:
                if (!TextUtils.isEmpty(merchantBean.getData().getPhone())) {
                    // Dials only when the phone is non-empty and Lutil.isNumber accepts it;
                    // otherwise the tap does nothing.
                    if (Lutil.isNumber(merchantBean.getData().getPhone())) {
                        call(merchantBean.getData().getPhone());
                    }
                }
                break;

            case R.id.text_title_top_right1:
                if (!TextUtils.isEmpty(merchantBean.getData().getCollection()) && merchantBean.getData().getCollection().equals("1")) {
                    getActivityCollectCancle();
                } else {
                    getActivityCollect();
                }
                break;

            case R.id.tv_address:
                // WapAty gets the merchant's latitude, longitude and address as extras.
                Intent intent = new Intent(this, WapAty.class);
                intent.putExtra("latitude", merchantBean.getData().getLatitude());
                intent.putExtra("longitude", merchantBean.getData().getLongitude());
                intent.putExtra("address", merchantBean.getData().getAddress());
                startActivity(intent);
                break;
        }
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void initListeners() {
        ViewTreeObserver vto = imgMerchant.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first callback makes this block run once. The
                // scroll listener is attached only after imageHeight is set.
                imgMerchant.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                imageHeight = 350;

                scrollHomes.setScrollViewListener(FindOutMerchantAty.this);

            }
        });
    }

    /**
     * Reads the platform's internal status_bar_height dimension by reflection and converts it to
     * pixels. relDatailed is pushed down by that top margin, or by 72 px if any step throws.
     * Returns the height in pixels, or -1 when the lookup failed.
     */
    private int getStatusHight() {
        int statusBarHeight2 = -1;

        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight2 = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logg.e("ZhaoK状态栏-方法3:" + statusBarHeight2);

        // New FrameLayout params replace the old ones, so relDatailed becomes wrap_content in both
        // directions with only a top margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (-1 != statusBarHeight2) {
            params.setMargins(0, statusBarHeight2, 0, 0);
            relDatailed.setLayoutParams(params);
        } else {
            params.setMargins(0, 72, 0, 0);
            relDatailed.setLayoutParams(params);
        }

        return statusBarHeight2;

    }

    /**
     * Turns scroll y into the alpha of one orange colour used by both the title bar and the status
     * bar. At y 0 or less both are transparent and the title is blank. For y in (0, 350], alpha
     * grows linearly; y 175 gives scale 0.5 and alpha 127. Beyond that both are opaque and the
     * merchant name appears.
     */
    @Override
    public void onScrollChanged(ObservableScrollMerchentDatailedView scrollView, int x, int y, int oldx, int oldy) {
        Window window = getWindow();
        if (y <= 0) {
            // setStatusBarColor exists only from API 21, so on older devices only the title bar
            // fades.
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(Color.argb(0, 255, 165, 78));
            }
            relTitle.setBackgroundColor(Color.argb(0, 255, 165, 78));
            textTitleTopTitle.setText("");

        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(Color.argb((int) alpha, 255, 165, 78));
            }
            relTitle.setBackgroundColor(Color.argb((int) alpha, 255, 165, 78));
            textTitleTopTitle.setTextColor(getResources().getColor(R.color.white));
            textTitleTopTitle.setText("");

        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(Color.argb(255, 255, 165, 78));
            }
            relTitle.setBackgroundColor(Color.argb(255, 255, 165, 78));
            // Falls back to a fixed title text when the merchant has no name.
            if (!TextUtils.isEmpty(merchantBean.getData().getTitle())) {
                textTitleTopTitle.setText(merchantBean.getData().getTitle());
            } else {
                textTitleTopTitle.setText("店铺详细");
            }

            textTitleTopTitle.setTextColor(getResources().getColor(R.color.white));


        }
    }

    /**
     * When the result code equals MERCAHANT_DATAILED, isLogin is restored so that a later status
     * "2" reply can open LoginAty again. The result extra only decides which log line is written.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == MERCAHANT_DATAILED) {
            isLogin = true;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
            } else {
                ZZUtil.log("刷新");
            }
        }
    }
}
