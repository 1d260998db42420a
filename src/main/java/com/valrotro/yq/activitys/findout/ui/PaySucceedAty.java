/*
 * Shows a coupon screen for a shop after payment. The user can claim recommended coupons, and
 * promotional images appear above them. onCreate binds the views and registers this activity as
 * the network callback, then starts two requests: unclaimed coupons for the shop id from the
 * intent plus the stored location, and the after-pay images. onNetworkCallback dispatches replies
 * by request code. Coupons fill the RecyclerView list, images go to two fixed ImageViews and the
 * rotating banner, and a claim started by tapping a coupon shows a success dialog. A status of "2"
 * in any reply opens the login screen at most once, guarded by isLogin.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.adpter.PaySucceedAdapter;
import com.valrotro.yq.activitys.findout.bean.PaySucceedBean;
import com.valrotro.yq.activitys.home.bean.SlideshowBean;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.ui.TicketActivity;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.UtilHelper;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySucceedAty extends MainActivity implements MainActivity.NetworkCallback {
    /**
     * The three request codes must stay distinct, because onNetworkCallback tells replies apart
     * only by this number; GET_BANNER is also reused as the request code when starting the login
     * screen.
     */
    private static final int GET_BANNER = 17;
    private static final int GET_NEW_TICKET = 18;
    private static final int GET_DISCOUNT = 19;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.img_2)
    ImageView img2;
    @Bind(R.id.img_3)
    ImageView img3;
    @Bind(R.id.pay_succeed_rec)
    RecyclerView paySucceedRec;
    @Bind(R.id.banner)
    ConvenientBanner banner;

    /**
     * The same list instance is handed to the adapter, so item positions from the adapter index
     * straight into it.
     */
    private List<PaySucceedBean.DataBean> list;
    private PaySucceedAdapter adapter;
    /**
     * Set true the first time login is opened and never reset, so later status "2" replies only
     * show a toast.
     */
    private boolean isLogin;
    private PaySucceedBean paySucceedBean;
    SlideshowBean slideshowBean;
    private List<String> imgList;
    /**
     * Replaced in initView by the intent's "id" extra; if that extra is absent the value becomes
     * null, and the string concatenation in getNewTicket sends the text "null".
     */
    private String shopid  = "";
    private AlertDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
        ButterKnife.bind(this);
        // Registers this activity as the NetworkCallback whose onNetworkCallback receives the
        // launchRequest replies.
        bindCallback(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_FFA54E), true);
        // Must run before the requests: it reads shopid and creates list, imgList and the adapter
        // that the replies fill.
        initView();
        getNewTicket();
        listOfAfterPay();

    }

    private void initView() {
        textTitleTopTitle.setText("领券");
        shopid = getIntent().getStringExtra("id");
        list = new ArrayList<>();
        imgList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        paySucceedRec.setLayoutManager(layoutManager);
        adapter = new PaySucceedAdapter(list, this);
        paySucceedRec.setAdapter(adapter);
        adapter.setOnItemClickListener(new PaySucceedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the adapter over this same list, so its item id is sent as
                // stkid to claim that coupon.
                getActivityGetDiscount(list.get(position).getId());
            }
        });
        banner.setManualPageable(true);//设置可手动翻页
        // Pages turn every 3000 ms; the pages themselves are only supplied later by the GET_BANNER
        // reply.
        banner.startTurning(3000);
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Logg.e("点击了" + banner.getCurrentItem());
            }
        });
    }

    /**
     * 优惠券领取成功dialog
     */
    private void showDiolag() {
        // Each call builds a fresh dialog and overwrites the dialog field, which the button
        // listeners below dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.create();
        View view = View.inflate(this, R.layout.dialog_address, null);
        dialog.setView(view, 0, 0, 0, 0);
        TextView tvDialogCancle = (TextView) view.findViewById(R.id.tv_right);
        TextView tvContnet = (TextView) view.findViewById(R.id.tv_cancle);
        TextView content = (TextView) view.findViewById(R.id.tv_dialog_content);
        tvDialogCancle .setText("再看看");
        tvContnet.setText("去使用");
        content.setText("优惠券领取成功");

        // tv_right, labelled "再看看", only closes the dialog.
        tvDialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // tv_cancle, labelled "去使用", opens the coupon screen and leaves the dialog open behind it.
        tvContnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PaySucceedAty.this,TicketActivity.class));
            }
        });
        dialog.show();

    }


    /**
     * 没有领的优惠券
     */

    private void getNewTicket() {
        Map<String, String> map = new HashMap<>();
        // Location values come from stored user data; prefixing "" turns a null result into the
        // text "null".
        map.put("id", "" + shopid);
        map.put("longitude", "" + ZZUserHelper.getResult(this, Variables.longitude));
        map.put("latitude", "" + ZZUserHelper.getResult(this, Variables.latitude));
        launchRequest(this, Reqs.req(this).listOfTicketByRecommend(map), GET_NEW_TICKET);
    }

    /**
     * 点击领取优惠券
     */

    private void getActivityGetDiscount(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("stkid", id);
        launchRequest(this, Reqs.req(this).getActivityGetDiscount(map), GET_DISCOUNT);
    }

    /**
     * 获取banner信息
     */
    private void listOfAfterPay() {
        Map<String, String> map = new HashMap<>();
        // The banner request sends no parameters.
        launchRequest(this, Reqs.req(this).listOfAfterPay(map), GET_BANNER);
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // Each case follows the same steps: log, dismiss dialogs, reject a body whose JSON type is
        // the error type, then branch on "status": "0" succeeds, "2" needs login, anything else
        // toasts "msg". A JSONException is only printed.
        switch (requestCode) {
            case GET_BANNER:
                ZZUtil.log("GET_BANNER返回信息:" + responseBody);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    //解析数据
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            slideshowBean = new Gson().fromJson(responseBody, SlideshowBean.class);
                            // Images are split by count. With 1 item, both img2 and img3 show item
                            // 0. With 5 items, img2 shows item 0, img3 shows item 1, and items 2
                            // to 4 become banner pages.
                            if (slideshowBean.getData() != null && slideshowBean.getData().size() > 0) {
                                //设置图片
                               if ( slideshowBean.getData() != null && slideshowBean.getData().size() >= 1){
                                   Glide.with(this)
                                           .load(slideshowBean.getData().get(0).getImage())
                                           .apply(UtilHelper.Options())
                                           .into(img2);
                                   Glide.with(this)
                                           .load(slideshowBean.getData().get(0).getImage())
                                           .apply(UtilHelper.Options())
                                           .into(img3);
                               }
                              if ( slideshowBean.getData() != null && slideshowBean.getData().size() >= 2) {
                                  Glide.with(this)
                                          .load(slideshowBean.getData().get(0).getImage())
                                          .apply(UtilHelper.Options())
                                          .into(img2);
                                  Glide.with(this)
                                          .load(slideshowBean.getData().get(1).getImage())
                                          .apply(UtilHelper.Options())
                                          .into(img3);
                              }
                                if (slideshowBean.getData().size()> 2){
                                    // setPages runs once per added image with the growing imgList,
                                    // so the last pass leaves the banner holding every image from
                                    // index 2 on.
                                    for (int i = 2; i < slideshowBean.getData().size(); i++) {
                                        imgList.add(slideshowBean.getData().get(i).getImage());
                                        banner.setPages(new CBViewHolderCreator<ImageViewHolder>() {
                                            @Override
                                            public PaySucceedAty.ImageViewHolder createHolder() {
                                                return new ImageViewHolder();
                                            }
                                        }, imgList);
                                    }
                                }

                            }
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                // Login opens with request code GET_BANNER whichever request
                                // failed; the isLogin guard keeps several status "2" replies from
                                // stacking login screens.
                                startActivityForResult(new Intent(this, LoginAty.class), GET_BANNER);//请求码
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
            case GET_NEW_TICKET:
                ZZUtil.log("GET_NEW_TICKET返回信息:" + responseBody);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    //解析数据
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            paySucceedBean = new Gson().fromJson(responseBody, PaySucceedBean.class);
                            if (paySucceedBean.getData() != null && paySucceedBean.getData().size() > 0) {
                                //设置数据
                                list.addAll(paySucceedBean.getData());
                                adapter.set(list);
                            }
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(this, LoginAty.class), GET_BANNER);//请求码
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
            case GET_DISCOUNT:
                ZZUtil.log("GET_DISCOUNT返回信息:" + responseBody);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    //解析数据
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                           // A successful claim only shows the dialog; the coupon list is not
                           // reloaded.
                           showDiolag();
                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                startActivityForResult(new Intent(this, LoginAty.class), GET_BANNER);//请求码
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
        }
    }
    /**
     * 从页面返回请求
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any child activity returning LoginAty.IS_FINISH_ACTIVITY
        // is treated as a login result.
        super.onActivityResult(requestCode, resultCode, data);
        // isLogin stays true afterwards, so this activity never opens login again.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin = true;
            // data is read without a null check, so any login result must carry an Intent.
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                // A result of Variables.result_finish closes this screen; any other value only
                // logs and leaves the screen as it is.
                ZZUtil.log("关闭");
                finish();

            } else {
                ZZUtil.log("刷新");
            }
        }
    }



    /**
     * The generated binder attaches its own debouncing listeners for these same three ids and
     * forwards them here.
     */
    @OnClick({R.id.image_title_top_return, R.id.img_2, R.id.img_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_top_return:
                // The return button in the title bar closes this screen.
                finish();
                break;
            case R.id.img_2:
                break;
            case R.id.img_3:
                break;
        }
    }
    /**
     * 轮播图
     */
    public class ImageViewHolder implements Holder<String> {
        /**
         * Created in createView and reused by UpdateUI, so createView must run for a holder before
         * its UpdateUI.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is an image URL from imgList; it loads without the UtilHelper options applied
            // to img2 and img3.
            Glide.with(context).load(data).into(imageView);
        }
    }
}
