/*
 * Shows one post (author, text, pictures, place and likes) followed by a paged comment list and a
 * box for sending new comments. The post arrives either as a serialized ArticleBean in the
 * launching intent or is fetched by id. Either way, setData records the like and follow flags and
 * the like count, draws the post and requests the first comment page. Every server call goes
 * through launchRequest with a request code, and onNetworkCallback switches on that code to parse
 * the JSON reply and update the shared state in isZan, isConcern, zanNum, page and listall.
 */
package com.valrotro.yq.activitys.ucircle.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.adapter.ShowAihaoAdapter;
import com.valrotro.yq.activitys.me.adapter.UPictureAdapter;
import com.valrotro.yq.activitys.me.ui.MyOtherHomeActivity;
import com.valrotro.yq.activitys.ucircle.adapter.PLAdapter;
import com.valrotro.yq.activitys.ucircle.bean.ArticleBean;
import com.valrotro.yq.activitys.ucircle.bean.PLBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.MaxTextLengthFilter;
import com.valrotro.yq.util.UtilHelper;
import com.valrotro.yq.view.NoScrollListView;
import com.valrotro.yq.view.img.ImagePagerActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaaach.citypicker.view.WrapHeightGridView;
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
 * Registers itself as the network callback in onCreate, so each reply started with launchRequest
 * comes back to onNetworkCallback along with the code it was launched with.
 */
