/*
 * Shows the U-circle screen: a horizontal strip of certified talents above a paged article list
 * with four tabs (latest, nearby, popular, focus). Every server call goes through launchRequest
 * with a request code, and onNetworkCallback routes each response by that code: talent data goes
 * to rzMasterListResult, like, follow and delete results edit the article saved when the request
 * was sent, and every other code goes to UCircleListResult, which adds a page to listall and
 * passes it to the adapter. page, position and the four per-tab refresh flags are shared state.
 * Tab clicks, pull-to-refresh, resume, unhide, login results and the city broadcast reset page to
 * 1 and request a replacing list, while load-more requests the next page.
 */
package com.valrotro.yq.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.dialog.CustomAlertDialog;
import cn.elbedor.ui.fragment.BaseFragment;
import cn.elbedor.ui.fragment.MainFragment;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.ui.MyOtherHomeActivity;
import com.valrotro.yq.activitys.ucircle.adapter.AirticleAdapter;
import com.valrotro.yq.activitys.ucircle.adapter.MasterAdapter;
import com.valrotro.yq.activitys.ucircle.bean.ArticleBean;
import com.valrotro.yq.activitys.ucircle.bean.MasterBean;
import com.valrotro.yq.activitys.ucircle.ui.UCircleDetailActivity;
import com.valrotro.yq.activitys.ucircle.ui.UCircleSendActivity;
import com.valrotro.yq.global.Constants;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.StatusBarUtil;
import com.valrotro.yq.view.HorizontalListView;
import com.valrotro.yq.view.MyRecyclerView;
import com.valrotro.yq.view.city.CityPickerActivity;
import com.valrotro.yq.view.img.ImagePagerActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function:我的U圈界面
 */

