/*
 * Shows a user's profile page for the userId passed in the launching intent's "bundle" extra. It
 * loads the profile details and a paged list of that user's posts through network requests. Each
 * reply comes back through onNetworkCallback and is routed by its request code. Shared state ties
 * the steps together: listall accumulates pages, page holds the next page to ask for, po holds the
 * row whose deletion is pending, and bean holds the last loaded profile for the private-message
 * button. The follow button chooses follow or unfollow from its own label, which the profile and
 * follow replies keep current.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.dialog.CustomAlertDialog;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.ui.view.FancyButton;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzkit.ZZWebImage;
import cn.elbedor.zzuser.ZZUserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.FindOutDatailedAty;
import com.valrotro.yq.activitys.me.adapter.FootMartAdapter;
import com.valrotro.yq.activitys.me.adapter.ShowDarenAdapter;
import com.valrotro.yq.activitys.me.adapter.UserHomeAihaoAdapter;
import com.valrotro.yq.activitys.me.bean.FootMarkBean;
import com.valrotro.yq.activitys.me.bean.MessageBean;
import com.valrotro.yq.activitys.me.bean.PersonaBean;
import com.valrotro.yq.activitys.ucircle.ui.UCircleDetailActivity;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.util.FastBlur;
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

import qiu.niorgai.StatusBarCompat;

/**
 * 个人中心  我的主页
 */

public class MyOtherHomeActivity extends MainActivity implements MainActivity.NetworkCallback {