public class UCircleDetailActivity extends MainActivity implements MainActivity.NetworkCallback {
    /**
     * Like count shown on tvNumLikes. setData seeds it from the bean, and each successful like or
     * unlike reply then changes it by one instead of fetching it again.
     */
    int zanNum;
    /**
     * Request codes passed to launchRequest. Each reply returns with its code and
     * onNetworkCallback routes on it, so all codes, U_DATAILED included, must differ.
     */
    public static final int ADD_ZAN = 1111;//点赞
    public static final int CANCLE_ZAN = 1112;//取消点赞
    public static final int ADD_FOCUS = 1113;//关注
    public static final int CANCLE_FOCUS = 1114;//取消关注
    public static final int PL_LIST = 1009;//评论列表
    public static final int ADD_PL = 1119;//添加评论
    /**
     * Whether the current user has liked the post. It is a Boolean, so it stays null until setData
     * runs, and setData must run before anything unboxes it.
     */
    Boolean isZan;
    /**
     * Whether the current user follows the author; it has the same setData precondition as isZan.
     */
    Boolean isConcern;
    private static final int U_DATAILED = 18;
    /**
     * Post id taken from the intent; it is set only on the path that fetches the post, not when a
     * bean is passed in.
     */
    private String id;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.img_user_header)
    CircleImageView imgUserHeader;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.list_daren_tag)
    RecyclerView listDarenTag;
    @Bind(R.id.list_aihao)
    RecyclerView listAihao;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.img_focus)
    ImageView imgFocus;
    @Bind(R.id.tv_soft_article)
    TextView tvSoftArticle;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.ll_1)
    LinearLayout ll1;
    @Bind(R.id.ll_parent_1)
    LinearLayout llParent1;
    @Bind(R.id.imgs_article2)
    WrapHeightGridView imgsArticle2;
    @Bind(R.id.ll_2)
    LinearLayout ll2;
    @Bind(R.id.ll_parent_2)
    LinearLayout llParent2;
    @Bind(R.id.img_3_1)
    ImageView img31;
    @Bind(R.id.img_3_2)
    ImageView img32;
    @Bind(R.id.img_3_3)
    ImageView img33;
    @Bind(R.id.ll_3)
    LinearLayout ll3;
    @Bind(R.id.ll_parent_3)
    LinearLayout llParent3;
    @Bind(R.id.imgs_article4)
    WrapHeightGridView imgsArticle4;
    @Bind(R.id.ll_4)
    LinearLayout ll4;
    @Bind(R.id.ll_parent_4)
    LinearLayout llParent4;
    @Bind(R.id.img_5_1)
    ImageView img51;
    @Bind(R.id.imgs_article5)
    WrapHeightGridView imgsArticle5;
    @Bind(R.id.ll_5)
    LinearLayout ll5;
    @Bind(R.id.ll_parent_5)
    LinearLayout llParent5;
    @Bind(R.id.img_6_1)
    ImageView img61;
    @Bind(R.id.img_6_2)
    ImageView img62;
    @Bind(R.id.img_6_3)
    ImageView img63;
    @Bind(R.id.imgs_article6)
    WrapHeightGridView imgsArticle6;
    @Bind(R.id.ll_6)
    LinearLayout ll6;
    @Bind(R.id.ll_parent_6)
    LinearLayout llParent6;
    @Bind(R.id.img_7_1)
    ImageView img71;
    @Bind(R.id.imgs_article7)
    WrapHeightGridView imgsArticle7;
    @Bind(R.id.img_7_2)
    ImageView img72;
    @Bind(R.id.img_7_3)
    ImageView img73;
    @Bind(R.id.ll_7)
    LinearLayout ll7;
    @Bind(R.id.ll_parent_7)
    LinearLayout llParent7;
    @Bind(R.id.img_8_1)
    ImageView img81;
    @Bind(R.id.img_8_2)
    ImageView img82;
    @Bind(R.id.img_8_3)
    ImageView img83;
    @Bind(R.id.img_8_4)
    ImageView img84;
    @Bind(R.id.imgs_article8)
    WrapHeightGridView imgsArticle8;
    @Bind(R.id.ll_8)
    LinearLayout ll8;
    @Bind(R.id.ll_parent_8)
    LinearLayout llParent8;
    @Bind(R.id.imgs_article9)
    WrapHeightGridView imgsArticle9;
    @Bind(R.id.ll_9)
    LinearLayout ll9;
    @Bind(R.id.ll_parent_9)
    LinearLayout llParent9;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_num_likes)
    TextView tvNumLikes;
    @Bind(R.id.tv_num_pl)
    TextView tvNumPl;
    @Bind(R.id.list_article_pl)
    NoScrollListView listArticlePl;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.view_bottom)
    View viewBottom;
    @Bind(R.id.edit_pl)
    EditText editPl;
    @Bind(R.id.tv_send_message)
    TextView tvSendMessage;
    @Bind(R.id.ll_pl)
    LinearLayout llPl;
    @Bind(R.id.ll_parent_0)
    LinearLayout llParent0;
    @Bind(R.id.img_is_master)
    ImageView imgIsMaster;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.londing)
    View londing;
    @Bind(R.id.img_delete)
    ImageView imgDelete;
    /**
     * 评论列表适配器
     */
    PLAdapter plAdapter;
    /**
     * 图片九宫格适配器
     */
    UPictureAdapter adapter;

    LinearLayoutManager layoutManager1;
    LinearLayoutManager layoutManager2;
    /**
     * Every comment loaded so far across pages. It is cleared together with resetting page to 1
     * whenever the list restarts, and it is handed to plAdapter after each page arrives.
     */
    List<PLBean> listall = new ArrayList<PLBean>();
    /**
     * The post on screen. Every request after the first screen reads its id or userid, so it must
     * be set before any click or pull handler runs.
     */
    ArticleBean bean;

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // Runs first for every code, which closes the loading dialog that sendPL opened.
        dismissAllDialog();
        switch (requestCode) {
            //U圈详情
            case U_DATAILED:
                 Logg.e("sssssssssssss");
                try {
                    JSONObject json = new JSONObject(responseBody);
                    // setData runs only on status 0. A non-zero status or an unparseable body
                    // hides the loading view and shows a message instead.
                    if (json.getInt("status") == 0) {
                        Logg.e("dddddddddddddd");
                        // Only the data object becomes an ArticleBean; setData then draws it and
                        // asks for the comments.
                        bean = new Gson().fromJson(json.getString("data"), ArticleBean.class);
                        setData();
                    } else {
                        londing.setVisibility(View.GONE);
                        ZZUtil.showToast(UCircleDetailActivity.this, json.optString("msg"));
                    }
                } catch (JSONException e) {
                    londing.setVisibility(View.GONE);
                    ZZUtil.showToast(UCircleDetailActivity.this, "加载失败");
                }
                break;
            //评论列表
            case PL_LIST:
                plListResult(responseBody);
                break;
            //点赞
            case ADD_ZAN:
                try {
                    JSONObject json = new JSONObject(responseBody);
                    switch (json.getInt("status")) {
                        case 0:
                            ZZUtil.showToast(UCircleDetailActivity.this, "点赞成功");
                            // Flag and count change locally on status 0 only. For example, with
                            // zanNum 5 and isZan false, a successful reply makes isZan true and
                            // shows 6人喜欢, and a later successful cancel brings the count back to
                            // 5.
                            isZan = !isZan;
                            tvNumLikes.setSelected(isZan);
                            zanNum++;
                            tvNumLikes.setText(zanNum + "人喜欢");
                            break;
                        default:
                            ZZUtil.showToast(UCircleDetailActivity.this, json.getString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or lacks status leaves the like flag, the count and
                    // the views untouched.
                    e.printStackTrace();
                }
                break;
            //取消点赞
            case CANCLE_ZAN:
                try {
                    JSONObject json = new JSONObject(responseBody);
                    switch (json.getInt("status")) {
                        case 0:
                            ZZUtil.showToast(UCircleDetailActivity.this, "点赞取消");
                            isZan = !isZan;
                            tvNumLikes.setSelected(isZan);
                            zanNum--;
                            tvNumLikes.setText(zanNum + "人喜欢");
                            break;
                        default:
                            ZZUtil.showToast(UCircleDetailActivity.this, json.getString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            //关注
            case ADD_FOCUS:
                try {
                    JSONObject json = new JSONObject(responseBody);
                    switch (json.getInt("status")) {
                        case 0:
                            ZZUtil.showToast(UCircleDetailActivity.this, "关注成功");
                            // The follow flag is flipped locally and mirrored in imgFocus's
                            // selected state; the next tap on imgFocus reads the flag to choose
                            // between follow and unfollow.
                            isConcern = !isConcern;
                            imgFocus.setSelected(isConcern);
                            break;
                        default:
                            ZZUtil.showToast(UCircleDetailActivity.this, json.getString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            //取消关注
            case CANCLE_FOCUS:
                try {
                    JSONObject json = new JSONObject(responseBody);
                    switch (json.getInt("status")) {
                        case 0:
                            ZZUtil.showToast(UCircleDetailActivity.this, "取关成功");
                            isConcern = !isConcern;
                            imgFocus.setSelected(isConcern);
                            break;
                        default:
                            ZZUtil.showToast(UCircleDetailActivity.this, json.getString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            //发评论
            case ADD_PL:
                try {
                    JSONObject json = new JSONObject(responseBody);
                    switch (json.getInt("status")) {
                        case 0:
                            // On success the draft is cleared and the comments restart from page
                            // 1, so the new comment appears through a fresh fetch rather than a
                            // local insert.
                            editPl.setText("");
                            page = 1;
                            listall.clear();
                            getPLList();
                            break;
                        default:
                            ZZUtil.showToast(UCircleDetailActivity.this, json.getString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Next comment page to request, starting at 1; plListResult advances it only when a page
     * returns rows.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_u_circle_detail);
        // Binding must follow setContentView so ButterKnife can find the layout's views.
        // bindCallback comes before initView because initView can already launch the detail
        // request.
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
        setUpView();
    }

    private void initView() {
        textTitleTopTitle.setText("文章标题");
        //限制评论输入字数
        editPl.setFilters(new InputFilter[]{new MaxTextLengthFilter(this, 140)});
        // An id extra takes priority and the post is fetched from the server. Otherwise the bean
        // must sit in the bundle extra under articleBean, as the static startActivity supplies it;
        // without that bundle, getBundleExtra returns null and this line throws.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
            getUDatailed();
        } else {
            bean = (ArticleBean) getIntent().getBundleExtra("bundle").getSerializable("articleBean");
            setData();
        }
    }

    /**
     * 请求U圈详情
     */
    private void getUDatailed() {
        // Sends the post id with the stored longitude and latitude; the reply is handled under
        // U_DATAILED.
        Map<String, String> param = new HashMap<>();
        param.put("id", "" + id);
        param.put("longitude", "" + ZZUserHelper.getResult(this, Variables.longitude));
        param.put("latitude", "" + ZZUserHelper.getResult(this, Variables.latitude));
        launchRequest(UCircleDetailActivity.this, Req.req(UCircleDetailActivity.this).uDatailed(param), U_DATAILED);
    }

    private void setData() {
        // Any non-zero iszan or concern counts as true. Both flags are set before
        // showArticleDetailView because that method unboxes them into setSelected.
        isZan = bean.getIszan() == 0 ? false : true;
        isConcern = bean.getConcern() == 0 ? false : true;
        zanNum = bean.getZannum();
        //文章显示
        showArticleDetailView(bean);
        // A fresh PLAdapter is attached before the first comment page is requested, so
        // plListResult always has an adapter to fill.
        plAdapter = new PLAdapter(UCircleDetailActivity.this);
        listArticlePl.setAdapter(plAdapter);
        getPLList();
    }

    /**
     * Pull-down waits 1 s, then restarts the comments from page 1. refreshComplete is called right
     * after the request is issued, not when the reply arrives. Pull-up waits 1 s, then asks for
     * the next page, which plListResult appends.
     */
    private void setUpView() {
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Loading more keeps page and listall as they are, so the reply is appended after
                // the comments already shown.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPLList();
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        listall.clear();
                        getPLList();
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 获取评论列表  分页
     */
    private void getPLList() {
        // Asks for 10 comments from page page of this post. With 23 comments, pages 1, 2 and 3
        // return 10, 10 and 3, after which page stands at 4.
        Map<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("rows", "10");
        param.put("id", bean.getId());
        launchRequest(this, Req.req(this).getUcirclePlList(param), PL_LIST);
    }

    /**
     * 评论列表请求结果
     *
     * @param responseBody
     */
    private void plListResult(String responseBody) {
        try {
            JSONObject json = new JSONObject(responseBody);
            Gson gson = new Gson();
            Type type = new TypeToken<List<PLBean>>() {
            }.getType();
            // The heading uses the server's total, not the size of listall, so it shows the full
            // count before all pages are loaded.
            tvNumPl.setText("评论(" + json.getInt("total") + ")");
            List<PLBean> list = gson.fromJson(json.getString("rows"), type);
            // An empty page leaves page unchanged, so the next pull-up asks for the same page
            // again.
            if (list.size() > 0) {
                page++;
                listall.addAll(list);
            }
            // The whole accumulated list is handed over after every reply, and llEmpty shows only
            // while nothing has loaded.
            plAdapter.setList(listall);
            if (listall.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            // A malformed reply leaves page, listall and the views as they were.
            e.printStackTrace();
        }

    }

    /**
     * 发评论
     */
    private void sendPL() {
        // dismissAllDialog closes this dialog when the ADD_PL reply arrives.
        showLoadingDialog();
        Map<String, String> param = new HashMap<>();
        param.put("sourceid", bean.getId());
        // The trimmed draft is sent; onViewClicked has already turned away an empty one.
        param.put("content", editPl.getText().toString().trim());
        launchRequest(this, Req.req(this).addPlList(param), ADD_PL);
    }

    private void showArticleDetailView(ArticleBean bean) {
        // The loading view is hidden first, since this method is the success path for both the
        // fetched post and the passed-in post.
        londing.setVisibility(View.GONE);
        layoutManager1 = new LinearLayoutManager(this);
        layoutManager2 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Pictures are laid out first, so the llParentN group matching the picture count is the
        // only numbered group visible.
        showImg(bean.getImg().size(), bean);
        listDarenTag.setLayoutManager(layoutManager1);
        // The master list feeds the tag row, which layoutManager1 lays out horizontally.
        ShowAihaoAdapter showAihaoAdapter1 = new ShowAihaoAdapter(UCircleDetailActivity.this, bean.getMaster());
        listDarenTag.setAdapter(showAihaoAdapter1);

        tvUserName.setText(bean.getNickname());
        tvSign.setText(bean.getIntroduction());
        tvSoftArticle.setText(bean.getInfo());
        Glide.with(UCircleDetailActivity.this).load(bean.getPicture()).apply(UtilHelper.OptionHeader()).into(imgUserHeader);
        tvAddress.setText(bean.getAddress());
        // Distance is shown as the raw value followed by 米 (metres).
        tvDistance.setText(bean.getDistance() + "米");
        // The text uses the bean's count here, while later like replies rebuild it from zanNum.
        tvNumLikes.setText(bean.getZannum() + "人喜欢");
        tvTime.setText(ZZDate.getDateRemoveSecond(bean.getCreatetime()));

        tvNumLikes.setSelected(isZan);
        imgFocus.setSelected(isConcern);
        // Only level 3 shows the master badge. Levels 1 and 2 hide it, and any other level leaves
        // the badge as the layout set it.
        switch (bean.getLvl()) {
            case 1:
//                普通用户
                imgIsMaster.setVisibility(View.GONE);
                break;
            case 2:
//                达人
                imgIsMaster.setVisibility(View.GONE);
                break;
            case 3:
//                大神
                imgIsMaster.setVisibility(View.VISIBLE);
                break;
        }


    }

    /**
     * 朋友圈点赞
     */
    private void addZan() {
        // Like, unlike, follow and unfollow each send one id and route their reply by request
        // code. Likes send the post id as sourceid, and follows send the author's userid as cid.
        Map<String, String> param = new HashMap<>();
        param.put("sourceid", bean.getId());
        launchRequest(this, Req.req(this).addZan(param), ADD_ZAN);
    }


    /**
     * 取消点赞
     */
    private void cancleZan() {
        Map<String, String> param = new HashMap<>();
        param.put("sourceid", bean.getId());
        launchRequest(this, Req.req(this).cancleZan(param), CANCLE_ZAN);
    }

    /**
     * 关注
     */
    private void addFocus() {
        Map<String, String> param = new HashMap<>();
        param.put("cid", bean.getUserid());
        launchRequest(this, Req.req(this).addFocus(param), ADD_FOCUS);
    }

    /**
     * 取消关注
     */
    private void cancleFocus() {
        Map<String, String> param = new HashMap<>();
        param.put("cid", bean.getUserid());
        launchRequest(this, Req.req(this).cancleFocus(param), CANCLE_FOCUS);
    }


    /**
     * One handler for all click-bound views, chosen by view id; the binder wraps each view's
     * listener in a debouncing listener.
     */
    @OnClick({R.id.img_1, R.id.tv_send_message, R.id.img_user_header, R.id.tv_num_likes, R.id.img_3_1, R.id.img_3_2,
            R.id.img_3_3, R.id.img_5_1, R.id.img_6_1, R.id.img_6_2, R.id.img_6_3, R.id.img_7_1, R.id.img_7_2,
            R.id.img_7_3, R.id.img_8_1, R.id.img_8_2, R.id.img_8_3, R.id.img_8_4, R.id.img_focus, R.id.tv_close,
            R.id.text_title_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_focus:
                // The current flag picks the request: not following sends a follow, following
                // sends an unfollow. The flag itself changes only when the reply succeeds.
                if (!isConcern) {
                    addFocus();
                } else {
                    cancleFocus();
                }

                break;
            case R.id.img_user_header:
                // Only a logged-in user can open the author's page, which receives the author's id
                // as userId.
                if (ZZUserHelper.isLogin(UCircleDetailActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", bean.getUserid());
                    MyOtherHomeActivity.startActivity(UCircleDetailActivity.this, bundle);
                } else {
                    ZZUtil.showToast(UCircleDetailActivity.this, "当前未登录");
                }
                break;
            case R.id.tv_send_message:
                // An empty or whitespace-only draft only shows a toast. Otherwise page and listall
                // are reset before sending, and a successful ADD_PL reply resets them again before
                // fetching page 1.
                if (ZZValidator.isNotEmpty(editPl.getText().toString().trim())) {
                    page = 1;
                    listall.clear();
                    sendPL();
                } else {
                    ZZUtil.showToast(this, "评论不能为空");
                }
                break;
            case R.id.tv_num_likes:
                if (!isZan) {
                    addZan();
                } else {
                    cancleZan();
                }
                break;
            case R.id.img_1:
                // Each picture tap opens the pager with the full picture list as an array plus the
                // index of the tapped picture, so the pager can move across all the pictures from
                // that point.
                Intent intent1 = new Intent(this, ImagePagerActivity.class);
                intent1.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent1.putExtra("image_index", 0);
                startActivity(intent1);
                break;
            //3
            case R.id.img_3_1:
                // The fixed ImageViews map to their place in bean.getImg(): a _1 view is index 0,
                // _2 is 1, _3 is 2 and img_8_4 is 3, matching the order showImg loads them in.
                Intent intent31 = new Intent(this, ImagePagerActivity.class);
                intent31.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent31.putExtra("image_index", 0);
                startActivity(intent31);
                break;
            case R.id.img_3_2:
                Intent intent32 = new Intent(this, ImagePagerActivity.class);
                intent32.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent32.putExtra("image_index", 1);
                startActivity(intent32);
                break;
            case R.id.img_3_3:
                Intent intent33 = new Intent(this, ImagePagerActivity.class);
                intent33.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent33.putExtra("image_index", 2);
                startActivity(intent33);
                break;
            case R.id.img_5_1:
                Intent intent5 = new Intent(this, ImagePagerActivity.class);
                intent5.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent5.putExtra("image_index", 0);
                startActivity(intent5);
                break;
            //7
            case R.id.img_7_1:
                Intent intent71 = new Intent(this, ImagePagerActivity.class);
                intent71.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent71.putExtra("image_index", 0);
                startActivity(intent71);
                break;
            case R.id.img_7_2:
                Intent intent72 = new Intent(this, ImagePagerActivity.class);
                intent72.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent72.putExtra("image_index", 1);
                startActivity(intent72);
                break;
            case R.id.img_7_3:
                Intent intent73 = new Intent(this, ImagePagerActivity.class);
                intent73.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent73.putExtra("image_index", 2);
                startActivity(intent73);
                break;
            //6
            case R.id.img_6_1:
                Intent intent61 = new Intent(this, ImagePagerActivity.class);
                intent61.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent61.putExtra("image_index", 0);
                startActivity(intent61);
                break;
            case R.id.img_6_2:
                Intent intent62 = new Intent(this, ImagePagerActivity.class);
                intent62.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent62.putExtra("image_index", 1);
                startActivity(intent62);
                break;
            case R.id.img_6_3:
                Intent intent63 = new Intent(this, ImagePagerActivity.class);
                intent63.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent63.putExtra("image_index", 2);
                startActivity(intent63);
                break;
            //8
            case R.id.img_8_1:
                Intent intent81 = new Intent(this, ImagePagerActivity.class);
                intent81.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent81.putExtra("image_index", 0);
                startActivity(intent81);
                break;
            case R.id.img_8_2:
                Intent intent82 = new Intent(this, ImagePagerActivity.class);
                intent82.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent82.putExtra("image_index", 1);
                startActivity(intent82);
                break;
            case R.id.img_8_3:
                Intent intent83 = new Intent(this, ImagePagerActivity.class);
                intent83.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent83.putExtra("image_index", 2);
                startActivity(intent83);
                break;
            case R.id.img_8_4:
                Intent intent84 = new Intent(this, ImagePagerActivity.class);
                intent84.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                intent84.putExtra("image_index", 3);
                startActivity(intent84);
                break;
        }
    }

    /**
     * Shows one picture group chosen by count and fills it. Counts 1 and 3 use only fixed,
     * square-cropped ImageViews, while 2, 4 and 9 put the whole list in a grid. Counts 5 to 8
     * split the list: the first one, three, three or four pictures go to fixed views and the rest
     * go to a grid. Grid taps add that split offset back, so position 1 in the 5-picture grid
     * opens index 2. Any other count, including 0, shows llParent0.
     */
    private void showImg(int size, final ArticleBean bean) {
        ZZUtil.log("1111111111111111" + size);
        switch (size) {
            case 1:
                showLLImg(llParent1);
                getImgSqure(bean.getImg().get(0), img1);
                break;
            case 2:
                showLLImg(llParent2);
                adapter = new UPictureAdapter(this, 2);
                imgsArticle2.setAdapter(adapter);
                adapter.setList(bean.getImg());
                imgsArticle2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intentimg = new Intent(UCircleDetailActivity.this, ImagePagerActivity.class);
                        intentimg.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                        intentimg.putExtra("image_index", position);
                        startActivity(intentimg);
                    }
                });
                break;
            case 3:
                showLLImg(llParent3);
                ZZUtil.log("3张U圈地址" + bean.getImg().get(0));
                getImgSqure(bean.getImg().get(0), img31);
                getImgSqure(bean.getImg().get(1), img32);
                getImgSqure(bean.getImg().get(2), img33);
                break;
            case 4:
                ZZUtil.log("4张U圈地址" + bean.getImg().get(0));
                showLLImg(llParent4);
                adapter = new UPictureAdapter(this, 2);
                imgsArticle4.setAdapter(adapter);
                adapter.setList(bean.getImg());
                imgsArticle4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intentimg = new Intent(UCircleDetailActivity.this, ImagePagerActivity.class);
                        intentimg.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                        intentimg.putExtra("image_index", position);
                        startActivity(intentimg);
                    }
                });
                break;
            case 5:
                showLLImg(llParent5);
                final String str5 = bean.getImg().get(0);
                getImgSqure(str5, img51);
                List<String> imglist = new ArrayList<>();
                // Indices 1 to 4 go to the grid because index 0 is already in img51. With pictures
                // a to e, the grid shows b to e.
                for (int i = 1; i < bean.getImg().size(); i++) {
                    imglist.add(bean.getImg().get(i));
                }
                adapter = new UPictureAdapter(this, 4);
                imgsArticle5.setAdapter(adapter);
                adapter.setList(imglist);
                imgsArticle5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intentimg = new Intent(UCircleDetailActivity.this, ImagePagerActivity.class);
                        intentimg.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                        intentimg.putExtra("image_index", position + 1);
                        startActivity(intentimg);
                    }
                });
                break;
            case 6:
                showLLImg(llParent6);
                getImgSqure(bean.getImg().get(0), img61);
                getImgSqure(bean.getImg().get(1), img62);
                getImgSqure(bean.getImg().get(2), img63);
                List<String> imglist6 = new ArrayList<>();
                // The grid receives indices 3 to 5, so grid position 0 maps back to index 3 in the
                // click handler below.
                for (int i = 3; i < bean.getImg().size(); i++) {
                    imglist6.add(bean.getImg().get(i));
                }
                adapter = new UPictureAdapter(this, 3);
                imgsArticle6.setAdapter(adapter);
                adapter.setList(imglist6);
                imgsArticle6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intentimg = new Intent(UCircleDetailActivity.this, ImagePagerActivity.class);
                        intentimg.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                        intentimg.putExtra("image_index", position + 3);
                        startActivity(intentimg);
                    }
                });
                break;
            case 7:
                showLLImg(llParent7);
                getImgSqure(bean.getImg().get(0), img71);
                getImgSqure(bean.getImg().get(1), img72);
                getImgSqure(bean.getImg().get(2), img73);
                List<String> imglist7 = new ArrayList<>();
                for (int i = 3; i < bean.getImg().size(); i++) {
                    imglist7.add(bean.getImg().get(i));
                }
                adapter = new UPictureAdapter(this, 4);
                imgsArticle7.setAdapter(adapter);
                adapter.setList(imglist7);
                imgsArticle7.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intentimg = new Intent(UCircleDetailActivity.this, ImagePagerActivity.class);
                        intentimg.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                        intentimg.putExtra("image_index", position + 3);
                        startActivity(intentimg);
                    }
                });
                break;
            case 8:
                showLLImg(llParent8);
                getImgSqure(bean.getImg().get(0), img81);
                getImgSqure(bean.getImg().get(1), img82);
                getImgSqure(bean.getImg().get(2), img83);
                getImgSqure(bean.getImg().get(3), img84);
                List<String> imglist8 = new ArrayList<>();
                // The first four pictures fill img81 to img84, so the grid holds indices 4 to 7
                // and the click handler adds 4 back.
                for (int i = 4; i < bean.getImg().size(); i++) {
                    imglist8.add(bean.getImg().get(i));
                }
                adapter = new UPictureAdapter(this, 4);
                imgsArticle8.setAdapter(adapter);
                adapter.setList(imglist8);
                imgsArticle8.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intentimg = new Intent(UCircleDetailActivity.this, ImagePagerActivity.class);
                        intentimg.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                        intentimg.putExtra("image_index", position + 4);
                        startActivity(intentimg);
                    }
                });
                break;
            case 9:
                showLLImg(llParent9);
                adapter = new UPictureAdapter(this, 3);
                imgsArticle9.setAdapter(adapter);
                adapter.setList(bean.getImg());
                imgsArticle9.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intentimg = new Intent(UCircleDetailActivity.this, ImagePagerActivity.class);
                        intentimg.putExtra("image_urls", bean.getImg().toArray(new String[bean.getImg().size()]));
                        intentimg.putExtra("image_index", position);
                        startActivity(intentimg);
                    }
                });
                break;
            default:
                // llParent0 is not among the groups showLLImg hides, so this is the only place
                // that changes its visibility.
                showLLImg(llParent0);
                break;
        }
    }

    /**
     * Hides llParent1 to llParent9 and then shows ll, leaving at most one numbered group visible;
     * a later call with another group switches groups without leftovers.
     */
    private void showLLImg(LinearLayout ll) {
        llParent1.setVisibility(View.GONE);
        llParent2.setVisibility(View.GONE);
        llParent3.setVisibility(View.GONE);
        llParent4.setVisibility(View.GONE);
        llParent5.setVisibility(View.GONE);
        llParent6.setVisibility(View.GONE);
        llParent7.setVisibility(View.GONE);
        llParent8.setVisibility(View.GONE);
        llParent9.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
    }


    /**
     * Loads str as a bitmap and sets the centered square crop of it on imagev. For a 400x300
     * bitmap the offset is (400-300)/2 = 50, giving the 300x300 square that starts at x 50; for
     * 300x500 the offset is 100 along y. A square bitmap takes the second branch with offset 0 and
     * keeps the full image.
     */
    private void getImgSqure(String str, final ImageView imagev) {
        Glide.with(this).asBitmap().load(str).apply(UtilHelper.Options()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource.getWidth() > resource.getHeight()) {
                    int x = (resource.getWidth() - resource.getHeight()) / 2;
                    Bitmap bitmap = Bitmap.createBitmap(resource, x, 0,
                            resource.getHeight(), resource.getHeight());
                    imagev.setImageBitmap(bitmap);
                } else {
                    int x = (resource.getHeight() - resource.getWidth()) / 2;
                    Bitmap bitmap = Bitmap.createBitmap(resource, 0, x,
                            resource.getWidth(), resource.getWidth());
                    imagev.setImageBitmap(bitmap);
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        ZZUtil.log("你当前点击了返回键");
        // A caller waiting for result code 8989 receives isReFresh set to 0 in the result data.
        Intent intent = new Intent();
        intent.putExtra("isReFresh", 0);
        // 设置result的数据，须在finish之前
        setResult(8989, intent);
        super.onBackPressed();
    }

    /**
     * Launches the activity with the given bundle stored under the key bundle. With no id extra,
     * initView reads the ArticleBean from that bundle under articleBean, so callers must put it
     * there.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UCircleDetailActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
