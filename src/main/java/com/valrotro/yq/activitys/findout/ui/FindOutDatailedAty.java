/*
 * Shows one discovery post. It loads the post detail and a paged comment list from the server,
 * then fills the header, merchant block, HTML body and counts. From there the user can like,
 * collect or comment, or open the merchant screen, the map, the image viewer or profiles. Each
 * request goes out through launchRequest with one of the request-code constants, and every reply
 * comes back to onNetworkCallback, which parses it and updates both the views and the in-memory
 * dataieldBean. The page counter, beanList and isLogin are shared by the request methods, the
 * pull-to-refresh handler and onActivityResult. Scrolling fades in a colored title bar once layout
 * has run.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.adpter.FindOutDatailedAdapater;
import com.valrotro.yq.activitys.findout.bean.FindOutBean;
import com.valrotro.yq.activitys.findout.bean.FindOutCommentBean;
import com.valrotro.yq.activitys.findout.bean.FindOutDataieldBean;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.ui.MyOtherHomeActivity;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.Lutil;
import com.valrotro.yq.util.StatusBarUtil;
import com.valrotro.yq.util.UtilHelper;
import com.valrotro.yq.view.NoScrollListView;
import com.valrotro.yq.view.ObservableScrollFindoutDatailedView;
import com.valrotro.yq.view.img.ImagePagerActivity;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * 发现详情
 */