    @Bind(R.id.img_user_header)
    CircleImageView imgUserHeader;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.img_sex)
    ImageView imgSex;
    @Bind(R.id.tv_add_focus)
    FancyButton tvAddFocus;
    @Bind(R.id.tv_personal_message)
    FancyButton tvPersonalMessage;
    @Bind(R.id.list_footmark)
    ListView listFootmark;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;
    @Bind(R.id.list_aihao)
    RecyclerView listAihao;
    @Bind(R.id.img_is_master)
    ImageView imgIsMaster;
    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.tv_num_fans)
    TextView tvNumFans;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.tv_num_focus)
    TextView tvNumFocus;
    @Bind(R.id.tv_user_sign)         //签名
            TextView tvUserSign;
    @Bind(R.id.list_biaoqian)
    RecyclerView listBiaoqian;

    @Bind(R.id.tv_header_bg)
    ImageView tvHeaderBg; //头部背景

    /**
     * Rows from every page loaded so far; the adapter always gets this whole list, and only a
     * pull-down refresh clears it.
     */
    List<FootMarkBean> listall = new ArrayList<>();
    /**
     * 检查用户信息
     */
    public static final int CHECK_USER_DATA = 1011;
    public static final int ADD_FOCUS = 1113;   //关注
    public static final int CANCLE_FOCUS = 1114; //取消关注
    /**
     * 6666 is used alongside these codes for the delete request without a named constant.
     */
    public static final int FOOTLIST = 1022;//查询发布U圈列表
    FootMartAdapter adapter;
    /**
     * Next page number to request. It starts at 1 and is advanced only by footListResult when a
     * non-empty page arrives.
     */
    int page = 1;

    String userId = "";
    LinearLayoutManager layoutManager, layoutManager2;

    /**
     * True when the shown profile is the logged-in user's own; FootMartAdapter receives it.
     */
    boolean isMe;

    /**
     * Last parsed profile reply; the private-message click reads its nickname and id.
     */
    PersonaBean bean;

    /**
     * setContentView must come before ButterKnife.bind so the bound views exist, and binding must
     * come before initView and setUpView, which use those views and launch the first requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orther_home);
        StatusBarCompat.translucentStatusBar(this, true);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
        setUpView();
    }

    /**
     * Routes each reply by its request code. For follow, unfollow and delete, status 0 counts as
     * success and any other status shows the server's msg. A JSONException is only printed, so the
     * screen stays unchanged.
     */
    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            case FOOTLIST:
                footListResult(responseBody);
                break;
            case CHECK_USER_DATA:
                this.dealUserData(responseBody);
                break;
            case ADD_FOCUS:
                try {
                    JSONObject object = new JSONObject(responseBody);
                    if (object.getInt("status") == 0) {
                        ZZUtil.showToast(this, "关注成功");
                        tvAddFocus.setText("已关注");
                    } else {
                        ZZUtil.showToast(this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case CANCLE_FOCUS:
                try {
                    JSONObject object = new JSONObject(responseBody);
                    if (object.getInt("status") == 0) {
                        ZZUtil.showToast(this, "取关成功");
                        tvAddFocus.setText("+关注");
                    } else {
                        ZZUtil.showToast(this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 6666:
                try {
                    JSONObject object = new JSONObject(responseBody);
                    if (object.getInt("status") == 0) {
                        // po was recorded by the delete dialog just before the request, so this
                        // removes the row the user confirmed.
                        adapter.remove(po);
                    } else {
                        ZZUtil.showToast(this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {

        // Expects the Bundle built by startActivity, carrying a "userId" string.
        userId = getIntent().getBundleExtra("bundle").getString("userId");

        // The profile counts as the user's own when its id equals the logged-in user's id.
        if (userId.equals(ZZUserHelper.read(this).getUserid())) {
            isMe = true;
        } else {
            isMe = false;
        }

        layoutManager = new LinearLayoutManager(this);
        layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both lists scroll horizontally, each with its own layout manager, because a RecyclerView
        // needs a separate manager.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listAihao.setLayoutManager(layoutManager);

        listBiaoqian.setLayoutManager(layoutManager2);
        adapter = new FootMartAdapter(this, isMe);
        listFootmark.setAdapter(adapter);
        // A delete request from a row first asks for confirmation in a dialog.
        adapter.setOnclickListener(new FootMartAdapter.OnclickListener() {
            @Override
            public void Onclick(final String id, final int position) {
                CustomAlertDialog dialog = new CustomAlertDialog(MyOtherHomeActivity.this);
                dialog.setTitle("提示");
                dialog.setMessage("删除该条U圈？").setPositive("删除", getResources().getColor(R.color.stock_yellow), new CustomAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty id sends nothing; otherwise the position is stored before the
                        // request so the 6666 reply knows which row to drop.
                        if (ZZValidator.isNotEmpty(id)) {
                            po = position;
                            deleteUCircle(id);
                        }
                    }
                }).setNegative("取消", null);
                dialog.show();
            }
        });
        listFootmark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FootMarkBean bean = (FootMarkBean) parent.getItemAtPosition(position);
                // Source 1 opens FindOutDatailedAty and source 11 opens UCircleDetailActivity,
                // each given the item's sourceid as "id". Other sources do nothing on tap.
                if (bean.getSource() == 1) {
                    startActivity(new Intent(MyOtherHomeActivity.this, FindOutDatailedAty.class).putExtra("id", bean.getSourceid()));
                } else if (bean.getSource() == 11) {
                    startActivity(new Intent(MyOtherHomeActivity.this, UCircleDetailActivity.class).putExtra("id", bean.getSourceid()));
                }
            }
        });

        // First load: the profile and page 1 are requested together, and their replies can arrive
        // in either order.
        checkUserData();
        listall.clear();
        getFootList(1);


    }

    private void setUpView() {

        //下拉刷新
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each gesture waits 1000 ms, launches its request, then clears the indicator at
                // once instead of waiting for the reply.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the list and resetting page before fetching means the reply
                        // rebuilds the list from page 1; footListResult then sets page to 2 if
                        // rows came back.
                        listall.clear();
                        page = 1;
                        getFootList(1);
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }


            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Asks for the page after the last non-empty one. For example, after pages
                        // 1 and 2 have loaded, page is 3; an empty reply leaves it at 3 for the
                        // next pull.
                        getFootList(page);
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }

        });
    }

    /**
     * Adapter position of the row awaiting a delete reply; the confirm click sets it and the 6666
     * reply reads it.
     */
    int po;

    /**
     * The reply returns under request code 6666 and is handled in onNetworkCallback.
     */
    private void deleteUCircle(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        launchRequest(this, Req.req(this).deleteUcircle(param), 6666);
    }

    /**
     * 获取数据
     */
    private void checkUserData() {

        Map<String, String> param = new HashMap<>();
        // 用户id
        param.put("tUserid", userId);
        // The reply arrives as CHECK_USER_DATA and is handled by dealUserData.
        launchRequest(this, Req.req(this).checkUserDetail(param), CHECK_USER_DATA);
    }

    /**
     * 设置数据
     */
    private void dealUserData(String data) {
        Gson gson = new Gson();
        bean = gson.fromJson(data, PersonaBean.class);
        // Status 2 shows only the default header background. Status 0 fills the whole profile, and
        // any other status leaves the screen as it was.
        if (bean.getStatus() == 2) {
            tvHeaderBg.setBackground(getResources().getDrawable(R.mipmap.icon_home_bg));
        } else if (bean.getStatus() == 0) {

            // 头部背景
            Glide.with(this)
                    .asBitmap()
                    .load(bean.getData().getPicture())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The header background is a blurred copy of the same picture used for
                            // the avatar.
                            Bitmap blurBitmap = FastBlur.doBlur(resource, 30, false);
                            tvHeaderBg.setImageBitmap(blurBitmap);
                        }
                    });
            ZZWebImage zzWebImage = new ZZWebImage(this);
            zzWebImage.display(bean.getData().getPicture(), imgUserHeader);
            tvUserName.setText(bean.getData().getNickname());
            ShowDarenAdapter showAihaoAdapter = new ShowDarenAdapter(this,bean.getData().getMaster());
            listBiaoqian.setAdapter(showAihaoAdapter);

            UserHomeAihaoAdapter aihaoAdapter = new UserHomeAihaoAdapter();
            listAihao.setAdapter(aihaoAdapter);
            ZZUtil.log("----------------------->>"+bean.getData().getHobby().size());
            aihaoAdapter.setNewData(bean.getData().getHobby());

            //性别
            if (bean.getData().getSex() == null) {
                imgSex.setVisibility(View.GONE);
            } else {
                imgSex.setVisibility(View.VISIBLE);
                if (bean.getData().getSex() == 1) {
                    imgSex.setBackground(getResources().getDrawable(R.mipmap.icon_mans));
                } else {
                    imgSex.setBackground(getResources().getDrawable(R.mipmap.icon_wumans));
                }
            }

            // Users cannot message or follow themselves, so both buttons are hidden on their own
            // profile.
            if (ZZUserHelper.read(this).getUserid().equals(bean.getData().getId())) {
                tvPersonalMessage.setVisibility(View.GONE);
                tvAddFocus.setVisibility(View.GONE);
            } else {
                tvPersonalMessage.setVisibility(View.VISIBLE);
                tvAddFocus.setVisibility(View.VISIBLE);
            }


            // Only level 3 shows the master badge. Levels 1 and 2 hide it, and any other value
            // leaves the badge as the layout set it.
            switch (bean.getData().getLvl()) {
                case 1:
                    imgIsMaster.setVisibility(View.GONE);
                    break;
                case 2:
                    imgIsMaster.setVisibility(View.GONE);
                    break;
                case 3:
                    imgIsMaster.setVisibility(View.VISIBLE);
                    break;
            }


            // Concatenating with "" passes text, because TextView.setText(int) would treat the
            // number as a resource id.
            tvNumFans.setText("" + bean.getData().getFansnum());
            tvNumFocus.setText("" + bean.getData().getConcernnum());
            // 签名
            if (ZZValidator.isNotEmpty(bean.getData().getIntroduction())) {
                tvUserSign.setText(bean.getData().getIntroduction());
            }


            ZZUtil.log("-------------------->>>>>>>>>" + bean.getData().getConcern());
            // This label is also the state that onViewClicked reads to choose between follow and
            // unfollow.
            if (bean.getData().getConcern() == 0) {
                tvAddFocus.setText("+关注");
            } else {
                tvAddFocus.setText("已关注");
            }

        }
    }


    /**
     * Parses the "rows" array into FootMarkBean items. For example, a first page of 10 rows gives
     * page 2 and a listall of 10, and a following empty page leaves both unchanged. A reply
     * without "rows" raises JSONException, which is only printed.
     */
    private void footListResult(String responseBody) {
        try {
            JSONObject object = new JSONObject(responseBody);
            Gson gson = new Gson();
            Type type = new TypeToken<List<FootMarkBean>>() {
            }.getType();
            List<FootMarkBean> list = gson.fromJson(object.getString("rows"), type);

            if (list.size() > 0) {
                page += 1;
                listall.addAll(list);
            }
            adapter.setList(listall);

            // The empty view shows only when no rows have been accumulated at all, not when one
            // later page is empty.
            if (listall.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * cid is the id of the profile being viewed; the reply is handled under ADD_FOCUS.
     */
    private void addFocus(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("cid", id);
        launchRequest(this, Req.req(this).addFocus(param), ADD_FOCUS);
    }

    private void cancleFocus(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("cid", id);
        launchRequest(this, Req.req(this).cancleFocus(param), CANCLE_FOCUS);
    }

    /**
     * The page parameter shadows the field, so callers choose which page to fetch. Each request
     * asks for 10 rows.
     */
    private void getFootList(int page) {
        Map<String, String> param = new HashMap<>();
        param.put("userid", userId);
        param.put("page", "" + page);
        param.put("rows", "10");
        launchRequest(this, Req.req(this).footList(param), FOOTLIST);
    }

    /**
     * The caller must put the target user's "userId" into bundle, which initView reads back under
     * the "bundle" key.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MyOtherHomeActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }


    /**
     * The fan labels open MeAttentionAty with 2 and the follow labels open it with 1. The follow
     * button decides by its current label: exactly "+关注" after trimming sends a follow, and any
     * other text sends an unfollow.
     */
    @OnClick({R.id.tv_fans, R.id.tv_attention, R.id.tv_num_fans, R.id.tv_num_focus, R.id.tv_add_focus, R.id.tv_personal_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fans:
            case R.id.tv_num_fans:
                MeAttentionAty.startActivity(this, 2);
                break;
            case R.id.tv_attention:
            case R.id.tv_num_focus:
                MeAttentionAty.startActivity(this, 1);
                break;
            case R.id.tv_add_focus://关注/取消关注
                if (tvAddFocus.getText().trim().equals("+关注")) {
                    addFocus(userId);//关注
                } else {
                    cancleFocus(userId);//取关
                }
                break;
            case R.id.tv_personal_message://私信
                // The message screen receives the viewed user's nickname and id, taken from the
                // last loaded profile.
                MessageBean messageBean = new MessageBean();
                messageBean.setSendername(bean.getData().getNickname());
                messageBean.setSender(bean.getData().getId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("messageBean",messageBean);
                MessageDetailActivity.startActivity(this,bundle);
                break;
        }
    }


}
