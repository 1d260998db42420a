/*
 * Shows one coupon from the TicketBean in the launching intent, loads its barcode and QR code
 * images from the server, and polls its order state while the page is in the foreground. onResume
 * starts a ThreadShow loop that posts message 1 to handler every five seconds, and handler then
 * calls getOrder on the main thread. The reply to getOrder comes back through onNetworkCallback
 * with code ORDER. isPay keeps the loop running, and isPayOrder decides whether a queued tick
 * still sends a request. Image bytes arrive on an OkHttp thread and reach the ImageViews through
 * the same handler.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.valrotro.yq.activitys.me.bean.TicketBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.global.Constants;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.UtilHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码支付页
 */

public class PayDiscountCouponAty extends MainActivity implements MainActivity.NetworkCallback{
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.img_pay)
    CircleImageView imgPay;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_money_full)
    TextView tvMoneyFull;
    @Bind(R.id.img_bar_code)
    ImageView imgBarCode;
    @Bind(R.id.img_code_two)
    ImageView imgCodeTwo;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.lin_qr_code)
    LinearLayout linQrCode;
    @Bind(R.id.lin_ye)
    LinearLayout linYe;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lin_title)
    LinearLayout linTitle;
    /**
     * Screen width in pixels, read in initView to size the barcode.
     */
    private int width = 0;
    private boolean isPay = true;
    /**
     * isPay ends the ThreadShow loop and isPayOrder makes ticks already queued do nothing.
     * onPause, onDestroy, the lin_ye click and the final order states clear both.
     */
    private boolean isPayOrder = true;
    private TicketBean bean;
    /**
     * These codes are passed to repeatPictureVerify and come back as msg.what, so each image lands
     * in the right ImageView.
     */
    private static final int GET_CODE_STRIP = 0X11;//条形码
    private static final int GET_CODE_QR = 0X12;//二维码
    private static final int ORDER = 0X13;
    /**
     * Used as a request code when opening PayMoney and as a result code: onActivityResult finishes
     * this page when it arrives, and this page also sets it as its own result.
     */
    public static final int  SUCCED_PAY =0X14;//支付成功继续
     /**
      * Set once LoginAty is opened for status "2", so later polls do not stack more login pages,
      * and cleared when a login result comes back.
      */
     private boolean isLogin;//标记是否登陆
    /**
     * Created when the activity is built on the main thread, so it uses the main looper and every
     * case may touch views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Checked again here because the flag can be cleared after ThreadShow has
                    // already queued a tick.
                    if (isPayOrder){
                        getOrder();
                        Logg.e("我在启动中");
                    }else {
                        Logg.e("停止");
                    }
                    break;
                case GET_CODE_STRIP:
                    byte[] data = (byte[]) msg.obj;
                    // msg.obj is the raw response body. decodeByteArray returns null for bytes
                    // that are not an image, and the view is then left with no image.
                    Bitmap myImage = BitmapFactory.decodeByteArray(data, 0, data.length);
                    imgBarCode.setImageBitmap(myImage);
                    break;
                case GET_CODE_QR:
                    byte[] dataS = (byte[]) msg.obj;
                    Bitmap myImageS = BitmapFactory.decodeByteArray(dataS, 0, dataS.length);
                    imgCodeTwo.setImageBitmap(myImageS);
                    break;
            }
            return true;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_discount);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();

    }


    private void initView() {
        // The intent must carry a Serializable TicketBean under "bean", because every line below
        // reads it.
        bean = (TicketBean) getIntent().getSerializableExtra("bean");
        if (!TextUtils.isEmpty(bean.getTitle())){
            tvTitle.setText(bean.getTitle());
        }else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getImg())) {//图片
            Glide.with(this).load(bean.getImg()).apply(UtilHelper.Options()).listener(new GlideImageView(imgPay))
                    .into(imgPay);
        } else {
            imgPay.setVisibility(View.GONE);
        }

        // val holds the threshold and the amount split by "|". For example, "100|20" shows "￥20"
        // and "满100可用".
        if (!TextUtils.isEmpty(bean.getVal()) && bean.getVal().contains("|")) {
            tvMoney.setText("￥" + bean.getVal().split("\\|")[1]);
            tvMoneyFull.setText("满" + bean.getVal().split("\\|")[0] + "可用");
        }

        // A zero end time hides the validity line.
        if (bean.getUseendtime() != 0) {
            tvTime.setText("有效期至" + ZZDate.getYearMonDay(bean.getUseendtime()));
        } else {
            tvTime.setVisibility(View.GONE);
        }

        WindowManager wm = this.getWindowManager();
        width = wm.getDefaultDisplay().getWidth();
        // The barcode is 90% of the screen width, for example 1080 px gives "972" with height 250
        // and imgtype "1". The QR code is a fixed 550 by 550 with imgtype "2".
        int w = (int) (width * 0.9);
        repeatPictureVerify(w + "", "250", "1", GET_CODE_STRIP);
        repeatPictureVerify( "550", "550", "2", GET_CODE_QR);
    }

    @OnClick({R.id.image_title_top_return,R.id.lin_ye,R.id.lin_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_top_return:
                finish();
                break;

            case R.id.lin_ye:
                // Polling stops before PayMoney opens, and the bean is passed under the key
                // "tickebean".
                isPay = false;
                isPayOrder = false;
                Bundle bundle= new Bundle();
                bundle.putSerializable("tickebean",bean);
                startActivityForResult(new Intent(this,PayMoney.class).putExtras(bundle),SUCCED_PAY);
                break;

            case R.id.lin_qr_code:

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logg.e("打开");
        // Both flags are set back to true first, or the new loop would end at once.
        isPay = true;
        isPayOrder = true;
        if (threadShow == null) {
            threadShow = new ThreadShow();
        }

        if (thread == null) {
            thread = new Thread(threadShow);
        }
        // onPause nulls thread, so after each pause a new Thread is built here before start.
        thread.start();
    }

    /**
     * Clearing the flags and interrupting the thread ends the loop at once. Nulling the references
     * makes the next onResume build a new thread.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Logg.e("关闭");
        isPay = false;
        isPayOrder = false;
        if (thread != null) {
            thread.interrupt();
        }
        threadShow = null;
        thread = null;
    }

    @Override
    protected void onDestroy() {
        // No interrupt here, so a running loop ends only after its current five-second sleep sees
        // isPay false.
        super.onDestroy();
        isPay = false;
        isPayOrder = false;
        threadShow = null;
        thread = null;

    }

    /**
     * Both are created in onResume and dropped in onPause and onDestroy.
     */
    ThreadShow threadShow;
    Thread thread;

    /**
     * Sends one tick every 5 seconds while isPay holds, so the first poll comes 5 s after start.
     * An interrupt ends the loop; any other exception is logged and the loop goes on.
     */
    class ThreadShow implements Runnable {
        @Override
        public void run() {
            while (isPay) {
                try {
                    Thread.sleep(5000);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void getOrder() {
        Map<String, String> map = new HashMap<>();
        // The coupon id is sent as tid, and the reply is handled in onNetworkCallback under ORDER.
        map.put("tid", "" + bean.getId());
        launchRequest(this, Reqs.req(this).getOrder(map), ORDER);
    }

    /**
     * This result resets isLogin, so a later status "2" can open login again. It closes this page
     * only when the result extra equals result_finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login result must carry an intent whose result extra is read. Any value other than
        // result_finish only logs and leaves the page open.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin=false;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                finish();//关闭
            } else {//刷新
                ZZUtil.log("刷新");
            }
        }
        // Reached when PayMoney returns SUCCED_PAY, and this page then closes as well.
        if (resultCode==SUCCED_PAY){//关闭提交页
            finish();
        }

    }

    //获取条形码/二维码图片
    private void repeatPictureVerify(String width,String height, String imgtype, final int value) {
        FormBody.Builder builder = new FormBody.Builder();//创建表单请求体
        builder.add("width", width + "");
        builder.add("height", height);
        builder.add("cid", bean.getCode() );
        builder.add("imgtype", imgtype + "");
        RequestBody body = builder.build();
        Request request = new Request.Builder()
                .url(Constants.server("https://customer.coupon.example/customer/gen"))
                .addHeader("LG-SIGN", ZZUserHelper.getSign(this))
                .post(body).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ZZUtil.log("登录失败" + e.toString());
                dismissAllDialog();
            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The whole body is read whatever the HTTP status, then passed to handler under
                // the caller's code.
                final byte[] decodedImageInBytes = response.body().bytes();
                Message message = new Message();
                message.what = value;
                message.obj = decodedImageInBytes;
                handler.sendMessage(message);
            }
        });
    }


    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // Only ORDER replies are handled, and other request codes are ignored.
        switch (requestCode){
            case ORDER:
                ZZUtil.log("ORDER返回信息:" + responseBody);
                dismissAllDialog();
                int type = JSON_TYPE.getJSONType(responseBody);
                // A body that JSON_TYPE reports as an error shows a toast, and polling goes on.
                if (type == JSON_TYPE.JSON_TYPE_ERROR) {
                    ZZUtil.showToast(this, "数据异常");
                }else{
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // Status "0" carries data, where uStatus "0" and "2" stop polling with a
                        // toast and "3" stops polling and opens payment. Other uStatus values
                        // leave polling running.
                        if (jsonObject.getString("status").equals("0")) {
                            JSONObject data = new JSONObject(jsonObject.getString("data"));

                            String uStatus = data.getString("uStatus");
                            if ("0".equals(uStatus)){
                                ZZUtil.showToast(this, "已过期");
                                isPay=false;
                                isPayOrder=false;
                            }
                            if ("2".equals(uStatus)){
                                ZZUtil.showToast(this, "已使用");
                                isPay=false;
                                isPayOrder=false;
                            }
                            if ("3".equals(uStatus)){
                                isPay=false;
                                isPayOrder=false;
                                // PayMoney receives the bean under "ticke" and the order id under
                                // "oid".
                                Intent intents = new Intent(this, PayMoney.class);
                                Bundle bundle= new Bundle();
                                bundle.putSerializable("ticke",bean);
                                intents.putExtras(bundle);
                                intents.putExtra("oid",data.getString("oid"));
                                startActivityForResult(intents,SUCCED_PAY);


                                // This page reports SUCCED_PAY to its caller and closes right
                                // after launching PayMoney.
                                setResult(SUCCED_PAY);
                                finish();

                            }
                        } else if (jsonObject.getString("status").equals("2")){
                            // Status "2" opens LoginAty with request code 17 only once per login
                            // round, but shows the message toast on every such reply while polling
                            // continues.
                            if (!isLogin){
                                startActivityForResult(new Intent(this,LoginAty.class),17);
                                isLogin=true;
                            }
                            ZZUtil.showToast(this, jsonObject.getString("msg"));
                        }
                        else {
                            ZZUtil.showToast(this, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A reply without the expected fields is only logged, and the next tick
                        // polls again.
                        e.printStackTrace();
                    }
                }
                break;

        }
    }



}
