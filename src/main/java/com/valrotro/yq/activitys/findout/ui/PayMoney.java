/*
 * Takes a payment from the user to one shop. The typed amount, or one loaded for an existing
 * order, goes to the server to pick a coupon and show the payable sum. Submit then routes by
 * payType to a zfb or Wx server request, or to a password popup for a balance payment. Each
 * request is launched with a request code, and every reply comes back through onNetworkCallback,
 * which parses a JSON body by its status: 0 success, 2 opens login once, other values show msg.
 * Payid, Codeid and oid are shared across these handlers and shape every payment request.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.bean.FindoutMerchantBean;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.bean.TicketBean;
import com.valrotro.yq.activitys.me.ui.RechargingActivity;
import com.valrotro.yq.activitys.me.ui.ResetPayPsdActivity;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.interfaces.OnPasswordInputFinish;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.view.PasswordView;
import com.githang.statusbar.StatusBarCompat;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.switfpass.pay.utils.MD5;
import com.switfpass.pay.utils.SignUtils;
import com.switfpass.pay.utils.Util;
import com.switfpass.pay.utils.XmlUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMoney extends MainActivity implements MainActivity.NetworkCallback, PasswordView.OnItemClickListener, IWXAPIEventHandler {
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.img_zfb)
    ImageView imgZfb;
    @Bind(R.id.img_select_zfb)
    ImageView imgSelectZfb;
    @Bind(R.id.rel_zfb)
    RelativeLayout relZfb;
    @Bind(R.id.img_wx)
    ImageView imgWx;
    @Bind(R.id.img_select_wx)
    ImageView imgSelectWx;
    @Bind(R.id.rel_wx)
    RelativeLayout relWx;
    @Bind(R.id.img_jd)
    ImageView imgJd;
    @Bind(R.id.img_select_jd)
    ImageView imgSelectJd;
    @Bind(R.id.rel_jd)
    RelativeLayout relJd;
    @Bind(R.id.hint_down)
    TextView hintDown;
    @Bind(R.id.img_yl)
    ImageView imgYl;
    @Bind(R.id.img_select_yl)
    ImageView imgSelectYl;
    @Bind(R.id.rel_yl)
    RelativeLayout relYl;
    @Bind(R.id.img_ye)
    ImageView imgYe;
    @Bind(R.id.img_select_ye)
    ImageView imgSelectYe;
    @Bind(R.id.rel_ye)
    RelativeLayout relYe;
    @Bind(R.id.bt_sumbilt)
    Button btSumbilt;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_momey)
    TextView tvMomey;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_money_b)
    TextView tvMoneyB;
    @Bind(R.id.lin_down)
    LinearLayout linDown;
    @Bind(R.id.lin_coupon)
    LinearLayout linCoupon;

    /**
     * Request codes that onNetworkCallback switches on. 17 is also passed to
     * startActivityForResult for the login screen, and onActivityResult treats
     * LoginAty.IS_FINISH_ACTIVITY as the login screen returning.
     */
    private static final int LIST_BY_DEFAULT = 17;
    private static final int GET_MONEY = 18;
    /**
     * GET_COUPON is also the request code given to PayCouponAty. onActivityResult compares
     * GET_COUPON and GET_COUPON_NONE against the result code, not the request code, so the coupon
     * screen is expected to return one of them as its result code.
     */
    public static final int GET_COUPON = 19;
    private static final int PAY = 20;
    private static final int WEIXIN = 21;
    private static final int QUERY_ORDER_DETAIL = 22;
    public static final int GET_COUPON_NONE = 23;
    private static final int ZFB = 25;

    private String id;
    private String shopId;
    private String shopname;
    /**
     * Set true only by a GET_MONEY reply whose paypwd is "1" and never set back to false here.
     * Once a reply reports a payment password, submit stays unblocked for the life of this
     * activity.
     */
    private boolean isPassword;
    /**
     * Tracks whether the yl and ye rows are open. It starts false, so the first lin_down tap takes
     * the opening branch.
     */
    private boolean isOpen;

    /**
     * Non-null when the screen was started with a "ticke" or "tickebean" extra. payWenXin and
     * payZfb then send type "1" and leave out price and cid.
     */
    private TicketBean bean;
    private FindoutMerchantBean merchantBean;
    /**
     * Empty unless the "oid" extra is given. A non-empty oid stops afterTextChanged from
     * requesting coupons and is sent as oid with every payment request.
     */
    private String oid = "";
    /**
     * "-1" means no coupon is chosen. Payid becomes ticketid in balancePay and is passed to
     * PayCouponAty. Codeid becomes cid in the zfb and Wx requests. Both are always set together,
     * from a LIST_BY_DEFAULT reply or from the coupon screen's result.
     */
    private String Payid = "-1";
    private String Codeid = "-1";

    private IWXAPI api;
    /**
     * Stays -1 until a row is tapped. onClick then sets 1 to 5 for the zfb, wx, jd, yl and ye
     * rows, and submit switches on the same values.
     */
    private int payType = -1;
    private PopupWindow window;
    private PasswordView pwdView;
    /**
     * Guards against stacking login screens when several replies arrive with status 2. It is
     * cleared only when a screen returns the result code LoginAty.IS_FINISH_ACTIVITY.
     */
    private boolean isLogin;
    /**
     * Used only by getParams_2 to build out_trade_no from the current time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ssddd");

    /**
     * Order matters here. ButterKnife.bind must run before selectImg and iniView touch the bound
     * fields. This activity is passed to bindCallback as the NetworkCallback before iniView or
     * listOfCapitalFlow launch any request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_money);
        ButterKnife.bind(this);
        bindCallback(this);
        StatusBarCompat.setStatusBarColor(PayMoney.this, getResources().getColor(R.color
                .color_FFA54E), true);
        // Starts with every check image in the reset state, matching payType -1.
        selectImg();
        iniView();
        iniLister();
        // Fetches the balance and paypwd flag. onResume calls this too, so a fresh start sends the
        // request twice.
        listOfCapitalFlow();

    }


    /**
     * Registers the amount watcher after iniView, so extras that fill etMoney later still go
     * through it. The QUERY_ORDER_DETAIL reply does this.
     */
    private void iniLister() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unless an order (oid) fixes the amount and its coupon, every edit sends a new
                // listByDefault request to find the best coupon for the typed amount. Clearing
                // the field only hides the payable total and sends nothing.
                if (s.length() > 0) {
                    if (TextUtils.isEmpty(oid))
                        listByDefault(s.toString());
                    // The payable line is shown as soon as any text exists, before a reply has
                    // filled in its value.
                    tvMomey.setVisibility(View.VISIBLE);
                } else {
                    tvMomey.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Reads the launch extras in a fixed order. If both are present, a ticket's shopId and title
     * override the merchant bean's. "oid" has to be read before the "ticke" branch, because
     * queryOrderDetail sends it.
     */
    private void iniView() {
        if (getIntent().getStringExtra("user") != null) {
            id = getIntent().getStringExtra("user");
        }
        if (getIntent().getStringExtra("oid") != null) {
            oid = getIntent().getStringExtra("oid");
            Logg.e(oid);
        }
        if (getIntent().getSerializableExtra("bean") != null) {
            merchantBean = (FindoutMerchantBean) getIntent().getSerializableExtra("bean");
            shopId = merchantBean.getData().getId();
            shopname = merchantBean.getData().getTitle();
            textTitleTopTitle.setText(shopname);
        }
        // A "ticke" launch pays for an existing order. It hides the coupon row, makes the amount
        // field unfocusable so it cannot be typed into, and asks the server for the order's
        // amount.
        if (getIntent().getSerializableExtra("ticke") != null) {
            bean = (TicketBean) getIntent().getSerializableExtra("ticke");
            shopId = bean.getShopid();
            shopname = bean.getTitle();
            textTitleTopTitle.setText(shopname);
            linCoupon.setVisibility(View.GONE);
            etMoney.setFocusable(false);
            etMoney.setFocusableInTouchMode(false);
            queryOrderDetail();
        }

        // Sets the same shop and title as "ticke", but leaves the amount editable and the coupon
        // row visible, and sends no request.
        if (getIntent().getSerializableExtra("tickebean") != null) {
            bean = (TicketBean) getIntent().getSerializableExtra("tickebean");
            shopId = bean.getShopid();
            shopname = bean.getTitle();
            textTitleTopTitle.setText(shopname);
        }
    }

    /**
     * Single handler for all nine bound clicks, dispatched by view id.
     */
    @OnClick({R.id.bt_sumbilt, R.id.image_title_top_return, R.id.rel_zfb, R.id.rel_wx, R.id
            .rel_jd, R.id.rel_yl, R.id.rel_ye, R.id.lin_down, R.id.tv_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sumbilt:
                // Only a non-blank amount gets past this check. The trimmed text is passed on
                // as-is, without being parsed as a number.
                if (!TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    // Without a payment password known from GET_MONEY, every payType, including
                    // -1, leads to ResetPayPsdActivity with 1 instead of paying.
                    if (isPassword) {
                        switch (payType) {
                            // No row chosen yet: a toast asks the user to pick a payment method.
                            case -1:
                                ZZUtil.showToast(PayMoney.this, "请选择支付方式");
                                break;
                            case 1:
                                //支付宝
                                payZfb(etMoney.getText().toString().trim());
                                break;
                            case 2:
                                //微信
                                payWenXin(etMoney.getText().toString().trim());
                                break;
                            // The jd and yl choices only show a toast; no request is sent.
                            case 3:
                                //京东
                                ZZUtil.showToast(PayMoney.this, "暂不支持京东支付");
                                break;
                            case 4:
                                //银联
                                ZZUtil.showToast(PayMoney.this, "暂不支持银联支付");
                                break;
                            // The balance path sends nothing yet. The request leaves from the
                            // popup's input-finish callback once the password is complete.
                            case 5:
                                //余额
                                showPopupWindow();
                                break;
                        }

                    } else {
                        ResetPayPsdActivity.startActivity(this, 1);
                    }

                } else {
                    ZZUtil.showToast(PayMoney.this, "请输入付款金额");
                }
                break;
            case R.id.image_title_top_return:
                finish();
                break;

            case R.id.tv_coupon:
                // Passes the amount, the shop and the current Payid to PayCouponAty. Its answer
                // arrives in onActivityResult as GET_COUPON or GET_COUPON_NONE.
                Intent intent = new Intent(PayMoney.this, PayCouponAty.class);
                if (!TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    intent.putExtra("money", etMoney.getText().toString().trim());
                    intent.putExtra("shopid", shopId);
                    intent.putExtra("payid", Payid);
                    startActivityForResult(intent, GET_COUPON);
                } else {
                    ZZUtil.showToast(PayMoney.this, "请输入付款金额");
                }
                break;

            // selectImg sets every check image selected, then only the tapped row's image is set
            // unselected. In these views "unselected" is therefore the state that marks the chosen
            // method.
            case R.id.rel_zfb:
                selectImg();
                imgSelectZfb.setSelected(false);
                payType = 1;
                break;

            case R.id.rel_wx:
                selectImg();
                imgSelectWx.setSelected(false);
                payType = 2;
                break;

            case R.id.rel_jd:
                selectImg();
                imgSelectJd.setSelected(false);
                payType = 3;
                break;

            case R.id.rel_yl:
                selectImg();
                imgSelectYl.setSelected(false);
                payType = 4;
                break;
            // Here payType is set before the images are reset. Neither step reads the other's
            // state, so the order has no effect.
            case R.id.rel_ye:
                payType = 5;
                selectImg();
                imgSelectYe.setSelected(false);
                break;

            // Toggles the yl and ye rows along with the hint text. Closing puts the arrow drawable
            // back to the right of the hint, and opening removes it.
            case R.id.lin_down:
                if (isOpen) {
                    relYl.setVisibility(View.GONE);
                    relYe.setVisibility(View.GONE);
                    hintDown.setText("查看其他付款方式");
                    Drawable nav_up = getResources().getDrawable(R.drawable.icon_down_prs);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // bounds are first set from its minimum size.
                    hintDown.setCompoundDrawables(null, null, nav_up, null);
                    isOpen = false;
                } else {
                    relYl.setVisibility(View.VISIBLE);
                    relYe.setVisibility(View.VISIBLE);
                    Drawable nav_up = getResources().getDrawable(R.drawable.icon_down_prs);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    hintDown.setCompoundDrawables(null, null, null, null);
                    hintDown.setText("关闭其他付款方式");
                    isOpen = true;
                }
                break;
        }
    }

    /**
     * Asks for the default coupon for this shop and amount. The "" + prefix turns a null shopId
     * into the text "null" instead of failing.
     */
    private void listByDefault(String money) {
        Map<String, String> map = new HashMap<>();
        map.put("shopid", "" + shopId);
        map.put("money", "" + money);
        launchRequest(this, Reqs.req(this).listByDefault(map), LIST_BY_DEFAULT);
    }

    /**
     * Goes through Req rather than Reqs. It sends oid and shopId as they stand, so iniView must
     * have set both before calling this.
     */
    private void queryOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", oid);
        map.put("shopid", shopId);
        launchRequest(this, Req.req(this).queryOrderDetail(map), QUERY_ORDER_DETAIL);
    }

    /**
     * Builds the Wx order request. Without a ticket bean it sends the typed price, type "2", and
     * cid when a coupon is chosen; with a bean it sends type "1" and no price. Example: amount 50
     * with Codeid "-1" sends shopname, shopid, price=50 and type=2.
     */
    private void payWenXin(String money) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(oid)) {
            map.put("oid", "" + oid);
        }
        map.put("shopname", "" + shopname);
        map.put("shopid", "" + shopId);
        if (bean == null) {
            if (!"-1".equals(Codeid))
                map.put("cid", "" + Codeid);
            map.put("price", "" + money);
            map.put("type", "2");
        } else {
            map.put("type", "1");
        }
        launchRequest(this, Reqs.req(this).payVx(map), WEIXIN);
    }

    /**
     * Builds the same parameters as payWenXin, but sends them to payZfb, so the reply is handled
     * under ZFB.
     */
    private void payZfb(String money) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(oid)) {
            map.put("oid", "" + oid);
        }
        map.put("shopname", "" + shopname);
        map.put("shopid", "" + shopId);
        if (bean == null) {
            if (!"-1".equals(Codeid))
                map.put("cid", "" + Codeid);
            map.put("price", "" + money);
            map.put("type", "2");
        } else {
            map.put("type", "1");
        }
        launchRequest(this, Reqs.req(this).payZfb(map), ZFB);
    }

    /**
     * Shows a loading dialog, which onNetworkCallback dismisses with the reply. applymoney is the
     * typed amount, not the discounted payable; the coupon travels separately as ticketid whenever
     * Payid is not "-1".
     */
    private void balancePay(String money, String password) {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("shopid", "" + shopId);
        map.put("paypwd", "" + password);
        if (!"-1".equals(Payid)) {
            map.put("ticketid", "" + Payid);
        }
        if (!TextUtils.isEmpty(oid)) {
            map.put("oid", "" + oid);
        }
        map.put("applymoney", "" + money);

        launchRequest(this, Reqs.req(this).balancePay(map), PAY);
    }

    /**
     * Sends an empty parameter map. The GET_MONEY reply fills tvMoneyB and may switch isPassword
     * on.
     */
    private void listOfCapitalFlow() {
        Map<String, String> map = new HashMap<>();
        launchRequest(this, Reqs.req(this).listOfCapitalFlow(map), GET_MONEY);
    }


    /**
     * Puts all five check images back into the selected state before a single one is marked.
     */
    private void selectImg() {
        imgSelectZfb.setSelected(true);
        imgSelectWx.setSelected(true);
        imgSelectJd.setSelected(true);
        imgSelectYl.setSelected(true);
        imgSelectYe.setSelected(true);
    }

    /**
     * Runs again each time the screen returns, for example after ResetPayPsdActivity, so the next
     * submit sees an updated isPassword.
     */
    @Override
    protected void onResume() {
        super.onResume();
        listOfCapitalFlow();

    }

    /**
     * Each branch first checks the body's JSON_TYPE and shows a data-error toast for an error
     * type. A JSONException, and in LIST_BY_DEFAULT also a NumberFormatException, is only printed
     * and leaves the screen as it was.
     */
    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // Runs for every reply, which is what closes balancePay's loading dialog.
        dismissAllDialog();
        switch (requestCode) {
            case LIST_BY_DEFAULT:
                ZZUtil.log("LIST_BY_DEFAULT返回信息:" + responseBody);
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR)
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            String data = jsonObject.getString("data");
                            JSONObject object = new JSONObject(data);
                            tvCoupon.setText("已为自动选择最大优惠 -￥" + object.getString("money") + "元");
                            if (!TextUtils.isEmpty(etMoney.getText().toString().trim())
                                    && !TextUtils.isEmpty(object.getString("money"))) {
                                // Payable is the amount minus the coupon money, floored at zero.
                                // Amount 30 with a 50 coupon keeps xy "0" and shows 0.00, while
                                // 100 minus 20 gives "80.0" and shows 80.00.
                                String xy = "0";
                                if (Double.parseDouble(etMoney.getText().toString().trim()) - Double
                                        .parseDouble(object.getString("money")) > 0) {
                                    xy = "" + (Double.parseDouble(etMoney.getText().toString()
                                            .trim()) - Double.parseDouble(object.getString("money")));
                                }
                                float payable = Float.valueOf(xy);
                                tvMomey.setText("应付金额 " + String.format("%.2f", payable) + "元");
                                // The coupon's id and code are kept only on this path. If either
                                // the amount or the coupon money is empty, the else branch drops
                                // any earlier coupon.
                                Payid = object.getString("id");
                                Codeid = object.getString("code");
                            } else {
                                Payid = "-1";
                                Codeid = "-1";
                                String xy = etMoney.getText().toString().trim();
                                float payable = Float.valueOf(xy);
                                tvMomey.setText("应付金额 " + String.format("%.2f", payable) + "元");
                            }


                        } else if (jsonObject.getString("status").equals("2")) {
                            // The login screen opens only once with code 17. isLogin blocks
                            // repeats from later replies until onActivityResult clears it.
                            if (!isLogin) {
                                startActivityForResult(new Intent(PayMoney.this, LoginAty.class), 17);
                                isLogin = true;
                            }
                            ZZUtil.showToast(PayMoney.this, jsonObject.getString
                                    ("msg"));
                        } else {
                            // Any status other than 0 or 2 means no coupon applies, so the payable
                            // equals the typed amount.
                            Payid = "-1";
                            Codeid = "-1";
                            tvCoupon.setText("暂无可用优惠");
                            // Float.valueOf throws on text that is not a number, such as "."; that
                            // case is caught below.
                            String xy = etMoney.getText().toString().trim();
                            float payable = Float.valueOf(xy);
                            tvMomey.setText("应付金额 " + String.format("%.2f", payable) + "元");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                else {
                    ZZUtil.showToast(PayMoney.this, "数据异常");
                }
                break;
            case GET_MONEY:
                ZZUtil.log("GET_MONEY返回信息:" + responseBody);
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR)
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            // A paypwd of "1" turns isPassword on; any other value leaves it as it
                            // was.
                            if (data.getString("paypwd").equals("1")) {
                                isPassword = true;
                            }
                            // The balance is formatted to two decimals, so "12.5" shows as 12.50.
                            float balance = Float.valueOf(data.getString("balance"));
                            tvMoneyB.setText(String.format("%.2f", balance) + "元");
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(PayMoney.this, LoginAty.class), 17);
                                isLogin = true;
                            }
                            ZZUtil.showToast(PayMoney.this, jsonObject.getString("msg"));
                        } else {
                            ZZUtil.showToast(PayMoney.this, jsonObject.getString
                                    ("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                else {
                    ZZUtil.showToast(PayMoney.this, "数据异常");
                }
                break;
            case PAY:
                ZZUtil.log("PAY返回信息:" + responseBody);
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // On success this opens PaySucceedAty for the shop, returns result code 20
                        // (the same value as PAY) to the caller, and closes this screen.
                        if (jsonObject.getString("status").equals("0")) {
                            ZZUtil.showToast(PayMoney.this, "付款成功");
                            Intent intent = new Intent(PayMoney.this, PaySucceedAty.class);
                            intent.putExtra("id", shopId);
                            startActivity(intent);
                            setResult(20);
                            finish();
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(PayMoney.this, LoginAty.class), 17);
                                isLogin = true;
                            }
                            ZZUtil.showToast(PayMoney.this, jsonObject.getString("msg"));
                        } else {
                            ZZUtil.showToast(PayMoney.this, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(PayMoney.this, "数据异常");
                }
                break;

            case WEIXIN:
                ZZUtil.log("WEIXIN返回信息:" + responseBody);
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // A status-0 reply only triggers payVX. No other field of this reply is
                        // read.
                        if (jsonObject.getString("status").equals("0")) {
                            payVX();
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(PayMoney.this, LoginAty.class), 17);
                                isLogin = true;
                            }
                            ZZUtil.showToast(PayMoney.this, jsonObject.getString("msg"));
                        } else {
                            ZZUtil.showToast(PayMoney.this, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(PayMoney.this, "数据异常");
                }
                break;
            case ZFB:
                ZZUtil.log("QUERY_ORDER_DETAIL返回信息:" + responseBody);
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR)
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            // The reply's code_url is passed on to RechargingActivity together
                            // with paystyle "1".
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            Bundle bundle = new Bundle();
                            bundle.putString("url", data.getString("code_url"));
                            bundle.putString("paystyle", "1");
                          RechargingActivity.startActivity(PayMoney.this ,bundle);
                            //支付宝
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(PayMoney.this, LoginAty.class), 17);
                                isLogin = true;
                            }
                            ZZUtil.showToast(PayMoney.this, jsonObject.getString("msg"));
                        } else {
                            ZZUtil.showToast(PayMoney.this, jsonObject.getString
                                    ("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                else {
                    ZZUtil.showToast(PayMoney.this, "数据异常");
                }
                break;

            case QUERY_ORDER_DETAIL:
                ZZUtil.log("QUERY_ORDER_DETAIL返回信息:" + responseBody);
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR)
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            // Writing realmoney into etMoney fires afterTextChanged. With an oid
                            // set, that only shows tvMomey; without one, it also sends
                            // listByDefault.
                            float e = Float.valueOf("" + data.getString("realmoney"));
                            etMoney.setText("" + String.format("%.2f", e));
                            tvMomey.setText("" + String.format("%.2f", e) + "元");
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(PayMoney.this, LoginAty.class), 17);
                                isLogin = true;
                            }
                            ZZUtil.showToast(PayMoney.this, jsonObject.getString("msg"));
                        } else {
                            ZZUtil.showToast(PayMoney.this, jsonObject.getString
                                    ("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                else {
                    ZZUtil.showToast(PayMoney.this, "数据异常");
                }
                break;
        }
    }


    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_set_password_view, null);
        // Dims the activity window to half alpha while the password popup is open. The dismiss
        // listener restores full alpha however the popup closes.
        setBackgroundAlpha(0.5f);
        pwdView = (PasswordView) contentView.findViewById(R.id.pwd_view);
        pwdView.setOnItemClickListener(this);

        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);
        // A non-null background lets touches outside the popup dismiss it, together with
        // setOutsideTouchable.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(contentView);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });


        // When the password is complete, it is sent with the typed amount through balancePay, and
        // the popup is then closed.
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                balancePay(etMoney.getText().toString().trim(), pwdView.getStrPassword());
                window.dismiss();
            }
        });
        // imgSelectZfb serves only as the anchor that supplies a window token. The popup sits at
        // the bottom centre of the screen.
        window.showAtLocation(imgSelectZfb, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the activity window's own attributes. The popup is a separate window, so it
        // keeps full alpha.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onItemClick(View v, String text) {
        Logg.e(text);
        // PasswordView reports "1" to close the popup and "2" to open ResetPayPsdActivity with 2.
        // Any other text is only logged.
        if (text.equals("1")) {
            window.dismiss();
        }
        if (text.equals("2")) {
            ResetPayPsdActivity.startActivity(this, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are chosen by resultCode alone. The login and coupon branches read data, so
        // they need a non-null result intent.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin = false;
            // If the login screen asks to finish, this screen closes too; otherwise the result is
            // only logged.
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");

                finish();
            } else {
                ZZUtil.log("刷新");
            }
        }
        // Uses the same floor-at-zero payable as the LIST_BY_DEFAULT reply, but with the ticket
        // the user picked. An amount of 20 with a 25 coupon shows 0.00.
        if (resultCode == GET_COUPON) {
            TicketBean ticketBean = (TicketBean) data.getSerializableExtra("ticke");
            tvCoupon.setText("已为自动选择优惠 -￥" + ticketBean.getMoney() + "元");
            try {
                String xy = "0";
                if (Double.parseDouble(etMoney.getText().toString().trim()) - Double.parseDouble
                        (ticketBean.getMoney()) > 0) {
                    xy = "" + (Double.parseDouble(etMoney.getText().toString().trim()) - Double.parseDouble
                            (ticketBean.getMoney()));
                }
                float payable = Float.valueOf(xy);
                tvMomey.setText("应付金额 " + String.format("%.2f", payable) + "元");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // These are set after the try, so the chosen coupon is kept even when the amount
            // cannot be parsed.
            Payid = ticketBean.getId();
            Codeid = ticketBean.getCode();
        }
        // Clears the coupon and shows the amount itself as payable, re-formatted: "12.5" shows
        // 12.50.
        if (resultCode == GET_COUPON_NONE) {
            Payid = "-1";
            Codeid = "-1";
            tvCoupon.setText("未选择优惠");
            try {
                String xy = "" + Double.parseDouble(etMoney.getText().toString().trim());
                float payable = Float.valueOf(xy);
                tvMomey.setText("应付金额 " + String.format("%.2f", payable) + "元");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    private void payVX() {
        // Builds a RequestMsg with the Wx app trade type and hands it to PayPlugin.unifiedAppPay.
        RequestMsg msg = new RequestMsg();
        msg.setTokenId("");
        msg.setTradeType(MainApplication.WX_APP_TYPE);
        msg.setAppId("");
        PayPlugin.unifiedAppPay(PayMoney.this, msg);
        api = WXAPIFactory.createWXAPI(PayMoney.this, "");
        // Passes the current intent to the IWXAPI with this activity as handler, so onReq and
        // onResp receive any response that intent carries.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when the activity is brought back with a new intent, so a later
        // handleIntent reads the newest one.
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only responses whose type is 5 are acted on. errCode 0 shows a success toast and keeps
        // the screen; any other code closes it.
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {
                //微信支付成功后返回界面
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                finish();
            }
        }
    }

    private String getParams_2() {
        // Builds the unified-order request body as XML from the map: fixed service and version, a
        // fresh nonce, and an out_trade_no taken from the current time and logged under PayTag.
        Map<String, String> params = new HashMap<>();

        params.put("service", "unified.trade.pay"); //方法名，调用统一下单服务

        params.put("version", "2.0"); //版本号
        params.put("notify_url", " ");//通知地址
        params.put("nonce_str", genNonceStr());//随机字符串
        String out_trade_no = dateFormat.format(new Date()).toString();//订单号
        params.put("out_trade_no", out_trade_no);
        Log.i("PayTag", "out_trade_no-->" + out_trade_no);
        params.put("mch_create_ip", "127.0.0.1");//订单生成的机器IP
        params.put("device_info", "android_sdk");
        return XmlUtils.toXml(params);

    }

    public static String GetappId() {
        return null;
    }


    /**
     * Lets SignUtils.buildPayParams join the params, appends "&key=" and the key, and returns the
     * upper-case MD5 of that string. The capacity is only a size hint: 3 params give (3 + 1) * 10
     * = 40 chars.
     */
    public String createSign(String signKey, Map<String, String> params) {
        StringBuilder buf = new StringBuilder((params.size() + 1) * 10);
        SignUtils.buildPayParams(buf, params, false);
        buf.append("&key=").append(signKey);
        String preStr = buf.toString();
        String sign = null;

        try {
            sign = MD5.md5s(preStr).toUpperCase();
        } catch (Exception e) {
            sign = MD5.md5s(preStr).toUpperCase();
        }

        return sign;

    }

    private String genNonceStr() {
        // Returns the MD5 digest of a random integer from 0 to 9999, taken as its decimal text.
        return MD5.getMessageDigest(String.valueOf(new Random().nextInt(10000)).getBytes());

    }

    /**
     * Posts getParams_2's XML off the UI thread, then starts PayPlugin with the returned token_id
     * on the UI thread when the parsed reply has status 0.
     */
    private class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String, String>> {

        private String accessToken;

        public GetPrepayIdTask(String accessToken) {
            this.accessToken = accessToken;
        }

        public GetPrepayIdTask() {
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            // A null map, from an empty reply or a failed parse, is skipped. A non-null map must
            // contain status, or equalsIgnoreCase fails.
            if (result != null && result.get("status").equalsIgnoreCase("0")) {
                RequestMsg msg = new RequestMsg();
                msg.setTokenId(result.get("token_id"));
                msg.setTradeType(MainApplication.WX_APP_TYPE);

                PayPlugin.unifiedAppPay(PayMoney.this, msg);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            String url = "https://pay.swiftpass.cn/pay/gateway";
            String entity = getParams_2();


            Log.d(TAG, "doInBackground, url = " + url);
            Log.d(TAG, "doInBackground, entity = " + entity);

            // A null or empty body yields null, and so does a parse failure, since xml then stays
            // null. onPostExecute ignores both.
            byte[] buf = Util.httpPost(url, entity);

            if (null != buf && buf.length != 0) {
                // The bytes are decoded with the platform's default charset before XmlUtils parses
                // them into a map.
                String content = new String(buf);
                Log.d(TAG, "doInBackground, content = " + content);
                Map<String, String> xml = null;
                try {
                    xml = XmlUtils.parse(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return xml;
            }
            return null;
        }

    }
}
