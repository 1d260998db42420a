/*
 * Shows the user's profile page, which holds counts, a round avatar with a blurred background
 * copy, balance, hobbies and an unread badge, or a login prompt when the server reports no
 * session. Each resume or unhide sends an is-login request. Its response either resets the page to
 * the logged-out view or starts two more requests, for user details and cash info;
 * onNetworkCallback routes each response by its request code. The parsed beans are kept in fields
 * that the click handling reads later. Views are usable between onCreateView and onDestroyView.
 */
package com.valrotro.yq.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.fragment.BaseFragment;
import cn.elbedor.ui.fragment.MainFragment;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.UserHomeAihaoAdapter;
import com.valrotro.yq.activitys.me.bean.CashBean;
import com.valrotro.yq.activitys.me.bean.PersonaBean;
import com.valrotro.yq.activitys.me.ui.BankCardManageActivity;
import com.valrotro.yq.activitys.me.ui.CashActivity;
import com.valrotro.yq.activitys.me.ui.MeAttentionAty;
import com.valrotro.yq.activitys.me.ui.MessageActivity;
import com.valrotro.yq.activitys.me.ui.MoreAty;
import com.valrotro.yq.activitys.me.ui.MyActiveActivity;
import com.valrotro.yq.activitys.me.ui.MyCollectionActivity;
import com.valrotro.yq.activitys.me.ui.MyOrderActivity;
import com.valrotro.yq.activitys.me.ui.MyOtherHomeActivity;
import com.valrotro.yq.activitys.me.ui.MyTalentAty;
import com.valrotro.yq.activitys.me.ui.PersonalActivity;
import com.valrotro.yq.activitys.me.ui.ResetPayPsdActivity;
import com.valrotro.yq.activitys.me.ui.TicketAty;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.util.ACache;
import com.valrotro.yq.util.FastBlur;
import com.valrotro.yq.util.StatusBarUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * bindCallback(this) in onCreateView registers this fragment as the NetworkCallback.
 * onNetworkCallback then dispatches on the request code that was passed to launchRequest.
 */
public class MeFragment extends MainFragment implements BaseFragment.NetworkCallback {

