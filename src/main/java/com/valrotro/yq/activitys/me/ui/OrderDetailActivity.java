/*
 * Shows one order's details. initView reads an OrderBean from the launching intent and asks the
 * server for the order's detail, passing the order id, shop id, longitude and latitude. The reply
 * arrives in onNetworkCallback, which parses it into OrderDetailBean and fills the views. A status
 * of 2 sends the user to the login screen once, guarded by isLogin, and onActivityResult then
 * either closes this screen or repeats the query. A tap on the review row opens the review screen
 * only for orders with status 2, and the call icon opens the dialer with the shop phone from the
 * last successful reply.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import cn.elbedor.zzuser.ZZUserHelper;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.bean.OrderBean;
import com.valrotro.yq.activitys.me.bean.OrderDetailBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.util.UtilHelper;
import com.valrotro.yq.view.RatingBar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends MainActivity implements MainActivity.NetworkCallback {

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.img_header)
    CircleImageView imgHeader;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_condition)
    TextView tvShopCondition;
    @Bind(R.id.ll_shop)
    LinearLayout llShop;
    @Bind(R.id.star_pf)
    RatingBar starPf;
    @Bind(R.id.ll_go_to_pj)
    LinearLayout llGoToPj;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.img_call)
    ImageView imgCall;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_buy_name)
    TextView tvBuyName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_pay_style)
    TextView tvPayStyle;
    @Bind(R.id.tv_all_money)
    TextView tvAllMoney;
    @Bind(R.id.tv_youhui)
    TextView tvYouhui;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    /**
     * Set once in initView from the intent; queryOrderDetail and the review click both read it, so
     * it must be non-null before either runs.
     */
    OrderBean bean;
    /**
     * Stays null until a status-0 reply stores the shop phone.
     */
    String phoneNumber;

    public static final int QUERY_ORDER_DETAIL=1121;

    @Override
    public void onNetworkCallback(String result, int requestCode) {
        switch (requestCode) {
            case QUERY_ORDER_DETAIL:
                Gson gson = new Gson();
                OrderDetailBean detailBean;
                // Gson returns null for a null or empty reply and throws on malformed JSON; in
                // both cases the views stay unchanged and nothing is shown.
                try {
                    detailBean = gson.fromJson(result, OrderDetailBean.class);
                } catch (JsonParseException e) {
                    detailBean = null;
                }
                if (detailBean == null) {
                    break;
                }
                if (detailBean.getStatus() == 0) {
                    Glide.with(this).load(detailBean.getData().getImg()).apply(UtilHelper.OptionHeader()).into(imgHeader);
                    tvShopName.setText(detailBean.getData().getTitle());
                    tvShopCondition.setText(detailBean.getData().getInfo());
                    if (!TextUtils.isEmpty(detailBean.getData().getAvgscore() + "")) {
                        NumberFormat df = new DecimalFormat("#");
                        // Rounds the score to a whole number with the "#" pattern, then halves it.
                        // For example, an average of 7.6 formats as "8", parses to 8.0 and sets
                        // 4.0 stars.
                        starPf.setStar(Float.parseFloat(df.format(detailBean.getData().getAvgscore())) / 2);
                    }
                    tvAddress.setText(detailBean.getData().getAddress());
                    tvOrderNumber.setText(detailBean.getData().getId());
                    tvBuyName.setText(detailBean.getData().getUserphone());
                    phoneNumber = detailBean.getData().getPhone();
                    tvTime.setText(ZZDate.getDate(detailBean.getData().getCreatetime()));
                    // The quantity is always shown as 1; the reply is not consulted for it.
                    tvNum.setText("1");
                    // Only pay types 1, 2 and 3 have labels; any other value leaves the label with
                    // its previous text.
                    switch (detailBean.getData().getPaytype()) {
                        case 1:
                            tvPayStyle.setText("支付宝");
                            break;
                        case 2:
                            tvPayStyle.setText("微信支付");
                            break;
                        case 3:
                            tvPayStyle.setText("余额支付");
                            break;
                    }
                    // Appending "" turns each amount into a String, so setText shows it as text;
                    // given an int, setText(int) would instead look up a string resource.
                    tvAllMoney.setText(detailBean.getData().getMoney() + "");
                    tvYouhui.setText(detailBean.getData().getDiscount() + "");
                    tvPayMoney.setText(detailBean.getData().getRealmoney() + "");
                } else if (detailBean.getStatus() == 2) {
                    // Not logged in: open the login screen only once until it returns
                    if (!isLogin) {
                        // The login screen's answer is recognised in onActivityResult by
                        // LoginAty.IS_FINISH_ACTIVITY, not by this request code.
                        startActivityForResult(new Intent(this, LoginAty.class), 17);
                        isLogin = true;
                    }
                } else {
                    // Any status other than 0 or 2 just shows the server's msg.
                    ZZUtil.showToast(OrderDetailActivity.this, detailBean.getMsg());
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before initView, which writes to the bound views, and the callback
        // must be registered before initView launches the first request.
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("订单详情");
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first. The icon then sits to the left of the right-hand title text.
        Drawable drawable = getResources().getDrawable(R.mipmap.bt_merchant_share);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textTitleTopRight.setCompoundDrawables(drawable, null, null, null);
        // The activity must be started with a bundle extra named "bundle" that holds a
        // serializable OrderBean under "orderBean", as startActivity(Context, Bundle) supplies.
        // Without it, this line or the query that follows throws.
        bean = (OrderBean) getIntent().getBundleExtra("bundle").getSerializable("orderBean");
        queryOrderDetail();
    }

    private void queryOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("shopid", bean.getShopid());
        // Longitude and latitude are read with ZZUserHelper.getResult under the Variables keys and
        // sent as strings.
        map.put("longitude", ZZUserHelper.getResult(this, Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(this, Variables.latitude));
        launchRequest(this, Req.req(this).queryOrderDetail(map), QUERY_ORDER_DETAIL);
    }

    @OnClick({R.id.ll_go_to_pj, R.id.img_call, R.id.ll_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_to_pj:
                // The review is gated by status 2 on the order passed in, not on the detail reply;
                // the same bean is handed on to PJActivity under "orderBean".
                if (bean.getStatus()==2){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderBean", bean);
                    PJActivity.startActivity(this, bundle);
                }else{
                    ZZUtil.showToast(this,"请在支付后评价商品");
                }
                break;
            case R.id.ll_shop:
                break;
            case R.id.img_call:
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // confirms the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * The caller's bundle must hold the OrderBean under "orderBean"; initView reads it back.
     */
    public static void startActivity(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
    }
    /**
     * True while a login screen launched from a status-2 reply is open. Only onActivityResult
     * clears it, and only for the LoginAty.IS_FINISH_ACTIVITY result code.
     */
    private boolean isLogin;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any login result counts as the login return. result_finish closes this screen,
        // and anything else reloads the order.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin = false;
            // equals is called on the constant, so a missing result extra falls to the reload
            // branch; data itself must be non-null for this result code.
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                finish();
            } else {
                queryOrderDetail();
                ZZUtil.log("刷新");
            }

        }
    }
}