public class UCircleFragment extends MainFragment implements BaseFragment.NetworkCallback, AppBarLayout.OnOffsetChangedListener {
    /**
     * Request codes given to launchRequest and matched in onNetworkCallback. Codes 1025 to 1028
     * have no case of their own there, so they fall to the default branch, the article-list
     * parser.
     */
    public static final int CERIFITED_TALENT = 1004;
    public static final int ADD_ZAN = 1111;//添加赞
    public static final int CANCLE_ZAN = 1112;
    public static final int ADD_FOCUS = 1113;
    public static final int CANCLE_FOCUS = 1114;
    /**
     * Compared with the request code in onActivityResult; on a match, the returned isReFresh extra
     * decides whether the next onResume keeps the current list.
     */
    public static final int NO_RERESH = 8989;
    public static final int DELETE_U_CIRCLE = 6666;
    /**
     * Sent as rows with every list request, so each page asks for five articles.
     */
    public static final int PAGE_SIZE = 5;
    public static final int U_CICLE_LIST_TIME = 1025;
    public static final int U_CICLE_FOCUS = 1026;
    public static final int U_CICLE_RQ = 1027;
    public static final int U_CICLE_NEARINT = 1028;
    /**
     * Filled in onCreateView by ButterKnife.bind and set to null in onDestroyView; outside that
     * span these fields are null.
     */
    @Bind(R.id.tv_left_top)
    TextView tvLeftTop;
    @Bind(R.id.img_home_option)
    ImageView imgHomeOption;
    @Bind(R.id.lin_top_left)
    LinearLayout linTopLeft;
    @Bind(R.id.img_home_message)
    ImageView imgHomeMessage;
    @Bind(R.id.img_home_messages)
    ImageView imgHomeMessages;
    @Bind(R.id.img_right_top)
    RelativeLayout imgRightTop;
    @Bind(R.id.et_search)
    ImageView etSearch;
    @Bind(R.id.rel_top)
    RelativeLayout relTop;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.list_u_master)
    HorizontalListView listUMaster;
    @Bind(R.id.ll_daren)
    LinearLayout llDaren;
    @Bind(R.id.tv_most_new)
    TextView tvMostNew;
    @Bind(R.id.tv_near)
    TextView tvNear;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.ll_tab)
    LinearLayout llTab;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.list_u_circle_article)
    MyRecyclerView listUCircleArticle;
    @Bind(R.id.bt_sumbilt)
    Button btSumbilt;
    @Bind(R.id.lin_hint_login)
    LinearLayout linHintLogin;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.londing)
    View londing;
    @Bind(R.id.edit_query)
    RelativeLayout editQuery;
    /**
     * masterAdapter backs the talent strip and articleAdapter backs the article list; both are
     * created in initView.
     */
    MasterAdapter masterAdapter;
    AirticleAdapter articleAdapter;
    /**
     * Next page number to request. It is set to 1 before every replacing load and goes up by one
     * only when a response brings at least one article.
     */
    int page = 1;
    /**
     * Selected tab: 0 latest, 1 nearby, 2 popular, 3 focus. getTabList, load-more and the
     * logged-out checks all branch on it.
     */
    int position = 0;
    /**
     * Holds the articles loaded so far for the current tab; after each non-empty page the whole
     * list is handed to the adapter again.
     */
    List<ArticleBean> listall = new ArrayList<>();
    private MyBroadcastReceiverCity myBroadcastReceiverCity;
    /**
     * Limits the automatic jump to the login screen. It turns true when a status-2 response opens
     * that screen or when a login result arrives, and turns false only when the login button is
     * tapped, so repeated status-2 responses open the screen once.
     */
    private boolean isLogin;
    public static PtrClassicFrameLayout rotateHeaderListViewFrame;

    public static UCircleFragment instance = null;
    /**
     * Articles the last like, focus and delete requests were sent for.
     */
    ArticleBean zanBean, focusBean, deleteBean;
    /**
     * Last isReFresh extra from a NO_RERESH result; 0 means the next resume reloads.
     */
    int isRefresh = 0;
    /**
     * True once a list response has arrived, and set false by load-more when it sends a request,
     * so load-more sends at most one page request at a time.
     */
    boolean isRequest = false;
    /**
     * When true, the next onResume keeps the shown list instead of reloading it. It is set before
     * the image viewer opens and cleared at the end of every onResume.
     */
    boolean isShowPic = false;

    /**
     * One flag per tab. Each is set by that tab's request method to its isRefresh argument and
     * read in UCircleListResult, where any true flag clears listall before the page is added, and
     * is then reset.
     */
    boolean isTimeRefresh = false;
    boolean isNearRefresh = false;
    boolean isPeopleRefresh = false;
    boolean isFocosRefresh = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_u_circle1, container, false);
        // getStatusHight, initView and setUpView read bound views, so bind has to come first.
        ButterKnife.bind(this, rootView);
        getStatusHight();
        changeStateColocr();
        // Hands this fragment, which implements NetworkCallback, to bindCallback before any
        // request is launched; initView sends the first request.
        bindCallback(this);
        // initView creates articleAdapter, which setUpView then needs for its refresh and
        // load-more listeners.
        initView();
        setUpView();
        // The city receiver registered here is unregistered in onDestroy.
        setBraoad();
        return rootView;
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // The talent list skips the status-2 check. Every other response is parsed here once for
        // its status and again in its own branch.
        if (requestCode != CERIFITED_TALENT) {
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                // Status 2 means a login is needed: the login screen opens only while isLogin is
                // false, the message toast shows every time, and processing still goes on into the
                // switch.
                if (jsonObject.getInt("status") == 2) {
                    if (!isLogin) {
                        startActivityForResult(new Intent(getActivity(), LoginAty.class), 17);
                        isLogin = true;
                    }
                    ZZUtil.showToast(getActivity(), jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        switch (requestCode) {
            case CERIFITED_TALENT:
                rzMasterListResult(responseBody);
                break;
            case ADD_ZAN:
                try {
                    JSONObject object = new JSONObject(responseBody);
                    if (object.getInt("status") == 0) {
                        ZZUtil.showToast(getActivity(), "点赞成功");
                        // The row to update is the article saved when the request was sent, so
                        // taps on other rows or a refresh in between do not move the change. The
                        // same applies to the other zan, focus and delete cases below.
                        zanBean.setZannum(zanBean.getZannum() + 1);
                        zanBean.setIszan(1);
                        articleAdapter.notifyDataSetChanged();
                    } else {
                        ZZUtil.showToast(getActivity(), object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case CANCLE_ZAN:
                try {
                    JSONObject object = new JSONObject(responseBody);
                    if (object.getInt("status") == 0) {
                        ZZUtil.showToast(getActivity(), "取消成功");
                        // Example: zannum 5 with iszan 1 becomes 4 with iszan 0.
                        zanBean.setZannum(zanBean.getZannum() - 1);
                        zanBean.setIszan(0);
                        articleAdapter.notifyDataSetChanged();
                    } else {
                        ZZUtil.showToast(getActivity(), object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case ADD_FOCUS:
                try {
                    JSONObject object = new JSONObject(responseBody);
                    if (object.getInt("status") == 0) {
                        ZZUtil.showToast(getActivity(), "关注成功");
                        // Only the saved article's concern flag changes; other rows by the same
                        // author keep their own value until they are reloaded.
                        focusBean.setConcern(1);
                        articleAdapter.notifyDataSetChanged();
                    } else {
                        ZZUtil.showToast(getActivity(), object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case CANCLE_FOCUS:
                try {
                    JSONObject object = new JSONObject(responseBody);
                    if (object.getInt("status") == 0) {
                        ZZUtil.showToast(getActivity(), "取关成功");
                        focusBean.setConcern(0);
                        articleAdapter.notifyDataSetChanged();
                    } else {
                        ZZUtil.showToast(getActivity(), object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case DELETE_U_CIRCLE:
                try {
                    JSONObject object = new JSONObject(responseBody);
                    if (object.getInt("status") == 0) {
                        // remove matches by equals. If the list no longer holds that bean, nothing
                        // is removed, but the adapter is still redrawn.
                        articleAdapter.getData().remove(deleteBean);
                        articleAdapter.notifyDataSetChanged();
                    } else {
                        ZZUtil.showToast(getActivity(), object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // The four list request codes all land here, and the parser tells the tabs apart only
            // through the refresh flags.
            default:
                UCircleListResult(responseBody);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added here and removed in onPause, so the refresh gating follows the app bar only while
        // the fragment is resumed.
        appBar.addOnOffsetChangedListener(this);
        ZZUtil.log("当前是否刷新界面" + isShowPic);
        // Skipped when coming back from the image viewer, or after a NO_RERESH result that asked
        // to keep the list.
        if (!isShowPic) {
            page = 1;
            listall.clear();
            // Empties the shown rows before the first page of the tab is requested again.
            articleAdapter.setNewData(null);
            if (ZZUserHelper.isLogin(getActivity())) {
                getTabList();
                // The login hint is hidden only when logged in. When logged out it keeps its
                // state, except on the Focus tab, where it is shown.
                linHintLogin.setVisibility(View.GONE);
            } else {
                // Logged out on the Focus tab (position 3), no request is sent and the login hint
                // is shown. On the other tabs the tab's list is still requested.
                getTabList();
                articleAdapter.setNewData(null);
                if (position == 3) {
                    linHintLogin.setVisibility(View.VISIBLE);
                }
            }
        }
        // Cleared after use, so only the one resume right after an image view skips the reload.
        isShowPic = false;

    }


    @Override
    public void onPause() {
        super.onPause();
        appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ZZUtil.log("当前高度值为" + verticalOffset);
        // Offset 0 means the app bar is fully expanded, and only then can a pull start a refresh.
        if (verticalOffset == 0) {
            swipe.setEnabled(true);
        } else {
            swipe.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, the bound fields are null.
        ButterKnife.unbind(this);
    }

    private void initView() {
        tvMostNew.setSelected(true);
        // A stored city, if there is one, becomes the top-left label; otherwise the layout's own
        // text stays.
        if (ZZUserHelper.getResult(getActivity(), Variables.city) != null) {
            tvLeftTop.setText(ZZUserHelper.getResult(getActivity(), Variables.city));
        }
        masterAdapter = new MasterAdapter(getActivity());
        listUMaster.setAdapter(masterAdapter);
        // The talent request goes out as soon as the strip has an adapter; its response fills the
        // strip or hides it.
        getCerifitedTalentList();
        //资深达人点击事件
        listUMaster.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ZZUserHelper.isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    // position here is the index of the tapped strip item and hides the tab field
                    // of the same name.
                    bundle.putString("userId", masterAdapter.getList().get(position).getId());
                    MyOtherHomeActivity.startActivity(getActivity(), bundle);
                } else {
                    ZZUtil.showToast(getActivity(), "当前未登录");
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listUCircleArticle.setLayoutManager(layoutManager);
        articleAdapter = new AirticleAdapter(getActivity());
        listUCircleArticle.setAdapter(articleAdapter);
        listUCircleArticle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent) {
                super.onDraw(c, parent);
                // Fills the list's canvas with grey before the rows are drawn, so the gaps between
                // items show as grey.
                c.drawColor(getResources().getColor(R.color.bg_grey));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // Adds 10 pixels above and below each item, so two neighbouring items are 20
                // pixels apart. RecyclerView's default methods call these older overloads.
                outRect.set(0, 10, 0, 10);
            }
        });
        //文章item点击事件
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // ArticleBean must implement Serializable for this cast and for the bundle.
                bundle.putSerializable("articleBean", (Serializable) articleAdapter.getData().get(position));
                UCircleDetailActivity.startActivity(getActivity(), bundle);
            }
        });
        //文章子控件点击事件
        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.img_user_header:
                        if (ZZUserHelper.isLogin(getActivity())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", articleAdapter.getData().get(position).getUserid());
                            MyOtherHomeActivity.startActivity(getActivity(), bundle);
                        } else {
                            ZZUtil.showToast(getActivity(), "当前未登录");
                        }
                        break;
                    case R.id.tv_num_likes:
                        // The bean is saved before the request so the response edits this article.
                        // iszan 0 means not yet liked, so the tap adds a like; otherwise it
                        // removes one.
                        zanBean = articleAdapter.getData().get(position);
                        if (articleAdapter.getData().get(position).getIszan() == 0) {
                            addZan(articleAdapter.getData().get(position).getId());
                        } else {
                            cancleZan(articleAdapter.getData().get(position).getId());
                        }
                        break;
                    case R.id.img_delete:
                        CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
                        dialog.setTitle("提示");
                        dialog.setMessage("删除该条U圈？").setPositive("删除", getResources().getColor(R.color.stock_yellow), new CustomAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only an article with a non-empty id is deleted; otherwise
                                // nothing is sent.
                                if (ZZValidator.isNotEmpty(articleAdapter.getData().get(position).getId())) {
                                    deleteBean = articleAdapter.getData().get(position);
                                    deleteUCircle(articleAdapter.getData().get(position).getId());
                                }
                            }
                        }).setNegative("取消", null);
                        dialog.show();
                        break;
                    // Each image id opens the viewer on the article's full image list, starting at
                    // that view's slot: ids ending in _1 start at 0, _2 at 1, _3 at 2, and img_8_4
                    // at 3. Setting isShowPic stops the next onResume from reloading the list.
                    case R.id.img_1:
                        isShowPic = true;
                        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                        // toArray with an array of exactly the right size fills and returns that
                        // array, giving the String[] extra.
                        intent.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent.putExtra("image_index", 0);
                        startActivity(intent);
                        break;
                    case R.id.img_3_1:
                        isShowPic = true;
                        Intent intent31 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent31.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent31.putExtra("image_index", 0);
                        startActivity(intent31);
                        break;
                    case R.id.img_3_2:
                        isShowPic = true;
                        Intent intent32 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent32.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent32.putExtra("image_index", 1);
                        startActivity(intent32);
                        break;
                    case R.id.img_3_3:
                        isShowPic = true;
                        Intent intent33 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent33.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent33.putExtra("image_index", 2);
                        startActivity(intent33);
                        break;
                    case R.id.img_5_1:
                        isShowPic = true;
                        Intent intent51 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent51.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent51.putExtra("image_index", 0);
                        startActivity(intent51);
                        break;
                    case R.id.img_6_1:
                        isShowPic = true;
                        Intent intent61 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent61.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent61.putExtra("image_index", 0);
                        startActivity(intent61);
                        break;
                    case R.id.img_6_2:
                        isShowPic = true;
                        Intent intent62 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent62.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent62.putExtra("image_index", 1);
                        startActivity(intent62);
                        break;
                    case R.id.img_6_3:
                        isShowPic = true;
                        Intent intent63 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent63.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent63.putExtra("image_index", 2);
                        startActivity(intent63);
                        break;
                    case R.id.img_7_1:
                        isShowPic = true;
                        Intent intent71 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent71.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent71.putExtra("image_index", 0);
                        startActivity(intent71);
                        break;
                    case R.id.img_7_2:
                        isShowPic = true;
                        Intent intent72 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent72.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent72.putExtra("image_index", 1);
                        startActivity(intent72);
                        break;
                    case R.id.img_7_3:
                        isShowPic = true;
                        Intent intent73 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent73.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent73.putExtra("image_index", 2);
                        startActivity(intent73);
                        break;
                    case R.id.img_8_1:
                        isShowPic = true;
                        Intent intent81 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent81.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent81.putExtra("image_index", 0);
                        startActivity(intent81);
                        break;
                    case R.id.img_8_2:
                        isShowPic = true;
                        Intent intent82 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent82.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent82.putExtra("image_index", 1);
                        startActivity(intent82);
                        break;
                    case R.id.img_8_3:
                        isShowPic = true;
                        Intent intent83 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent83.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent83.putExtra("image_index", 2);
                        startActivity(intent83);
                        break;
                    case R.id.img_8_4:
                        isShowPic = true;
                        Intent intent84 = new Intent(getActivity(), ImagePagerActivity.class);
                        intent84.putExtra("image_urls", articleAdapter.getData().get(position).getImg().toArray(new String[articleAdapter.getData().get(position).getImg().size()]));
                        intent84.putExtra("image_index", 3);
                        startActivity(intent84);
                        break;

                    // Opens the same detail screen as tapping the row itself.
                    case R.id.tv_pl:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("articleBean", (Serializable) articleAdapter.getData().get(position));
                        UCircleDetailActivity.startActivity(getActivity(), bundle);
                        break;
                    // Following uses the author's user id, while liking and deleting use the
                    // article id.
                    case R.id.img_focus://关注
                        focusBean = articleAdapter.getData().get(position);
                        if (articleAdapter.getData().get(position).getConcern() == 0) {
                            addFocus(articleAdapter.getData().get(position).getUserid());
                        } else {
                            cancleFocus(articleAdapter.getData().get(position).getUserid());
                        }
                        break;
                    default:
                        // Any other child view clears isShowPic, so the next resume reloads.
                        isShowPic = false;
                        break;
                }
            }
        });
        articleAdapter.setItemClickListener(new AirticleAdapter.ItemClickListener() {
            @Override
            public void itemClick(List<String> list, int p) {
                // The adapter supplies the image list and the tapped index p; the viewer opens at
                // p and the next resume keeps the list.
                isShowPic = true;
                Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                intent.putExtra("image_urls", list.toArray(new String[list.size()]));
                intent.putExtra("image_index", p);
                startActivity(intent);
            }
        });

    }

    //点赞接口
    private void addZan(String id) {
        Map<String, String> map = new HashMap<>();
        // sourceid is the article id; the answer comes back under ADD_ZAN, and under CANCLE_ZAN
        // for the cancel below.
        map.put("sourceid", id);
        launchRequest(getActivity(), Req.req(getActivity()).addZan(map), ADD_ZAN);
    }

    //取消点赞接口
    private void cancleZan(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("sourceid", id);
        launchRequest(getActivity(), Req.req(getActivity()).cancleZan(map), CANCLE_ZAN);
    }

    //关注接口
    private void addFocus(String id) {
        Map<String, String> map = new HashMap<>();
        // cid carries the author's user id for both follow and unfollow.
        map.put("cid", id);
        launchRequest(getActivity(), Req.req(getActivity()).addFocus(map), ADD_FOCUS);
    }

    //取关接口
    private void cancleFocus(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("cid", id);
        launchRequest(getActivity(), Req.req(getActivity()).cancleFocus(map), CANCLE_FOCUS);
    }

    // Asks for page `page` of the tab shown, replacing the list. The Focus tab needs a login.
    private void getTabList() {
        switch (position) {
            case 0:
                getUCircleTimeList(true);
                break;
            case 1:
                getUCircleNearList(true);
                break;
            case 2:
                getUCircleRQList(true);
                break;
            case 3:
                // Logged out on Focus, nothing is sent and no response arrives, so the list stays
                // as the caller left it.
                if (ZZUserHelper.isLogin(getActivity()))
                    getUCircleFocusList(true);
                break;
        }
    }

    private void setUpView() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page goes back to 1, and getTabList asks with true, so its
                // response replaces the list. The spinner is stopped right after the requests are
                // launched.
                swipe.setRefreshing(true);
                ZZUtil.log("即时是否能刷新" + swipe.isRefreshing());
                page = 1;
                // Both the tab's list and the talent strip are reloaded.
                getTabList();
                getCerifitedTalentList();
                swipe.setRefreshing(false);
            }
        });
        articleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is turned off while a page loads; it is turned back on below only when
                // no request went out in this call.
                swipe.setEnabled(false);
                switch (position) {
                    case 0:
                        // isRequest true means the previous list response has arrived. Clearing it
                        // before sending stops a second load-more from asking for the same page
                        // again.
                        if (isRequest) {
                            isRequest = false;
                            getUCircleTimeList(false);
                        }
                        break;
                    case 1:
                        if (isRequest) {
                            isRequest = false;
                            getUCircleNearList(false);
                        }
                        break;
                    case 2:
                        if (isRequest) {
                            isRequest = false;
                            getUCircleRQList(false);
                        }
                        break;
                    case 3:
                        // Logged out on Focus, nothing is sent and isRequest keeps its value.
                        if (ZZUserHelper.isLogin(getActivity()))
                            if (isRequest) {
                                isRequest = false;
                                getUCircleFocusList(false);
                            }
                        break;
                }
                // isRequest is still true here only if no request was sent in this call; then the
                // load-more state is closed and refresh turned back on at once. When a request
                // went out, this block is skipped.
                if (isRequest) {
                    articleAdapter.loadMoreComplete();
                    swipe.setEnabled(true);
                }
            }
        }, listUCircleArticle);

    }


    private void changeStateColocr() {
        // Called on create, on unhide and on every activity result, so the colour is set again
        // each time the screen comes back.
        StatusBarUtil.setStatusBarColor(getActivity(), R.color.stock_yellow);
    }

    private void getCerifitedTalentList() {
        launchRequest(getActivity(), Req.req(getActivity()).getCertifiedTalent(), CERIFITED_TALENT);
    }

    /**
     * Sends the stored longitude and latitude, the current page and PAGE_SIZE. page is not changed
     * here but by the response handler. Example: after two non-empty pages page is 3, so the next
     * load-more asks for page 3.
     */
    private void getUCircleTimeList(boolean isRefresh) {
        isTimeRefresh = isRefresh;
        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", ZZUserHelper.getResult(getActivity(), Variables.longitude));
        ZZUtil.log("当前请求page" + page);
        map.put("page", "" + page);
        map.put("latitude", ZZUserHelper.getResult(getActivity(), Variables.latitude));
        map.put("rows", PAGE_SIZE + "");
        launchRequest(getActivity(), Req.req(getActivity()).getCircleTimeList(map), U_CICLE_LIST_TIME);
    }

    /**
     * Same parameters as the latest list; only the endpoint, the flag it sets and the request code
     * differ.
     */
    private void getUCircleFocusList(boolean isRefresh) {
        isFocosRefresh = isRefresh;
        Map<String, String> map = new HashMap<>();
        map.put("longitude", ZZUserHelper.getResult(getActivity(), Variables.longitude));
        map.put("page", "" + page);
        map.put("latitude", ZZUserHelper.getResult(getActivity(), Variables.latitude));
        map.put("rows", PAGE_SIZE + "");
        launchRequest(getActivity(), Req.req(getActivity()).getCircleFocusList(map), U_CICLE_FOCUS);
    }

    /**
     * Request for the popular tab (position 2); same parameters and shape as the methods around
     * it.
     */
    private void getUCircleRQList(boolean isRefresh) {
        isPeopleRefresh = isRefresh;
        Map<String, String> map = new HashMap<>();
        map.put("longitude", ZZUserHelper.getResult(getActivity(), Variables.longitude));
        map.put("page", "" + page);
        map.put("latitude", ZZUserHelper.getResult(getActivity(), Variables.latitude));
        map.put("rows", PAGE_SIZE + "");
        launchRequest(getActivity(), Req.req(getActivity()).getCircleRQList(map), U_CICLE_RQ);
    }

    /**
     * Request for the nearby tab (position 1); same parameters and shape as the methods around it.
     */
    private void getUCircleNearList(boolean isRefresh) {
        isNearRefresh = isRefresh;
        Map<String, String> map = new HashMap<>();
        map.put("longitude", ZZUserHelper.getResult(getActivity(), Variables.longitude));
        map.put("page", "" + page);
        map.put("latitude", ZZUserHelper.getResult(getActivity(), Variables.latitude));
        map.put("rows", PAGE_SIZE + "");
        launchRequest(getActivity(), Req.req(getActivity()).getCircleNearList(map), U_CICLE_NEARINT);
    }

    private void deleteUCircle(String id) {
        Map<String, String> map = new HashMap<>();
        // The article id goes under id; the result comes back as DELETE_U_CIRCLE and removes
        // deleteBean.
        map.put("id", id);
        launchRequest(getActivity(), Req.req(getActivity()).deleteUcircle(map), DELETE_U_CIRCLE);
    }

    @OnClick({R.id.tv_left_top, R.id.tv_most_new, R.id.tv_near, R.id.tv_people, R.id.tv_focus, R.id.bt_sumbilt, R.id.img_right_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sumbilt:
                // Clearing isLogin lets a later status-2 response open the login screen again.
                isLogin = false;
                startActivityForResult(new Intent(getActivity(), LoginAty.class), 17);
                break;
            case R.id.tv_left_top:
                // The picked city comes back in onActivityResult under REQUEST_CODE_PICK_CITY.
                startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), Constants.REQUEST_CODE_PICK_CITY);
                break;
            case R.id.tv_near://附近
                // Each tab switch shows the list, resets page to 1, stores the tab in position,
                // clears listall and the adapter, then asks for the first page with refresh true.
                listUCircleArticle.setVisibility(View.VISIBLE);
                linHintLogin.setVisibility(View.GONE);
                page = 1;
                position = 1;
                listall.clear();
                articleAdapter.setNewData(null);
                getUCircleNearList(true);
                showButton(tvNear);
                break;
            case R.id.img_right_top:
                UCircleSendActivity.startActivity(getActivity());
                break;
            case R.id.tv_most_new://最新
                ZZUtil.log("当前是否能刷新" + swipe.isRefreshing());
                listUCircleArticle.setVisibility(View.VISIBLE);
                page = 1;
                position = 0;
                articleAdapter.setNewData(null);
                listall.clear();
                getUCircleTimeList(true);
                showButton(tvMostNew);
                linHintLogin.setVisibility(View.GONE);
                break;
            case R.id.tv_people://人气
                listUCircleArticle.setVisibility(View.VISIBLE);
                linHintLogin.setVisibility(View.GONE);
                articleAdapter.setNewData(null);
                page = 1;
                position = 2;
                listall.clear();
                getUCircleRQList(true);
                showButton(tvPeople);
                break;
            case R.id.tv_focus://关注
                // The tab is marked and position set even when logged out, so onResume and
                // load-more treat it as the Focus tab. In that case the list is hidden and the
                // login hint shown, and nothing is requested.
                showButton(tvFocus);
                position = 3;
                articleAdapter.setNewData(null);
                if (ZZUserHelper.isLogin(getActivity())) {
                    listUCircleArticle.setVisibility(View.VISIBLE);
                    linHintLogin.setVisibility(View.GONE);
                    page = 1;
                    listall.clear();
                    getUCircleFocusList(true);
                } else {
                    articleAdapter.setNewData(null);
                    listUCircleArticle.setVisibility(View.GONE);
                    linHintLogin.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void showButton(TextView textView) {
        // Clears all four tabs first, so after this exactly the given tab is selected.
        tvMostNew.setSelected(false);
        tvFocus.setSelected(false);
        tvNear.setSelected(false);
        tvPeople.setSelected(false);
        textView.setSelected(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible always goes back to the latest tab on page 1 and reloads both talents
        // and articles, whatever tab was selected before; becoming hidden does nothing.
        if (!hidden) {
            changeStateColocr();
            page = 1;
            position = 0;
            listall.clear();
            showButton(tvMostNew);
            listUCircleArticle.setVisibility(View.VISIBLE);
            linHintLogin.setVisibility(View.GONE);
            articleAdapter.setNewData(null);
            getCerifitedTalentList();
            getUCircleTimeList(true);
        }
    }

    /**
     * 处理达人列表数据
     */
    private void rzMasterListResult(String responseBody) {
        try {
            JSONObject object = new JSONObject(responseBody);
            Gson gson = new Gson();
            Type type = new TypeToken<List<MasterBean>>() {
            }.getType();
            // data is parsed as a list of MasterBean. A JSONException, for example from a missing
            // data key, is caught and leaves the strip as it was.
            List<MasterBean> masterBeenList = gson.fromJson(object.getString("data"), type);
            // A null or empty list hides the talent section; otherwise the section is shown and
            // the adapter gets the new list.
            if (ZZValidator.isEmpty(masterBeenList) || masterBeenList.size() <= 0) {
                llDaren.setVisibility(View.GONE);
            } else {
                llDaren.setVisibility(View.VISIBLE);
                masterAdapter.setList(masterBeenList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析文章列表数据
     */
    private void UCircleListResult(String responseBody) {
        // Any true refresh flag clears listall before this page is added, and each flag is reset;
        // with all flags false the page is appended. Example: a tab click sends true, so page 1
        // replaces the list, and a later load-more sends false, so page 2 goes after it.
        if (isTimeRefresh) {
            listall.clear();
            isTimeRefresh = false;
        }
        if (isNearRefresh) {
            listall.clear();
            isNearRefresh = false;
        }
        if (isPeopleRefresh) {
            listall.clear();
            isPeopleRefresh = false;
        }
        if (isFocosRefresh) {
            listall.clear();
            isFocosRefresh = false;
        }
        // Set before parsing, so an error status or a parse failure still lets the next load-more
        // send a request.
        isRequest = true;
        try {
            JSONObject object = new JSONObject(responseBody);
            if (object.getInt("status") == 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ArticleBean>>() {
                }.getType();
                // The articles are read from the rows key, not from data.
                List<ArticleBean> articles = gson.fromJson(object.getString("rows"), type);
                ZZUtil.log("数据list" + articles.size());
                // A non-empty page moves page on and redraws the full list. Example: page 1 with 5
                // articles leaves page at 2 and listall with 5 items; an empty page leaves page
                // unchanged and marks the end of loading.
                if (articles.size() > 0) {
                    page++;
                    listall.addAll(articles);
                    ZZUtil.log("6666666666666666666666666" + listall.size());
                    londing.setVisibility(View.GONE);
                    articleAdapter.setNewData(listall);
                } else {
                    ZZUtil.log("77777777777777777777777");
                    articleAdapter.loadMoreEnd();
                }
                // With nothing loaded, the empty layout is shown, except when logged out on Focus,
                // where the login hint stands in its place.
                if (listall.size() == 0) {
                    if (!ZZUserHelper.isLogin(getActivity()) && position == 3) {
                        ZZUtil.log("未登录并且是关注不显示空view");
                    } else {
                        articleAdapter.setNewData(null);
                        articleAdapter.setEmptyView(R.layout.layout_empty);
                    }
                }
            } else {
                // The flags were already reset above, so on a refresh listall may have been
                // cleared even though no page was added.
                ZZUtil.showToast(getActivity(), object.getString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        changeStateColocr();
        // This checks the result code, not the request code. Any screen finishing with it is
        // treated as a login result. When the result extra equals result_finish, the list is
        // hidden; otherwise everything reloads on the Latest tab.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin = true;
            // data must be non-null in this branch. The constant is compared first, so a missing
            // extra counts as the refresh case.
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                listUCircleArticle.setVisibility(View.GONE);
            } else {
                ZZUtil.log("刷新");
                page = 1;
                position = 0;
                linHintLogin.setVisibility(View.GONE);
                listall.clear();
                getCerifitedTalentList();
                listUCircleArticle.setVisibility(View.VISIBLE);
                getUCircleTimeList(true);
                showButton(tvMostNew);
            }
        }
        if (requestCode == NO_RERESH) {
            // data must also be present for this request code. isReFresh 0 lets the next resume
            // reload, and any other value keeps the list.
            isRefresh = data.getIntExtra("isReFresh", 0);
            if (isRefresh == 0) isShowPic = false;
            else isShowPic = true;
        }
        //城市选择结果
        if (requestCode == Constants.REQUEST_CODE_PICK_CITY && resultCode == Activity.RESULT_OK && data != null) {
            // The picked city is stored before the broadcast goes out, so receivers that read
            // Variables.city get the new value.
            String city = data.getStringExtra("picked_city");
            tvLeftTop.setText(city);
            ZZUserHelper.write(getActivity(), Variables.city, city);
            Logg.e(ZZUserHelper.getResult(getActivity(), Variables.city));
            // This fragment's own receiver also gets this broadcast and reloads page 1 of the
            // latest list.
            Intent intent = new Intent();
            intent.setAction(Variables.broadcast_city);
            getActivity().sendBroadcast(intent);
        }
    }

    private void setBraoad() {
        // 注册广播监听器
        // 创建BroadcastReceiver对象
        myBroadcastReceiverCity = new MyBroadcastReceiverCity();
        // 设置接收广播的类型
        IntentFilter intentFilter = new IntentFilter();
        // The receiver is registered on the host activity and is removed in onDestroy through that
        // same activity.
        intentFilter.addAction(Variables.broadcast_city);
        // 调用Context的registerReceiver()方法进行动态注册
        getActivity().registerReceiver(myBroadcastReceiverCity, intentFilter);
    }

    @Override
    public void onDestroy() {
        // getActivity() must still return the host here for the unregister call to reach the
        // receiver registered in setBraoad.
        super.onDestroy();
        // 注销广播
        getActivity().unregisterReceiver(myBroadcastReceiverCity);

    }

    /**
     * 获取状态栏高度-方法3
     */
    private int getStatusHight() {
        int statusHeight3 = -1;
        try {
            // Reads the platform's internal status_bar_height dimension id by reflection; any
            // failure is caught and leaves -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight3 = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logg.e("ZhaoK状态栏-方法3:" + statusHeight3);
        // New LinearLayout params replace relTop's own, so its parent must accept
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height found becomes relTop's top margin, so the title bar sits below the status
        // bar. If the lookup failed, a fixed 72 is used instead.
        if (-1 != statusHeight3) {
            param.setMargins(0, statusHeight3, 0, 0);
            relTop.setLayoutParams(param);
        } else {
            param.setMargins(0, 72, 0, 0);
            relTop.setLayoutParams(param);
        }
        return statusHeight3;
    }

    /**
     * 城市变更广播接收器
     */
    public class MyBroadcastReceiverCity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on the city action. It reads the stored city again, clears listall and
            // reloads page 1 of the latest list without changing position, the selected tab or the
            // adapter's rows first.
            if (Variables.broadcast_city.equals(intent.getAction())) {
                Logg.e("城市更新U");
                tvLeftTop.setText(ZZUserHelper.getResult(getActivity(), Variables.city));
                page = 1;
                listall.clear();
                getUCircleTimeList(true);
            }
        }
    }
}
