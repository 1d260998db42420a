/*
 * A login screen that offers password login and SMS-code quick login in one shared form, and sends
 * the chosen form as an OkHttp POST. The type value (1 quick, 2 password) decides which labels
 * show, which checks verification runs, and which request the submit button sends. OkHttp
 * callbacks package their results as Messages for handler, and parserMessage decodes picture codes
 * or error bodies from them. A failed password login can start a picture-code fetch; the session
 * cookie from that fetch is stored in cookie and sent with the next password login. On success the
 * sign and user are stored, a broadcast goes out, and the activity finishes with result
 * IS_FINISH_ACTIVITY.
 */
package com.valrotro.yq.activitys.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.view.ZZCountDownButton;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUser;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.WebAgreementAty;
import com.valrotro.yq.activitys.me.ui.ForgetPasswordActivityTwo;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.global.Constants;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.util.JSON_TYPE;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAty extends MainActivity implements MainActivity.NetworkCallback {
    /**
     * 快捷登录失败
     */
    public static final int LOGINERROR = 0x00000682;
    /**
     * These fields are filled by LoginAty$$ViewBinder when ButterKnife.bind runs in onCreate, so
     * none of them may be read before that call.
     */
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_86)
    TextView tv86;
    /**
     * The countdown starts when an SMS code is requested, and LOGINERROR handling can reset its
     * count to a time the server returns.
     */
    @Bind(R.id.tv_get_code)
    ZZCountDownButton tvGetCode;
    @Bind(R.id.tv_phone)
    EditText tvPhone;
    @Bind(R.id.tv_code_hint)
    TextView tvCodeHint;
    /**
     * Holds the SMS code in quick mode and the password in password mode. gotoCodeView and
     * gotoPasswordView clear it and switch its input type on each mode change.
     */
    @Bind(R.id.tv_code)
    EditText tvCode;
    @Bind(R.id.tv_login_hint)
    TextView tvLoginHint;
    @Bind(R.id.tv_goto_password)
    TextView tvGotoPassword;
    @Bind(R.id.bt_sumbilt)
    Button btSumbilt;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Created in onCreate before any request can start, because every OkHttp callback and the
     * picture-code flow post their results through it.
     */
    AsyncMessageHandler handler;
    /**
     * The picture code the user types. loginForPassword sends it as "code" only when it is not
     * blank.
     */
    @Bind(R.id.tv_error_code)
    EditText tvErrorCode;
    @Bind(R.id.img_verify_code)
    ImageView imgVerifyCode;

    /**
     * Keeps only the name=value part of the first Set-Cookie header from a picture-code response;
     * for "SID=x; Path=/" it stores "SID=x". It stays empty until a picture has been fetched, and
     * is sent as the cookie header on every password login.
     */
    String cookie = "";
    /**
     * Tells parserMessage to decode a picture-code response and show the image.
     */
    private static final int VERIFY_PIC = 102;
    /**
     * Tells parserMessage to read a failed password-login body and decide whether to ask for a
     * picture code.
     */
    private static final int SHOW_VERIFY_PIC = 103;
    @Bind(R.id.ll_error)
    LinearLayout llError;

    /**
     * 获取验证码请求码
     */
    public static final int LOGINCODE = 1003;

    /**
     * 关闭登录页面时的返回码
     */
    public static final int IS_FINISH_ACTIVITY = 0x11;
    /**
     * 1 快捷登录注册，2 帐号密码登录
     */
    private int type = 2;

    /**
     * The order matters: the layout must exist before ButterKnife.bind, and initView must come
     * after bind because it writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        handler = new AsyncMessageHandler(this);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();


    }

    /**
     * Starts in password mode. The numeric input set on tvCode here is replaced at once by
     * gotoPasswordView's masked text input.
     */
    private void initView() {
        textTitleTopTitle.setText("登录");
        tvCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvCode.setTransformationMethod(null);
        type = 2;
        gotoPasswordView();
    }


    /**
     * A single handler for all six clickable views, dispatched on view id; the binder attaches it
     * through debounced listeners.
     */
    @OnClick({R.id.image_title_top_return, R.id.tv_get_code, R.id.tv_goto_password, R.id.bt_sumbilt, R.id.tv_agreement, R.id.img_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement://平台协议
                startActivity(new Intent(this, WebAgreementAty.class).putExtra("agreement", "1"));
                break;
            case R.id.bt_sumbilt://登录

                // verification reads type too, so its checks always match the request that is
                // about to be sent.
                if (verification()) {
                    switch (type) {
                        case 1:
                            login();
                            break;
                        case 2:
                            loginForPassword();
                            break;
                        default:
                            break;
                    }
                }

                break;
            case R.id.image_title_top_return://关闭
                // Closing returns IS_FINISH_ACTIVITY with result_finish, while a successful login
                // returns result_refresh, so a caller can tell the two apart from the extra.
                Intent intent = new Intent().putExtra(Variables.result, Variables.result_finish);
                setResult(IS_FINISH_ACTIVITY, intent);
                finish();
                break;
            case R.id.tv_get_code://获取验证码
                // Before an SMS code is requested, the phone must be non-blank and exactly 11
                // characters after trimming. ZZValidator.checkMobile runs only at submit.
                if (ZZValidator.isNotEmpty(tvPhone.getText().toString().trim())) {
                    if (tvPhone.getText().toString().trim().length() == 11) {
                        getVerifiCationCode();
                    } else {
                        ZZUtil.showToast(this, "请输入正确的手机号码");
                    }
                } else {
                    ZZUtil.showToast(this, "请输入手机号码");
                }
                break;
            case R.id.img_verify_code://点击图片刷新
                repeatPictureVerify();
                break;
            case R.id.tv_goto_password://跳转到其他view

                // Each tap swaps the form to the other mode and then flips type. Entering quick
                // mode hides llError, because the picture code is only sent by loginForPassword.
                if (type == 1) {
                    gotoPasswordView();
                    type = 2;
                } else {
                    gotoCodeView();
                    llError.setVisibility(View.GONE);
                    type = 1;
                }

                break;
            default:
                break;
        }
    }

    /**
     * 点击返回按钮监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gives the same result and finish as the close button before falling through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent().putExtra(Variables.result, Variables.result_finish);
            setResult(IS_FINISH_ACTIVITY, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * 验证手机号密码
     */
    private boolean verification() {
        // Checks run in order and stop at the first failure, with one toast: empty phone, bad
        // phone format, then the rules for the current mode. In password mode the trimmed length
        // must be from 6 to 16, so "abc12" (5) fails and a 16-character password passes.
        boolean ok = false;
        if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
            ZZUtil.showToast(this, "请输入手机号");
        } else if (!ZZValidator.checkMobile(tvPhone.getText().toString().trim())) {
            ZZUtil.showToast(this, "手机号码不正确");
        } else {

            if (type == 1) {
                if (TextUtils.isEmpty(tvCode.getText().toString().trim())) {
                    ZZUtil.showToast(this, "请输入验证码");
                    return ok;
                }
            } else {
                if (TextUtils.isEmpty(tvCode.getText().toString().trim())) {
                    ZZUtil.showToast(this, "请输入密码");
                    return ok;
                } else if (tvCode.getText().toString().trim().length() > 16 || tvCode.getText().toString().trim().length() < 6) {
                    ZZUtil.showToast(this, "请输入正确的密码长度");
                    return ok;
                }
            }

            ok = true;
        }
        return ok;
    }

    /**
     * 跳转到帐号密码登录注册view
     */
    private void gotoPasswordView() {
        // Password mode: changes the labels and hides the SMS button and quick-login hint. tvCode
        // is emptied so a typed SMS code is not sent as the password.
        tvTitle.setText("帐号密码登录");//文本标题
        tv86.setText("帐号");
        tvGetCode.setVisibility(View.GONE);//获取验证码按钮
        tvCodeHint.setText("密码");
        tvCode.setText("");
        tvCode.setHint("请输入密码");//edt提示文字
        // The password input variation together with PasswordTransformationMethod masks the typed
        // characters.
        tvCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//edt输入文本类型
        tvCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
        tvGotoPassword.setText("快捷注册登录");//切换登录方式
        tvLoginHint.setVisibility(View.GONE);


    }

    /**
     * 跳转到快捷登录注册view
     */
    private void gotoCodeView() {
        // Quick mode reverses gotoPasswordView. The null transformation shows the digits of the
        // code unmasked.
        tvTitle.setText("快捷登录注册");//文本标题
        tv86.setText("+86");//国家区码
        tvCode.setText("");
        tvCode.setInputType(InputType.TYPE_CLASS_NUMBER);//edt输入文本类型
        tvCode.setTransformationMethod(null);
        tvCode.setHint("请输入验证码");//edt提示文字
        tvGetCode.setVisibility(View.VISIBLE);//获取验证码按钮

        tvCodeHint.setText("验证码");
        tvGotoPassword.setText("帐号密码登录");//切换登录方式
        tvLoginHint.setVisibility(View.VISIBLE);


    }


    /**
     * 快捷登录
     */
    private void login() {
        // Quick login posts the trimmed phone and SMS code as form fields "phone" and "pcode".
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phone", tvPhone.getText().toString().trim());
        builder.add("pcode", tvCode.getText().toString().trim());
        RequestBody body = builder.build();
        Request request = new Request.Builder().url(Constants.server("http://account.example/customer/general/quick")).post(body).build();

        // A new OkHttpClient is built for each request; nothing is shared with the other request
        // methods.
        OkHttpClient okHttpClient = new OkHttpClient();
        //新建一个Call对象
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败执行的方法
                ZZUtil.log("登录失败" + e.toString());
                // A transport failure only closes dialogs; no toast or Message is posted.
                dismissAllDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into one String using the platform default charset.
                String responseText = new String(response.body().bytes());
                ZZUtil.log("返回信息" + responseText);
                // status starts at 1, so a body that is not JSON or has no status field is handled
                // as a failure in the default branch.
                int status = 1;
                Gson gson = new Gson();
                JSONObject json = null;
                try {
                    json = new JSONObject(responseText);
                    status = json.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (status) {
                    case 0:
                        // The first LG-SIGN header value is split on commas. For "a,b", "a" is
                        // saved as CKID, "b" as CKNUM, and "a,b" as the sign.
                        String sign = response.headers().values("LG-SIGN").get(0);
                        ZZUtil.log("验证码登录sign" + sign);
                        String[] result = sign.split(",");
                        ZZUserHelper.writeCKID(LoginAty.this, result[0]);
                        ZZUserHelper.writeCKNUM(LoginAty.this, result[1]);
                        ZZUserHelper.writeSign(LoginAty.this, sign);
                        // The token is a fixed marker string that records a logged-in state.
                        ZZUserHelper.writeToken(LoginAty.this, "已经登录");
                        try {
                            ZZUser user = gson.fromJson(json.getJSONObject("data").toString(), ZZUser.class);
                            ZZUserHelper.write(LoginAty.this, user);
                            //没有密码 跳转到忘记密码界面
                            if (ZZValidator.isEmpty(user.getKey())) {
                                ZZUtil.log("当前账号没有密码");
                                // This page opens before finish() runs below, so the
                                // password-setting screen comes up while this activity closes.
                                ForgetPasswordActivityTwo.startActivity(LoginAty.this);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The broadcast on Variables.broadcast lets other listeners react to the
                        // login. The result then tells the caller to refresh.
                        Intent intents = new Intent().setAction(Variables.broadcast);
                        sendBroadcast(intents);
                        Intent intent = new Intent().putExtra(Variables.result, Variables.result_refresh);
                        setResult(IS_FINISH_ACTIVITY, intent);
                        finish();
                        break;
                    default:
                        // Any non-zero status passes the raw body to parserMessage as LOGINERROR,
                        // which shows the server's msg.
                        Message msg = new Message();
                        msg.obj = responseText;
                        msg.what = LOGINERROR;
                        handler.sendMessage(msg);
                        break;
                }


            }
        });


    }


    /**
     * 帐号密码登录
     */
    private void loginForPassword() {
        FormBody.Builder builder = new FormBody.Builder();
        // Logs the picture code and the phone before the form is built.
        ZZUtil.log(tvErrorCode.getText().toString().trim() + "验证码" +
                "电话" + tvPhone.getText().toString().trim());
        builder.add("phone", tvPhone.getText().toString().trim());
        builder.add("key", tvCode.getText().toString().trim());
        if (ZZValidator.isNotEmpty(tvErrorCode.getText().toString().trim())) {
            builder.add("code", tvErrorCode.getText().toString().trim());
        }
        // token is the lowercase MD5 of phone + password + "1". For phone "13800000000" and
        // password "abc123", the hashed input is "13800000000abc1231".
        builder.add("token", ZZUtil.getMD5(tvPhone.getText().toString().trim() + tvCode.getText().toString().trim() + "1").toLowerCase());
        RequestBody body = builder.build();
        // Sends the stored sign as LG-SIGN, plus the picture-code session cookie. When no picture
        // has been fetched, the cookie header is empty.
        Request request = new Request.Builder().url(Constants.server("http://account.example/customer/general/login")).addHeader("LG-SIGN", ZZUserHelper.getSign(this)).post(body).addHeader("cookie", cookie).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        //新建一个Call对象
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败执行的方法
                ZZUtil.log("登录失败" + e.toString());
                dismissAllDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText = new String(response.body().bytes());
                ZZUtil.log("返回信息" + responseText);
                Gson gson = new Gson();
                JSONObject json = null;
                // The default of 1 sends unparseable bodies to the SHOW_VERIFY_PIC branch.
                int status = 1;
                try {
                    json = new JSONObject(responseText);
                    status = json.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (status) {
                    case 0:
                        String sign = response.headers().values("LG-SIGN").get(0);
                        ZZUtil.log("password登录sign" + sign);
                        String[] result = sign.split(",");
                        ZZUserHelper.writeCKID(LoginAty.this, result[0]);
                        ZZUserHelper.writeCKNUM(LoginAty.this, result[1]);
                        ZZUserHelper.writeSign(LoginAty.this, sign);
                        ZZUserHelper.writeToken(LoginAty.this, "已经登录");
                        try {
                            ZZUser user = gson.fromJson(json.getJSONObject("data").toString(), ZZUser.class);
                            ZZUserHelper.write(LoginAty.this, user);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Intent intents = new Intent().setAction(Variables.broadcast);
                        sendBroadcast(intents);
                        Intent intent = new Intent().putExtra(Variables.result, Variables.result_refresh);
                        setResult(IS_FINISH_ACTIVITY, intent);
                        finish();
                        break;
                    default:
                        // A failed password login posts SHOW_VERIFY_PIC, and parserMessage may
                        // then fetch a picture code for the next try.
                        Message msg = new Message();
                        msg.what = SHOW_VERIFY_PIC;
                        msg.obj = responseText;
                        handler.sendMessage(msg);
                        break;
                }


            }
        });


    }

    /**
     * 获取图片验证码
     */
    private void checkPictureVerify() {
        // Called only from SHOW_VERIFY_PIC handling. It shows a loading dialog, fetches the
        // picture, keeps its session cookie, and posts the body as VERIFY_PIC.
        showLoadingDialog();
        Request request = new Request.Builder().url(Constants.server("http://account.example/customer/base64Code")).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("info_callFailure", e.toString());
                dismissAllDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ZZUtil.log("请求成功");
                byte[] result = response.body().bytes();
                String responseText = new String(result);
                ZZUtil.log(responseText);
                Message message = new Message();
                List<String> headerList = response.headers().values("Set-Cookie");
                // Takes the first Set-Cookie value and cuts it at the first semicolon, the same
                // way repeatPictureVerify does.
                String cookieSession = headerList.get(0);
                cookie = cookieSession.substring(0, cookieSession.indexOf(";"));
                message.what = VERIFY_PIC;
                message.obj = responseText;
                handler.sendMessage(message);
                // The loading dialog is dismissed in both callbacks, so it closes whether the
                // fetch succeeds or fails.
                dismissAllDialog();
            }
        });
    }

    /**
     * 刷新图片验证码
     */
    private void repeatPictureVerify() {
        showLoadingDialog();
        // Works like checkPictureVerify but adds ZZDate.getDate() as the "_" query parameter. It
        // is the handler for taps on the picture-code image.
        Request request = new Request.Builder().url(Constants.server("http://account.example/customer/base64Code?_=" + ZZDate.getDate())).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("info_callFailure", e.toString());
                dismissAllDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ZZUtil.log("请求成功");
                byte[] result = response.body().bytes();
                String responseText = new String(result);
                ZZUtil.log(responseText);
                // the new picture's code belongs to the new session: send its cookie from now on
                String cookieSession = response.headers().values("Set-Cookie").get(0);
                cookie = cookieSession.substring(0, cookieSession.indexOf(";"));
                Message message = new Message();
                message.what = VERIFY_PIC;
                message.obj = responseText;
                handler.sendMessage(message);
                dismissAllDialog();
            }
        });
    }

    /**
     * Receives the Messages posted by the OkHttp callbacks and changes views from them, using the
     * msg.what codes this class defines.
     */
    @Override
    protected void parserMessage(Message msg) {
        switch (msg.what) {
            case VERIFY_PIC://设置验证码
                JSONObject jsonS = null;
                String data = null;
                try {
                    jsonS = new JSONObject((String) msg.obj);
                    // Expects a body shaped like {"data":{"image":"<base64>"}}. The image is
                    // Base64-decoded with DEFAULT flags, turned into a Bitmap, and shown, and the
                    // picture-code row is made visible.
                    data = jsonS.getJSONObject("data").getString("image");
                    byte[] decodedImageInBytes = Base64.decode(data, Base64.DEFAULT);
                    Bitmap myImage = BitmapFactory.decodeByteArray(decodedImageInBytes, 0, decodedImageInBytes.length);
                    llError.setVisibility(View.VISIBLE);
                    imgVerifyCode.setImageBitmap(myImage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case LOGINERROR:
                String responseText = (String) msg.obj;
                // Error bodies are only parsed when JSON_TYPE does not classify them as an error.
                // The server msg is always shown, and status 1 with a non-zero time, such as 60,
                // resets the countdown to 60.
                if (JSON_TYPE.getJSONType(responseText) != JSON_TYPE.JSON_TYPE_ERROR) {
                    Gson gson2 = new Gson();
                    PhoneErrorBean bean = gson2.fromJson(responseText, PhoneErrorBean.class);
                    ZZUtil.showToast(this, bean.getMsg());
                    if (bean.getStatus() == 1) {
                        if (bean.getData().getTime() != 0) {
                            tvGetCode.setCount(bean.getData().getTime());
                        }

                    }

                }

                break;
            case SHOW_VERIFY_PIC://显示验证码

                    Gson gson1 = new Gson();
                    // Only a body with status 1 and a non-zero time shows the picture-code row and
                    // fetches a picture. Any other parsed body hides the row again.
                    if (JSON_TYPE.getJSONType((String) msg.obj) != JSON_TYPE.JSON_TYPE_ERROR) {
                        PhoneErrorBean bean = gson1.fromJson((String) msg.obj, PhoneErrorBean.class);
                        ZZUtil.showToast(this, bean.getMsg());
                        if (bean.getStatus() == 1 && bean.getData().getTime() != 0) {
                            llError.setVisibility(View.VISIBLE);
                            checkPictureVerify();
                        } else {
                            llError.setVisibility(View.GONE);
                        }

                    }
                    break;
            default:
                break;
        }
    }

    @Override
    public void onNetworkCallback(String json, int requestCode) {

    }

    /**
     * 获取验证码
     */
    private void getVerifiCationCode() {
        // The countdown starts as the request is launched. sign is the lowercase MD5 of phone +
        // "1", and the response is routed to request code LOGINCODE.
        tvGetCode.startCount();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("phone", tvPhone.getText().toString().trim());
        parameters.put("smscode", "1");
        parameters.put("sign", ZZUtil.getMD5(tvPhone.getText().toString().trim() + "1").toLowerCase());
        launchRequest(this, Req.req(this).getVerifiCode(parameters), LOGINCODE);
    }


    /**
     * 跳转到本activity
     */
    public static void startActivity(Context context) {
        // Launches without asking for a result.
        Intent it = new Intent(context, LoginAty.class);
        context.startActivity(it);
    }


}