public class FindOutDatailedAty extends MainActivity implements MainActivity.NetworkCallback,
        ObservableScrollFindoutDatailedView.ScrollViewListener {

    /**
     * Request codes passed to launchRequest and matched in onNetworkCallback. FINDOUT_DATAILED is
     * also used as the request code when opening the login screen, and onActivityResult compares
     * it against the result code.
     */
    private static final int FINDOUT_DATAILED = 17;
    private static final int FINDOUT_DATAILED_COMMENT = 18;
    private static final int FINDOUT_DATAILED_ZAN = 19;
    private static final int FINDOUT_DATAILED_CANCLE_ZAN = 20;
    private static final int FINDOUT_DATAILED_COLLECT = 21;
    private static final int FINDOUT_DATAILED_CANCLE_COLLECT = 22;
    /**
     * Request code used only for the comment editor; a RESULT_OK reply to it reloads the comments.
     */
    private static final int FINDOUT_DATAILED_COMMENT_RESULT = 23;
    @Bind(R.id.img_collect)
    ImageView imgCollect;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.lin_collect)
    LinearLayout linCollect;
    @Bind(R.id.lin_share)
    LinearLayout linShare;
    @Bind(R.id.lin_comment)
    LinearLayout linComment;
    @Bind(R.id.lin_bottom_findout_dataile)
    LinearLayout linBottomFindoutDataile;
    @Bind(R.id.img_datailed)
    ImageView imgDatailed;
    @Bind(R.id.datailed_zan_img)
    ImageView datailedZanImg;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.datailed_zan)
    LinearLayout datailedZan;
    @Bind(R.id.datailed_title)
    TextView datailedTitle;
    @Bind(R.id.datailed_city)
    TextView datailedCity;
    @Bind(R.id.datailed_type)
    TextView datailedType;
    @Bind(R.id.datailed_money)
    TextView datailedMoney;
    @Bind(R.id.datailed_introduction)
    TextView datailedIntroduction;
    @Bind(R.id.datailed_content1)
    WebView datailedContent1;
    @Bind(R.id.datailed_user_icon)
    CircleImageView datailedUserIcon;
    @Bind(R.id.datailed_user_name)
    TextView datailedUserName;
    @Bind(R.id.datailed_lable)
    TextView datailedLable;
    @Bind(R.id.datailed_user_table)
    TextView datailedUserTable;
    @Bind(R.id.datailed_merchants_img)
    ImageView datailedMerchantsImg;
    @Bind(R.id.datailed_merchants_name)
    TextView datailedMerchantsName;
    @Bind(R.id.datailed_merchants_address)
    TextView datailedMerchantsAddress;
    @Bind(R.id.rel_merchant)
    RelativeLayout relMerchant;
    @Bind(R.id.datailed_comment_number)
    TextView datailedCommentNumber;
    @Bind(R.id.findout_comment)
    NoScrollListView findoutComment;
    @Bind(R.id.datailed_scrollview)
    ObservableScrollFindoutDatailedView datailedScrollview;
    @Bind(R.id.image_title_top_return)
    ImageView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.rel_top)
    RelativeLayout relTop;
    @Bind(R.id.datailed_name)
    TextView datailedName;
    @Bind(R.id.datailed_number)
    TextView datailedNumber;
    @Bind(R.id.datailed_number_c)
    TextView datailedNumbers;
    @Bind(R.id.datailed_time)
    TextView datailedTime;
    @Bind(R.id.rel_top_title)
    RelativeLayout relTopTitle;
    @Bind(R.id.rel_dataile_title)
    RelativeLayout relDataileTitle;
    @Bind(R.id.view)
    View view;
    /**
     * Static and not bound by ButterKnife: it is found by id in onCreate and cleared in onDestroy
     * together with instance.
     */
    public static PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.tv_hint_content)
    TextView tvHintContent;
    @Bind(R.id.view_londing)
    View viewLonding;
    @Bind(R.id.datailed_merchants_distance)
    TextView datailedMerchantsDistance;
    private FindOutDatailedAdapater adapater;
    /**
     * Holds the last detail reply with status 0. Click handlers and the like and collect replies
     * read and update its flags and counts, so they depend on this reply having arrived.
     */
    private FindOutDataieldBean dataieldBean;
    private FindOutCommentBean commentBean;
    /**
     * A single list shared with the adapter. Replies append to it, refresh and reset clear it, and
     * each change is passed back through setList.
     */
    private List<FindOutCommentBean.RowsBean> beanList;
    private String id;
    /**
     * Next comment page to request, starting at 1. It is incremented after every comment reply
     * with status 0, whether empty or not, and reset to 1 on refresh.
     */
    private int page = 1;

    private boolean isZAN = false;
    private boolean isCollect = false;
    /**
     * Stops the login screen from opening more than once when several replies return status 2; it
     * is reset when the login screen returns its result.
     */
    private boolean isLogin;
    private int mY;
    int width;
    private AlertDialog dialog;
    /**
     * Static handle to the live screen; onDestroy clears it only while it still points to this
     * instance.
     */
    public static FindOutDatailedAty instance = null;
    private FindOutBean.RowsBean rowsBean;
    /**
     * Scroll distance in pixels over which the title bar fades in; it stays 0 until the header
     * image has been laid out.
     */
    private int imageHeight;

    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 257) {
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Setup order matters. Views are bound right after setContentView because every later step
     * touches them. The callback is registered before initViews fires the first requests. The
     * refresh frame is found before setUpView installs its handler. initListeners runs last and
     * waits for layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_findout_datailed);
        ButterKnife.bind(this);
        bindCallback(this);
        rotateHeaderListViewFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        instance = this;
        initViews();
        getStatusHight();
        setUpView();
        initListeners();
    }


    /**
     * Clears the static handles only if they still belong to this screen, so a newer instance that
     * already replaced them is left alone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
            rotateHeaderListViewFrame = null;
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The loading overlay stays up until the first detail reply with status 0 hides it.
        viewLonding.setVisibility(View.VISIBLE);
        // A vertical gradient from transparent to black, applied at half opacity as the background
        // of view.
        GradientDrawable bottomdrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, Color.BLACK});
        /**设置底部背景*/
        view.setBackgroundDrawable(bottomdrawable);
        view.setAlpha(0.5f);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // The post id comes from the "id" extra or, when that is absent, from the serialized
        // rowsBean extra; one of the two must be supplied.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        } else {
            rowsBean = (FindOutBean.RowsBean) getIntent().getSerializableExtra("rowsBean");
            id = rowsBean.getId();
        }
        // Created before the comment request goes out, so the reply always has a list to append
        // to; the adapter below shares this same list.
        beanList = new ArrayList<>();
        getFindoutDatailed();
        getFindoutDatailedComment();
        adapater = new FindOutDatailedAdapater(this, beanList);
        findoutComment.setAdapter(adapater);
        findoutComment.setFocusable(false);
        // Tapping a comment opens that commenter's profile, looked up by the same position in
        // beanList.
        adapater.setOnclickListener(new FindOutDatailedAdapater.OnclickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("userId", beanList.get(position).getUserId());
                MyOtherHomeActivity.startActivity(FindOutDatailedAty.this, bundle1);
            }
        });
        // Single-column layout with overview mode makes the HTML body fit the screen width.
        datailedContent1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        datailedContent1.getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * Single handler for all ten tappable views; the binder forwards each tap here and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.image_title_top_return, R.id.lin_collect, R.id.lin_share, R.id.lin_comment, R.id.img_datailed
            , R.id.datailed_zan, R.id.datailed_title, R.id.datailed_user_icon, R.id.rel_merchant, R.id.datailed_merchants_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_top_return:
                finish();
                break;
            case R.id.lin_collect:
                // An Iscollection of "1" means the post is already collected, so the tap sends the
                // cancel request; any other value, including empty, sends collect. The flag
                // changes only when the server answers status 0.
                if (!TextUtils.isEmpty(dataieldBean.getData().getIscollection()) && "1".equals(dataieldBean.getData().getIscollection())) {
                    findOutCollectCancle();
                } else {
                    findOutCollect();
                }
                break;
            case R.id.lin_share:
                ZZUtil.showToast(this, "暂不支持分享");
                break;
            case R.id.lin_comment:
                // Logged-in users go to the comment editor; others go to login, using
                // FINDOUT_DATAILED as the request code.
                if (ZZUserHelper.isLogin(this)) {
                    startActivityForResult(new Intent(this, FindOutCommentAty.class)
                            .putExtra("id", id), FINDOUT_DATAILED_COMMENT_RESULT);
                } else {
                    startActivityForResult(new Intent(this, LoginAty.class), FINDOUT_DATAILED);
                }
                break;
            case R.id.img_datailed://点击图片
                // Opens the image viewer at index 0, and only when the post has at least one
                // image; the list is passed as a String array.
                if (dataieldBean.getData().getImgs() != null && dataieldBean.getData().getImgs().size() > 0) {
                    Intent intent = new Intent(this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", dataieldBean.getData().getImgs().toArray(
                            new String[dataieldBean.getData().getImgs().size()]));
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }
                break;
            case R.id.datailed_zan://点赞
                if (!TextUtils.isEmpty(dataieldBean.getData().getIszan()) && "1".equals(dataieldBean.getData().getIszan())) {
                    findOutZanCancle();
                } else {
                    findOutZan();
                }
                break;
            case R.id.datailed_title://商家详情
            case R.id.rel_merchant://商家详情
                // Both the shop title and the merchant block open the merchant screen, which is
                // skipped when the post has no shop id.
                if (!TextUtils.isEmpty(dataieldBean.getData().getShopid())) {
                    Intent intent = new Intent(this, FindOutMerchantAty.class);
                    intent.putExtra("id", dataieldBean.getData().getShopid());
                    intent.putExtra("userid",dataieldBean.getData().getUserid());
                    startActivity(intent);
                }
                break;
            case R.id.datailed_user_icon:
                Bundle bundle1 = new Bundle();
                bundle1.putString("userId", dataieldBean.getData().getUserid());
                MyOtherHomeActivity.startActivity(this, bundle1);
                break;
            case R.id.datailed_merchants_address:
                //跳转地图
                Intent intents = new Intent(this, WapAty.class);
                // The map screen receives the latitude, longitude and address strings exactly as
                // they came from the server.
                intents.putExtra("latitude",dataieldBean.getData().getLatitude());
                intents.putExtra("longitude",dataieldBean.getData().getLongitude());
                intents.putExtra("address",dataieldBean.getData().getAddress());
                startActivity(intents);
                break;
        }
    }

    private void setUpView() {
        // Pull-to-refresh handler: pulling up loads the next comment page, and pulling down starts
        // again from page 1.
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {

            //上拉加载
            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                getFindoutDatailedComment();
                // The indicator closes after a fixed 1000 ms, whether or not the comment reply has
                // arrived by then.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 1000);

            }

            //下拉刷新
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                ZZUtil.log("刷新");
                // The counter is reset and the list cleared before the request, so the page-1
                // reply fills an empty list instead of being appended to old rows.
                page = 1;
                beanList.clear();
                adapater.setList(beanList);
                getFindoutDatailedComment();
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 1000);
            }

        });
    }

    /**
     * Like, unlike, collect and uncollect each send only the post id as sourceid; their replies
     * are told apart by request code.
     */
    private void findOutZan() {
        Map<String, String> map = new HashMap<>();
        map.put("sourceid", id);
        launchRequest(this, Reqs.req(this).findOutZan(map), FINDOUT_DATAILED_ZAN);
    }

    private void findOutZanCancle() {
        Map<String, String> map = new HashMap<>();
        map.put("sourceid", id);
        launchRequest(this, Reqs.req(this).findOutZanCancle(map), FINDOUT_DATAILED_CANCLE_ZAN);
    }

    private void findOutCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("sourceid", id);
        launchRequest(this, Reqs.req(this).findOutCollect(map), FINDOUT_DATAILED_COLLECT);
    }

    private void findOutCollectCancle() {
        Map<String, String> map = new HashMap<>();
        map.put("sourceid", id);
        launchRequest(this, Reqs.req(this).findOutCollectCancle(map), FINDOUT_DATAILED_CANCLE_COLLECT);
    }

    private void getFindoutDatailed() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The stored location is sent with the request, and setData later reads the distance back
        // from the reply.
        map.put("longitude", ZZUserHelper.getResult(this, Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(this, Variables.latitude));
        launchRequest(this, Reqs.req(this).getFindOutDataield(map), FINDOUT_DATAILED);
    }

    private void getFindoutDatailedComment() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", "" + page);
        // Fixed page size of ten rows; page is the counter as text, for example "2" after the
        // first reply.
        map.put("rows", "10");
        launchRequest(this, Reqs.req(this).getFindOutDataieldComment(map), FINDOUT_DATAILED_COMMENT);
    }

    /**
     * Every branch follows the same pattern. A reply that JSON_TYPE does not mark as an error is
     * parsed. Status "0" applies the result, status "2" opens login once and shows msg, and any
     * other status shows msg. A JSONException is only printed.
     */
    @Override
    public void onNetworkCallback(String result, int requestCode) {
        switch (requestCode) {
            case FINDOUT_DATAILED:
                ZZUtil.log("返回信息FINDOUT_DATAILED：" + result);
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject json;
                    try {
                        json = new JSONObject(result);
                        if (json.getString("status").equals("0")) {
                            // Gson maps the whole reply into the bean, and setData fills every
                            // view from it; the loading overlay is hidden only after that.
                            dataieldBean = new Gson().fromJson(result, FindOutDataieldBean.class);
                            setData();
                            viewLonding.setVisibility(View.GONE);
                        } else if (json.getString("status").equals("2")) {
                            // isLogin keeps several status 2 replies that arrive close together
                            // from stacking login screens.
                            if (!isLogin) {
                                startActivityForResult(new Intent(FindOutDatailedAty.this, LoginAty.class), FINDOUT_DATAILED);
                                isLogin = true;
                            }
                            ZZUtil.showToast(this, json.getString("msg"));
                        } else {
                            ZZUtil.showToast(this, json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(this, "数据异常");
                }
                break;
            case FINDOUT_DATAILED_COMMENT:
                ZZUtil.log("返回信息FINDOUT_DATAILED_COMMENT：" + result);
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject json;
                    try {
                        json = new JSONObject(result);
                        if (json.getString("status").equals("0")) {
                            commentBean = new Gson().fromJson(result, FindOutCommentBean.class);
                            Logg.e("page" + page);
                            // A non-empty page appends its rows and hides the hint. An empty first
                            // page shows the no-comments text, and an empty later page shows the
                            // no-more text.
                            if (!commentBean.getRows().isEmpty()) {
                                beanList.addAll(commentBean.getRows());
                                adapater.setList(beanList);
                                tvHintContent.setVisibility(View.GONE);
                            } else if (page == 1) {
                                tvHintContent.setText("还没有人评论");
                                tvHintContent.setVisibility(View.VISIBLE);
                            } else {
                                tvHintContent.setText("没有更多评论");
                                tvHintContent.setVisibility(View.VISIBLE);
                            }
                            // Incremented even after an empty page, so the next pull-up asks for
                            // the page after it.
                            page++;
                        } else if (json.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(FindOutDatailedAty.this, LoginAty.class), FINDOUT_DATAILED);
                                isLogin = true;
                            }
                            ZZUtil.showToast(this, json.getString("msg"));
                        } else {
                            ZZUtil.showToast(this, json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(this, "数据异常");
                }
                break;
            case FINDOUT_DATAILED_ZAN:
                ZZUtil.log("FINDOUT_DATAILED_ZAN返回信息:" + result);
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject json;
                    try {
                        json = new JSONObject(result);
                        if (json.getString("status").equals("0")) {
                            // Local state is updated without refetching: iszan becomes "1" and the
                            // count goes up, for example "12" becomes "13". An empty count is left
                            // as it is.
                            dataieldBean.getData().setIszan("1");
                            datailedZanImg.setImageResource(R.mipmap.btn_like_prs);
                            if (!TextUtils.isEmpty(dataieldBean.getData().getZannum())) {
                                tvZan.setText("" + (Integer.parseInt(dataieldBean.getData().getZannum()) + 1));
                                dataieldBean.getData().setZannum("" + (Integer.parseInt(dataieldBean.getData().getZannum()) + 1));
                            }
                        } else if (json.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(FindOutDatailedAty.this, LoginAty.class), FINDOUT_DATAILED);
                                isLogin = true;
                            }
                            ZZUtil.showToast(this, json.getString("msg"));
                        } else {
                            ZZUtil.showToast(this, json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(this, "数据异常");
                }
                break;
            case FINDOUT_DATAILED_CANCLE_ZAN:
                ZZUtil.log("FINDOUT_DATAILED_CANCLE_ZAN返回信息:" + result);
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject json;
                    try {
                        json = new JSONObject(result);
                        if (json.getString("status").equals("0")) {
                            dataieldBean.getData().setIszan("0");
                            datailedZanImg.setImageResource(R.mipmap.btn_like_nor);
                            // The count goes down only when it is above zero, so "0" stays "0"
                            // while the icon still switches back.
                            if (!TextUtils.isEmpty(dataieldBean.getData().getZannum()) && Integer.parseInt(dataieldBean.getData().getZannum()) > 0) {
                                tvZan.setText("" + (Integer.parseInt(dataieldBean.getData().getZannum()) - 1));
                                dataieldBean.getData().setZannum("" + (Integer.parseInt(dataieldBean.getData().getZannum()) - 1));
                            }
                        } else if (json.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(FindOutDatailedAty.this, LoginAty.class), FINDOUT_DATAILED);
                                isLogin = true;
                            }
                            ZZUtil.showToast(this, json.getString("msg"));
                        } else {
                            ZZUtil.showToast(this, json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(this, "数据异常");
                }
                break;
            case FINDOUT_DATAILED_COLLECT:
                ZZUtil.log("FINDOUT_DATAILED_COLLECT返回信息:" + result);
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject json;
                    try {
                        json = new JSONObject(result);
                        if (json.getString("status").equals("0")) {
                            // Recording "1" makes the next tap on the collect button send cancel;
                            // the icon and label switch to the collected look.
                            dataieldBean.getData().setIscollection("1");
                            tvCollect.setText("已收藏");
                            imgCollect.setImageResource(R.mipmap.btn_collect_nor);
                            ZZUtil.showToast(this, "收藏成功");
                        } else if (json.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(FindOutDatailedAty.this, LoginAty.class), FINDOUT_DATAILED);
                                isLogin = true;
                            }
                            ZZUtil.showToast(this, json.getString("msg"));
                        } else {
                            ZZUtil.showToast(this, json.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(this, "数据异常");
                }
                break;
            case FINDOUT_DATAILED_CANCLE_COLLECT:
                ZZUtil.log("FINDOUT_DATAILED_CANCLE_COLLECT返回信息:" + result);
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject json;
                    try {
                        json = new JSONObject(result);
                        if (json.getString("status").equals("0")) {
                            // Recording "0" makes the next tap on the collect button send collect
                            // again.
                            dataieldBean.getData().setIscollection("0");
                            tvCollect.setText("收藏");
                            imgCollect.setImageResource(R.mipmap.btn_collect);
                            ZZUtil.showToast(this, "已取消收藏");
                        } else if (json.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(FindOutDatailedAty.this, LoginAty.class), FINDOUT_DATAILED);
                                isLogin = true;
                            }
                            ZZUtil.showToast(this, json.getString("msg"));
                        } else {
                            ZZUtil.showToast(this, json.getString("msg"));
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
     * Copies the detail bean into every view, then sets up the WebView and loads the cleaned HTML
     * body.
     */
    private void setData() {
        FindOutDataieldBean.DataBean bean = dataieldBean.getData();
        datailedName.setText(bean.getTitle());
        datailedNumber.setText(bean.getReadnum() + "人浏览");
        datailedNumbers.setText(bean.getCollectionnum() + "人收藏");
        datailedTime.setText(ZZDate.getDateToStringmmss(bean.getCreatetime()));
        tvZan.setText(bean.getZannum());
        datailedTitle.setText(bean.getShopname());
        datailedCity.setText(bean.getArea());
        datailedType.setText(bean.getCategory());
        // An empty average price is shown as zero rather than as an empty amount.
        if (!TextUtils.isEmpty(bean.getAvgmoney())) {
            datailedMoney.setText("￥" + bean.getAvgmoney() + "人");
        } else {
            datailedMoney.setText("￥0人");
        }
        datailedIntroduction.setText(bean.getInfo());
        Logg.e(bean.getHtml());
        if (!TextUtils.isEmpty(bean.getPicture())) {
            Glide.with(this).load(bean.getPicture()).apply(UtilHelper.OptionHeader()).into(datailedUserIcon);
        }
        datailedUserName.setText(bean.getNickname());
        // Only the first tag is shown; with no tags the label view is hidden.
        if (bean.getMaster() != null && bean.getMaster().size() > 0) {
            datailedLable.setText(bean.getMaster().get(0).getTagname());
        } else {
            datailedLable.setVisibility(View.GONE);
        }
        datailedUserTable.setText(bean.getIntroduction());
        datailedMerchantsName.setText(bean.getShopname());
        datailedMerchantsAddress.setText(bean.getAddress());
        // The distance is parsed in meters. Up to 1000 it is shown in m, for example 850 gives
        // "850.0m". Values of 1000000 or more show the over-1000km text, and values in between are
        // divided by 1000, for example 2500 gives "2.5km". The "#.0" pattern drops a leading zero,
        // so 0.5 gives ".5m".
        if (!TextUtils.isEmpty(bean.getDistance())) {
            double dis = Double.parseDouble(bean.getDistance());
            if (dis <= 1000.0) {
                datailedMerchantsDistance.setText(new DecimalFormat("#.0").format(dis) + "m");
            } else if (dis >= 1000000.000) {
                datailedMerchantsDistance.setText("大于1000km");
            } else {
                datailedMerchantsDistance.setText(new DecimalFormat("#.0").format(dis / 1000) + "km");
            }
        } else {
            datailedMerchantsDistance.setText("距离定位失败");
        }
        if (!TextUtils.isEmpty(bean.getImg())) {
            Glide.with(this).load(bean.getImg()).apply(UtilHelper.Options()).listener(new GlideImageView(imgDatailed)).into(imgDatailed);
        }
        datailedCommentNumber.setText("评论（" + bean.getReviewnum() + "）");
        // These equals calls require iszan and iscollection to be present in the reply.
        if (bean.getIszan().equals("1")) {
            datailedZanImg.setImageResource(R.mipmap.btn_like_prs);
        } else {
            datailedZanImg.setImageResource(R.mipmap.btn_like_nor);
        }
        if (bean.getIscollection().equals("1")) {
            imgCollect.setImageResource(R.mipmap.btn_collect_nor);
            tvCollect.setText("已收藏");
        } else {
            imgCollect.setImageResource(R.mipmap.btn_collect);
            tvCollect.setText("收藏");
        }

        // JavaScript is turned on, and zoom works by gesture only because the built-in zoom
        // buttons are hidden.
        datailedContent1.getSettings().setJavaScriptEnabled(true);
//设置使支持缩放
        datailedContent1.getSettings().setBuiltInZoomControls(true);
//隐藏原生的缩放控件
        datailedContent1.getSettings().setDisplayZoomControls(false);
        datailedContent1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        datailedContent1.getSettings().setDefaultTextEncodingName("UTF-8");
        datailedContent1.getSettings().setBlockNetworkImage(false);
        // Mixed content mode exists only from API 21; on those versions the page may load
        // resources over any scheme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            datailedContent1.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The HTML is loaded against the same fixed base URL that getNewContent used for cleaning,
        // so relative links resolve to the same host.
        datailedContent1.loadDataWithBaseURL("http://avatar.csdn.net", getNewContent(bean.getHtml()), "text/html", "UTF-8", null);
    }

    /**
     * Cleans the server HTML with Jsoup's relaxed whitelist, keeping relative links against the
     * base URL. It then sets every img to 100% width and auto height so images scale to the
     * WebView width instead of overflowing it.
     */
    private String getNewContent(String htmltext) {
        String bodyHtml = Jsoup.clean(htmltext, "http://avatar.csdn.net",
                Whitelist.relaxed().preserveRelativeLinks(true));
        Document doc = Jsoup.parse(bodyHtml);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * When the comment editor returns a sent comment (RESULT_OK), comments reload from page 1 and
     * the count is bumped locally instead of refetching the detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZZUtil.log("" + requestCode + resultCode);

        if (requestCode == FINDOUT_DATAILED_COMMENT_RESULT && resultCode == RESULT_OK) {
            beanList.clear();
            adapater.setList(beanList);
            page = 1;
            getFindoutDatailedComment();
            // The count is raised only when the detail has loaded and its count is numeric, for
            // example "4" becomes "5".
            if (dataieldBean != null && !TextUtils.isEmpty(dataieldBean.getData().getReviewnum()) && Lutil.isNumber(dataieldBean.getData().getReviewnum())) {
                datailedCommentNumber.setText("评论（" + (Integer.parseInt(dataieldBean.getData().getReviewnum()) + 1) + "）");
                dataieldBean.getData().setReviewnum("" + (Integer.parseInt(dataieldBean.getData().getReviewnum()) + 1));
            }
        }
        // Compared with the result code, not the request code: a result code equal to
        // FINDOUT_DATAILED ends the login round and clears isLogin.
        if (resultCode == FINDOUT_DATAILED) {
            isLogin = false;
            // If the login screen reports Variables.result_finish, nothing reloads; otherwise both
            // the detail and the comments reload from page 1.
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
            } else {
                ZZUtil.log("刷新");
                beanList.clear();
                adapater.setList(beanList);
                page = 1;
                getFindoutDatailed();
                getFindoutDatailedComment();
            }
        }
    }

    /**
     * Shows a dialog whose message is chosen from the current Iscollection flag; it counts down
     * and closes itself after about two seconds.
     */
    private void showPasswordSetDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.create();
        View view = View.inflate(this, R.layout.commnet_hint, null);
        dialog.setView(view, 0, 0, 0, 0);
        final TextView tvDialogCancle = (TextView) view.findViewById(R.id.tv_dialog_cancle);
        TextView tvContnet = (TextView) view.findViewById(R.id.tv_dialog_content);

        if (!TextUtils.isEmpty(dataieldBean.getData().getIscollection()) && "1".equals(dataieldBean.getData().getIscollection())) {
            tvContnet.setText("取消收藏成功");
        } else {
            tvContnet.setText("收藏成功");
        }
        // 2000 ms in total with 1000 ms ticks; the label shows whole seconds left, for example
        // 1999 ms shows 1.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvDialogCancle.setText(millisUntilFinished / 1000 + "秒后自动关闭");
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        }.start();
        dialog.show();
    }

    /**
     * Waits for the first layout pass before turning on scroll tracking, so onScrollChanged never
     * runs while imageHeight is still 0.
     */
    private void initListeners() {
        ViewTreeObserver vto = imgDatailed.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so this setup runs only once rather than on
                // every layout.
                imgDatailed.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // A fixed fade distance of 350 px is used rather than the measured image height.
                imageHeight = 350;
                datailedScrollview.setScrollViewListener(FindOutDatailedAty.this);
            }
        });
    }


    /**
     * Reads the system status bar height through reflection on the internal dimension class and
     * pushes the title layout down by that amount. If any step throws, the value stays -1 and a
     * fixed 72 px top margin is used instead.
     */
    private int getStatusHight() {
        int statusBarHeight2 = -1;
        //获取status_bar_height资源的ID
        try {
            //根据资源ID获取响应的尺寸值
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            java.lang.reflect.Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight2 = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logg.e("Tom状态栏-方法3:" + statusBarHeight2);
        // New FrameLayout params replace the title layout's own, giving it wrap_content size plus
        // the top margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (-1 != statusBarHeight2) {
            layoutParams.setMargins(0, statusBarHeight2, 0, 0);
            relDataileTitle.setLayoutParams(layoutParams);
        } else {
            layoutParams.setMargins(0, 72, 0, 0);
            relDataileTitle.setLayoutParams(layoutParams);
        }
        return statusBarHeight2;
    }


    /**
     * Fades the status bar and the title bar in orange, from clear to solid, over the first
     * imageHeight pixels of scroll. At y 0 or less both are transparent. With imageHeight 350, a y
     * of 175 gives scale 0.5 and alpha 127. Past 350 both are opaque, a white title appears and
     * relTopTitle is hidden.
     */
    @Override
    public void onScrollChanged(ObservableScrollFindoutDatailedView scrollView, int x, int y, int oldx, int oldy) {
        Window window = getWindow();
        if (y <= 0) {
            // setStatusBarColor exists only from API 21, so on older devices only the title bar
            // fades.
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(Color.argb(0, 255, 165, 78));
            }
            relTop.setBackgroundColor(Color.argb(0, 255, 165, 78));
            textTitleTopTitle.setText("");
            relTopTitle.setVisibility(View.VISIBLE);
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(Color.argb((int) alpha, 255, 165, 78));
            }
            relTop.setBackgroundColor(Color.argb((int) alpha, 255, 165, 78));
            textTitleTopTitle.setText("");
            relTopTitle.setVisibility(View.VISIBLE);
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(Color.argb(255, 255, 165, 78));
            }
            relTop.setBackgroundColor(Color.argb(255, 255, 165, 78));
            // This branch reads the loaded detail, so it relies on the detail reply having arrived
            // before the page scrolls past imageHeight; an empty title falls back to the default
            // text.
            if (!TextUtils.isEmpty(dataieldBean.getData().getTitle())) {
                textTitleTopTitle.setText(dataieldBean.getData().getTitle());
            } else {
                textTitleTopTitle.setText("发现详细");
            }
            textTitleTopTitle.setTextColor(getResources().getColor(R.color.white));
            relTopTitle.setVisibility(View.GONE);
        }
    }


}