    @Bind(R.id.img_user_header)
    CircleImageView imgUserHeader;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_num_fans)
    TextView tvNumFans;
    @Bind(R.id.tv_num_focus)
    TextView tvNumFocus;
    @Bind(R.id.tv_num_score)
    TextView tvNumScore;
    @Bind(R.id.tv_user_sign)
    TextView tvUserSign;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_active)
    TextView tvActive;
    @Bind(R.id.tv_master)
    TextView tvMaster;
    @Bind(R.id.tv_foot_mark)
    TextView tvFootMark;
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.tv_set)
    TextView tvSet;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.img_sex)
    ImageView imgSex;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.ll_user_data)
    LinearLayout llUserData;
    @Bind(R.id.img_message)
    ImageView imgMessage;
    @Bind(R.id.tv_number_message)
    TextView tvNumberMessage;
    @Bind(R.id.ll_msg_num)
    FrameLayout llMsgNum;
    @Bind(R.id.ll_message)
    LinearLayout llMessage;
    @Bind(R.id.img_is_master)
    ImageView imgIsMaster;
    @Bind(R.id.list_aihao)
    RecyclerView listAihao;
    @Bind(R.id.view_master)
    View viewMaster;
    @Bind(R.id.tv_security)
    TextView tvSecurity;
    @Bind(R.id.ll_cash)
    LinearLayout llCash;
    @Bind(R.id.tv_header_bg)
    ImageView tvHeaderBg;
    @Bind(R.id.ll_ticket)
    LinearLayout llTicket;
    @Bind(R.id.tv_money_package)
    TextView tvMoneyPackage;
    /**
     * Obtained in initView. It holds the last avatar URL and its original and blurred bitmaps
     * under the keys circleHeaderUrl, circleHeader and bitmapHeader, which dealUserData compares
     * and refreshes.
     */
    private ACache aCache;

    /**
     * Every debounced listener from the binder lands here, and the switch maps the clicked id to a
     * screen. Only the ll_cash, tv_order, tv_foot_mark and tv_security cases consult
     * ZZUserHelper.isLogin first. The other cases open their screens whether or not the user is
     * logged in.
     */
    @OnClick({R.id.tv_fans, R.id.tv_attention, R.id.tv_num_focus, R.id.tv_num_fans, R.id.tv_order, R.id.tv_money_package, R.id.tv_user_sign, R.id.ll_no_login, R.id.ll_cash, R.id.ll_ticket, R.id.tv_active, R.id.tv_master,R.id.tv_foot_mark, R.id.tv_collection, R.id.tv_more, R.id.tv_set, R.id.ll_message,R.id.img_user_header,R.id.tv_security})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_user_header:
            case R.id.tv_set:
                PersonalActivity.startActivity(getActivity());
                break;
            case R.id.tv_fans:
            case R.id.tv_num_fans:
                // The fans entries pass 2 and the follow entries below pass 1 to the same
                // MeAttentionAty screen.
                MeAttentionAty.startActivity(getActivity(),2);
                break;
            case R.id.tv_attention:
            case R.id.tv_num_focus:
                MeAttentionAty.startActivity(getActivity(),1);
                break;
            case R.id.tv_user_sign:
                PersonalActivity.startActivity(getActivity());
                break;
            case R.id.ll_no_login:
                LoginAty.startActivity(getActivity());
                break;
            case R.id.ll_cash:
                //现金
                if (ZZUserHelper.isLogin(getActivity())){
                    CashActivity.startActivity(getActivity());
                }else{
                    ZZUtil.showToast(getActivity(),"当前未登录");
                }

                break;
            case R.id.ll_ticket:
                //优惠券
              startActivity(new Intent(getActivity(), TicketAty.class));
                break;
            case R.id.tv_order:
                if (ZZUserHelper.isLogin(getActivity())){
                    MyOrderActivity.startActivity(getActivity());
                } else{
                    // When logged out, this case opens LoginAty directly, while the cash,
                    // footprint and security cases only show a toast.
                    startActivity(new Intent(getActivity(),LoginAty.class));
                }

                break;
            case R.id.tv_active:
                //我的活动
                MyActiveActivity.startActivity(getActivity());
                break;
            case R.id.tv_money_package:
                BankCardManageActivity.startActivity(getActivity());
                break;
            case R.id.tv_master:
                //我的才艺
                MyTalentAty.startActivity(getActivity());
                break;
            case R.id.tv_foot_mark:
                if (ZZUserHelper.isLogin(getActivity())){
                    // bean is set only after a CHECK_USER_DATA response has been parsed, so a
                    // click before that does nothing even when logged in. The user id passed on
                    // comes from that response.
                    if (bean != null) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("userId" ,bean.getData().getId());
                        MyOtherHomeActivity.startActivity(getActivity(),bundle1);
                    }
                }else{
                    ZZUtil.showToast(getActivity(),"当前未登录");
                }

                break;
            case R.id.tv_collection:
                MyCollectionActivity.startActivity(getActivity());
                break;
            case R.id.tv_security:
                if (ZZUserHelper.isLogin(getActivity())){
                    // cashBean is filled by the IS_SET_PAY_PSD response, so until that response
                    // arrives the click is ignored. A paypwd of 0 opens ResetPayPsdActivity with
                    // 1, and any other value opens it with 0.
                    if (cashBean!=null){
                        if (cashBean.getData().getPaypwd() == 0) {
                            ResetPayPsdActivity.startActivity(getActivity(), 1);
                        } else {
                            ResetPayPsdActivity.startActivity(getActivity(), 0);
                        }
                    }
                }else{
                    ZZUtil.showToast(getActivity(),"当前未登录");
                }

                break;
            case R.id.tv_more:
                MoreAty.startActivity(getActivity());
                break;
            case R.id.ll_message:
                MessageActivity.startActivity(getActivity());
                break;
        }
    }

    /**
     * Horizontal manager for the hobby list, created in initView before any adapter is attached.
     */
    LinearLayoutManager layoutManager;

    /**
     * Request codes passed to launchRequest and matched in onNetworkCallback. IS_SET_PAY_PSD tags
     * the getUserCash request, whose response fills cashBean.
     */
    public static final int IS_LOGIN = 1010;
    public static final int CHECK_USER_DATA = 1011;
    public static final int IS_SET_PAY_PSD = 1991;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which reads listAihao. bindCallback is registered
        // before any request is sent; the first request goes out from onResume.
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);
        StatusBarUtil.transparencyBar(getActivity());
        StatusBarUtil.StatusBarLightMode(getActivity());
        bindCallback(this);
        initView();

        return view;
    }

    private void initView() {
        aCache = ACache.get(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listAihao.setLayoutManager(layoutManager);

    }
    /**
     * Refreshes the page every time the fragment returns to the foreground by re-applying the
     * status bar style and sending the is-login request. All other content is then filled from the
     * chain of responses that follows.
     */
    @Override
    public void onResume() {
        Req.req=null;
        StatusBarUtil.transparencyBar(getActivity());
        StatusBarUtil.StatusBarLightMode(getActivity());
        isLogin();
        super.onResume();
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            case IS_LOGIN:
                try {
                    JSONObject object = new JSONObject(responseBody);
                    int sta = object.getInt("status");
                    // Status 0 means a session exists: the token flag is written, the detail and
                    // cash requests are launched one after the other without waiting, and the
                    // logged-in layout is shown at once, before their responses fill it. Any other
                    // status resets the avatar, background and master badge and shows the
                    // logged-out view.
                    if (sta == 0) {
                        ZZUserHelper.writeToken(getActivity(), "已经登录");
                        checkUserData();
                        getUserCash();
                        showLoginView();
                    } else {
                        // Clearing the bitmap removes the blurred avatar image, so the default
                        // background drawable set next shows through.
                        tvHeaderBg.setImageBitmap(null);
                        tvHeaderBg.setBackground(getResources().getDrawable(R.mipmap.icon_home_bg));
                        imgIsMaster.setVisibility(View.GONE);
                        imgUserHeader.setImageResource(R.mipmap.default_header);
                        showNologinView();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case CHECK_USER_DATA:
                dealUserData(responseBody);
                break;
            case IS_SET_PAY_PSD:
                Gson gson2 = new Gson();
                // Each cash response replaces cashBean, which the tv_security click reads.
                cashBean = gson2.fromJson(responseBody,CashBean.class);
                break;
        }
    }
    /**
     * Both stay null until their first responses arrive and are not cleared when a later login
     * check fails. The click cases that read them call ZZUserHelper.isLogin first.
     */
    PersonaBean bean;
    CashBean cashBean;
    private void checkUserData() {
        Map<String, String> params = new HashMap<>();
        params.put("tUserid","");
        launchRequest(getActivity(), Req.req(getActivity()).checkUserDetail(params), CHECK_USER_DATA);
    }
    private void getUserCash(){
        launchRequest(getActivity(), Req.req(getActivity()).getUserCash(), IS_SET_PAY_PSD);
    }

    /**
     * Parses the user-detail response into bean, stores the avatar URL through ZZUserHelper and
     * then fills every profile view from the data object.
     */
    private void dealUserData(String responseBody) {
        Gson gson = new Gson();
        bean = gson.fromJson(responseBody, PersonaBean.class);
        ZZUserHelper.write(getActivity(), "avatar", bean.getData().getPicture());
        // The cast drops any fraction, so an integral of 12.9 is shown as 12.
        int score = (int)bean.getData().getIntegral();
        tvNumFans.setText(bean.getData().getFansnum()+"");
        tvNumFocus.setText(bean.getData().getConcernnum()+"");
        tvNumScore.setText(score+"");
        tvUserName.setText(bean.getData().getNickname());
        // Levels 1 and 2 hide the master badge, the tvMaster entry and view_master. Level 3 only
        // shows the badge and leaves the other two as they were. Any other level changes nothing,
        // so visibility set by an earlier response persists.
        switch (bean.getData().getLvl()){
            case 1:
                imgIsMaster.setVisibility(View.GONE);
                tvMaster.setVisibility(View.GONE);
                viewMaster.setVisibility(View.GONE);
                break;
            case 2:
                imgIsMaster.setVisibility(View.GONE);
                tvMaster.setVisibility(View.GONE);
                viewMaster.setVisibility(View.GONE);

                break;
            case 3:
                imgIsMaster.setVisibility(View.VISIBLE);
                break;
        }


        ZZUtil.log(aCache.getAsString("circleHeaderUrl")+"当前图片地址为"+bean.getData().getPicture());
        // reuse the cached avatar and blurred background when the picture URL is unchanged
        if (bean.getData().getPicture().equals(aCache.getAsString("circleHeaderUrl"))
                &&aCache.getAsBitmap("bitmapHeader")!=null
                &&aCache.getAsBitmap("circleHeader")!=null){
            imgUserHeader.setImageBitmap(aCache.getAsBitmap("circleHeader"));
            tvHeaderBg.setImageBitmap(aCache.getAsBitmap("bitmapHeader"));
        }else {
            // On a cache miss the picture is downloaded as a Bitmap. The avatar shows the
            // original, the background shows a FastBlur copy, and all three cache entries are
            // rewritten, so the next refresh with the same URL takes the cached branch.
            Glide.with(getActivity())
                    .asBitmap()
                    .load(bean.getData().getPicture()).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The download can finish after onDestroyView, when unbind has nulled these
                    // fields; returning here skips both the views and the cache update.
                    if (imgUserHeader == null || tvHeaderBg == null) {
                        return;
                    }
                    imgUserHeader.setImageBitmap(resource);
                    Bitmap blurBitmap = FastBlur.doBlur(resource,30,false);
                    aCache.put("bitmapHeader",blurBitmap);
                    aCache.put("circleHeader",resource);
                    aCache.put("circleHeaderUrl",bean.getData().getPicture());
                    tvHeaderBg.setImageBitmap(blurBitmap);
                }
            });
        }

        // A null sex hides the icon. The value 1 selects icon_mans and any other value selects
        // icon_wumans.
        if (bean.getData().getSex()==null){
            imgSex.setVisibility(View.GONE);
        }else{
            imgSex.setVisibility(View.VISIBLE);
            if (bean.getData().getSex()==1){
                imgSex.setBackground(getResources().getDrawable(R.mipmap.icon_mans));
            }else{
                imgSex.setBackground(getResources().getDrawable(R.mipmap.icon_wumans));
            }
        }


        // The balance is turned into text, parsed back as a float and shown with two decimals, so
        // 3.5 becomes 3.50. The logged-out view writes a plain 0 instead.
        float balance = Float.valueOf(bean.getData().getBalance()+"");
        tvMoney.setText(String.format("%.2f",balance)+"");
        tvUserSign.setText(bean.getData().getIntroduction());
        // A new adapter is created on every response, so the hobby list is fully replaced rather
        // than merged.
        listAihao.setAdapter(new UserHomeAihaoAdapter(R.layout.item_user_home_aihao, bean.getData().getHobby()));

        // Only a positive count shows the badge container; the count text itself is not written
        // here.
        if (bean.getData().getRecipienternum()>0){
            llMsgNum.setVisibility(View.VISIBLE);

        }else{
            llMsgNum.setVisibility(View.GONE);
        }


    }


    /**
     * Starts the refresh chain; the IS_LOGIN branch of onNetworkCallback decides what follows.
     */
    private void isLogin(){
        launchRequest(getActivity(), Req.req(getActivity()).isLogin(), IS_LOGIN);
    }

    /**
     * Writes an empty token, so the ZZUserHelper.isLogin checks in onViewClicked see the
     * logged-out state, and resets the balance text.
     */
    private void showNologinView() {
        llNoLogin.setVisibility(View.VISIBLE);
        llUserData.setVisibility(View.GONE);
        ZZUserHelper.writeToken(getActivity(), "");
        tvMoney.setText("0");
    }

    /**
     * Writes the same token value as the IS_LOGIN branch, so the click checks treat the user as
     * logged in.
     */
    private void showLoginView() {
        llUserData.setVisibility(View.VISIBLE);
        llNoLogin.setVisibility(View.GONE);
        ZZUserHelper.writeToken(getActivity(), "已经登录");

    }
    /**
     * Fragments switched with show and hide do not receive onResume, so the login check and status
     * bar style are repeated here when the fragment becomes visible; hiding it does nothing.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            Req.req=null;
            isLogin();
        }
        if (!hidden) {
            StatusBarUtil.transparencyBar(getActivity());
            StatusBarUtil.StatusBarLightMode(getActivity());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



}
