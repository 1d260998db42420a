/*
 * Lets a user write a comment on an item whose id arrives in the launching intent, with their
 * avatar and nickname shown above the text box. On start the screen requests the user's details;
 * the submit button stores the trimmed text and posts it with the id. Both replies come back
 * through onNetworkCallback, told apart by request type. A status of "2" opens the login screen
 * once, guarded by isLogin, and when it returns the screen either closes or reloads the user and
 * resends the stored comment.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZUtil;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.bean.UserBean;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.UtilHelper;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindOutCommentAty extends MainActivity  implements MainActivity.NetworkCallback {


    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.user_icon)
    CircleImageView userIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.bt_sumbilt)
    Button btSumbilt;
    @Bind(R.id.commnet_context)
    EditText commnetContext;

    /**
     * Request types passed to launchRequest and echoed back to onNetworkCallback; 17 is also the
     * request code used to launch the login screen.
     */
    private static final int FINDOUT_COMMNET = 17;      //评论
    private static final int CHECK_USER_DATA = 18;      //用户信息

    private String id;
    private UserBean userBean;
    /**
     * Last trimmed text from the box; kept after a refused send so it can be resent once login
     * returns.
     */
    private String comment="";
    private boolean isLogin;    //是否已跳转登录页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findout_comment);
        // Binding must come before initView, which writes to the title view.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_FFA54E),true);
        initView();
        // Registers this screen as the receiver before the first request is launched, so the
        // user-detail reply has somewhere to go.
        bindCallback(this);
        checkUserData();
    }

    private void initView(){
        textTitleTopTitle.setText("评论");
        // The id is null if the caller put no "id" extra in the intent; it is sent as sourceid as
        // it stands.
        id=getIntent().getStringExtra("id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Switches the status bar to translucent as the screen closes, after onCreate had painted
        // it a solid colour.
        qiu.niorgai.StatusBarCompat.translucentStatusBar(this,true);
    }

    /**
     * 发布评论
     */
    private void sendComment() {
        Map<String,String> map=new HashMap<>();
        map.put("sourceid",id);
       map.put("content",comment);
        launchRequest(this, Reqs.req(this).sendComment(map), FINDOUT_COMMNET);
    }

    private void checkUserData() {
        Map<String, String> map = new HashMap<>();
        map.put("tUserid", "");
        launchRequest(this, Req.req(this).checkUserDetail(map), CHECK_USER_DATA);
    }


    @OnClick(R.id.bt_sumbilt)
    public void onClick() {
        // Trimming first means a box holding only spaces counts as empty and only shows the prompt
        // toast.
        comment=commnetContext.getText().toString().trim();

        if (TextUtils.isEmpty(comment)){
            ZZUtil.showToast(this,"请输入评论内容");
        }else {
            sendComment();
        }
    }


    @Override
    public void onNetworkCallback(String result, int requestType) {
        switch (requestType){
            case FINDOUT_COMMNET:
                ZZUtil.log("FINDOUT_COMMNET返回信息:" + result);
                // Anything the type check marks as an error skips parsing and shows a generic data
                // error toast.
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Status "0" is success, "2" means a login is needed, and any other value
                        // just shows the server's msg. A reply missing status or msg throws
                        // JSONException, which is only printed.
                        if (jsonObject.getString("status").equals("0")) {
                            ZZUtil.log("评论成功");
                            // On success the screen closes without a toast, telling the article a
                            // comment was sent.
                            setResult(RESULT_OK);
                            finish();
                        }else if (jsonObject.getString("status").equals("2")) {
                            // isLogin stops a second login screen from opening when both replies
                            // come back with status "2".
                            if (!isLogin){
                                startActivityForResult(new Intent(FindOutCommentAty.this, LoginAty.class), FINDOUT_COMMNET);
                                isLogin=true;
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
            case CHECK_USER_DATA:
                ZZUtil.log("CHECK_USER_DATA返回信息:" + result);
                if (JSON_TYPE.getJSONType(result) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("status").equals("0")) {
                            // Gson maps the same reply into UserBean; an empty picture or nickname
                            // leaves the layout's default image and text in place.
                            userBean = new Gson().fromJson(result, UserBean.class);
                            if (!TextUtils.isEmpty(userBean.getData().getPicture())) {
                                Glide.with(this)
                                        .load(userBean.getData().getPicture())
                                        .apply(UtilHelper.Options())
                                        .into(userIcon);
                            }
                            if (!TextUtils.isEmpty(userBean.getData().getNickname())) {
                                tvName.setText(userBean.getData().getNickname());
                            }

                        }else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin){
                                startActivityForResult(new Intent(FindOutCommentAty.this, LoginAty.class), FINDOUT_COMMNET);
                                isLogin=true;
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


    private void showPasswordSetDailog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is kept in a field so the countdown callbacks below can reach it.
        dialog = builder.create();

        View view = View.inflate(this, R.layout.commnet_hint, null);

        dialog.setView(view, 0, 0, 0, 0);
        tvDialogCancle = (TextView) view.findViewById(R.id.tv_dialog_cancle);
        // Counts down three seconds, ticking every second, then dismisses the dialog and closes
        // the screen.
        CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division turns remaining milliseconds into whole seconds, so 1999 ms
                // left shows 1.
                tvDialogCancle.setText(millisUntilFinished / 1000 + "秒后自动关闭");
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                finish();

            }
        };
        countDownTimer.start();
        dialog.show();
    }
    /**
     * Held as fields so the anonymous timer can still use them after the method returns.
     */
    AlertDialog dialog;
    TextView tvDialogCancle;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the returned result code is 17; the returned result extra decides between
        // closing this screen and refreshing.
        if (resultCode==FINDOUT_COMMNET){
            // Stays true so a later status "2" does not reopen login.
            isLogin=true;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                finish();
            } else {
                ZZUtil.log("刷新");
                // Reloads the user's details and resends the comment that was refused, if the user
                // had typed one before login.
                checkUserData();
                if (!TextUtils.isEmpty(comment)) {
                    sendComment();
                }
            }
        }
    }
}
