/*
 * Shows the "more" settings screen: app version label, cache size with a clear-cache dialog, and
 * links to feedback and about pages, plus an update check and logout. Both the update check and
 * logout go through the base activity's launchRequest, tagged with a request id. Because onCreate
 * registers this activity with bindCallback, each reply comes back to onNetworkCallback, which
 * switches on that id. A reply is parsed as JSON with a "status" field. "0" means success, and any
 * other status shows the server's "msg" as a toast. A successful version reply either reports the
 * app is current or hands a download URL to the AllenChecker library, which shows the update
 * dialog and downloads.
 */
package com.valrotro.yq.activitys.me.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.dialog.CustomAlertDialog;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.valrotro.yq.R;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.ACache;
import com.valrotro.yq.util.DataCleanManager;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.Lutil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreAty extends MainActivity implements MainActivity.NetworkCallback {

    public static MoreAty moreAty;

    public static boolean isForceUpdate = false;//是否强制更新


    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;

    @Bind(R.id.more_toggle)
    ToggleButton moreToggle;
    @Bind(R.id.more_opinion)
    RelativeLayout moreOpinion;
    @Bind(R.id.more_img_1)
    ImageView moreImg1;
    @Bind(R.id.tv_versions)
    TextView tvVersions;
    @Bind(R.id.more_versions)
    RelativeLayout moreVersions;
    @Bind(R.id.more_img_2)
    ImageView moreImg2;
    @Bind(R.id.tv_cahe)
    TextView tvCahe;
    @Bind(R.id.more_cache)
    RelativeLayout moreCache;
    @Bind(R.id.more_in_regard)
    RelativeLayout moreInRegard;
    @Bind(R.id.tv_logout)
    TextView tvLogout;

    protected Dialog versionDialog;

    /**
     * Request ids echoed back as requestId in onNetworkCallback; the two values must stay distinct
     * or replies would go to the wrong branch.
     */
    private static final int OUT_LOGIN = 0x11;

    private static final int VERSION_NUMBER = 0x12;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initView, or the @Bind
        // fields would still be null when initView writes to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        // Registers this activity as the receiver for launchRequest replies; without it
        // onNetworkCallback is not reached.
        bindCallback(this);
        initView();
        initLinster();
    }

    private void initLinster(){
        moreToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });
    }

    private void initView(){
        textTitleTopTitle.setText("更多");
        // getVersion returns an empty string if the package lookup fails, so the label is then
        // blank.
        tvVersions.setText(getVersion());
        try {
            // Any failure reading the cache size is only logged, and the label keeps whatever text
            // the layout gave it.
            tvCahe.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.image_title_top_return,R.id.more_opinion, R.id.more_versions, R.id.more_cache, R.id.more_in_regard,R.id.tv_logout})
    public void onClick(View view) {
        // Dispatches on view id for the six views the binder wires to this method.
        switch (view.getId()) {
            case R.id.image_title_top_return:
                finish();
                break;
            case R.id.more_opinion:
                OpinionAty.startActivity(this);
                break;
            case R.id.more_versions:
                // Despite its name, getMerchantList sends the version-number request whose reply
                // is handled under VERSION_NUMBER.
                getMerchantList();
                break;
            case R.id.more_cache:
                // Asks for confirmation before clearing. Only the positive button has a listener
                // that does work.
                final CustomAlertDialog alertDialog = new CustomAlertDialog(this);
                alertDialog.setTitle("提示");
                alertDialog.setMessage("是否清除缓存？").setPositive("清除", getResources().getColor(R.color.stock_yellow), new CustomAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears both the DataCleanManager caches and this app's ACache store. The
                        // size is then read again, so the label shows what is left after clearing.
                        DataCleanManager.clearAllCache(getApplicationContext());
                        ACache.get(MoreAty.this).clear();
                        try{
                            ZZUtil.log("缓存大小为" + DataCleanManager.getTotalCacheSize(getApplicationContext()));
                            tvCahe.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).setNegative("取消",null);
                alertDialog.show();
                break;
            case R.id.more_in_regard:
                AboutUsAty.startActivity(this);
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    /**
     * 获取信息
     */
    private void getMerchantList() {
        // The loading dialog opened here is closed by dismissAllDialog when onNetworkCallback
        // handles the reply.
        showLoadingDialog();
        Map<String, String> maps = new HashMap<>();
        // Sends type "1" as the request parameter; the map is also logged before sending.
        maps.put("type","1");
        ZZUtil.log(Lutil.printHasMap(maps));
        launchRequest(this, Reqs.req(this).versionNumber(maps), VERSION_NUMBER);
    }

    private void logout(){
        // Unlike the version check, logout shows no loading dialog, though the callback still
        // calls dismissAllDialog.
        launchRequest(this, Req.req(this).Logout(), OUT_LOGIN);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MoreAty.class);
        context.startActivity(intent);
    }

    @Override
    public void onNetworkCallback(String info, int requestId) {
        // Closes dialogs for every request id, including ids not matched below.
        dismissAllDialog();
        switch (requestId){
            case OUT_LOGIN:
                ZZUtil.log("OUT_LOGIN返回信息:"+info);
                dismissAllDialog();
                // Anything JSON_TYPE reports as an error type is rejected with a generic "data
                // error" toast before parsing is tried.
                if (JSON_TYPE.getJSONType(info) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(info);
                        // Success clears the stored token by writing an empty string, then closes
                        // this screen. Status "2" and every other status just show the server's
                        // msg.
                        if (jsonObject.getString("status").equals("0")) {
                            ZZUserHelper.writeToken(this,"");
                            finish();
                        }else if (jsonObject.getString("status").equals("2")){
                            ZZUtil.showToast(this,jsonObject.getString("msg"));
                        }else
                            ZZUtil.showToast(this,jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        // A reply missing "status" or "msg" throws here and is only logged, so the
                        // user sees nothing.
                        e.printStackTrace();
                    }
                }else {
                    ZZUtil.showToast(this,"数据异常");
                }
                break;
            case VERSION_NUMBER:
                ZZUtil.log("VERSION_NUMBER返回信息:"+info);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(info) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(info);
                        if(jsonObject.getString("status").equals("0")){
                            // "data" is read as a string and parsed again. org.json's getString
                            // converts a nested object to its text, so this works whether the
                            // server nests the object or sends it as a JSON string.
                            JSONObject jsonData = new JSONObject(jsonObject.getString("data"));
                            //版本号
                            if(getVersion().equals(jsonData.getString("version"))){
                                ZZUtil.showToast(this,"当前已经最新版本");
                            }else{
                                VersionParams.Builder builder = new VersionParams.Builder();
                                // The dialog style index is a static field, set before the check
                                // is started instead of being carried in the VersionParams.
                                CustomVersionDialogActivity.customVersionDialogIndex = 2;
                                builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
                                // With onlyDownload set, AllenChecker skips its own version
                                // request and uses the URL from the "http" field. The "remark"
                                // field becomes the update message.
                                builder.setOnlyDownload(true)
                                        .setDownloadUrl(jsonData.getString("http"))
                                        .setTitle("检测到新版本")
                                        .setUpdateMsg(jsonData.getString("remark"));
                                builder.setShowDownloadingDialog(true);
                                // Download progress shows in the downloading dialog only, not as a
                                // system notification.
                                builder.setShowNotification(false);
                                AllenChecker.startVersionCheck(this, builder.build());
                            }
                        }else if(jsonObject.getString("status").equals("2")){
                            ZZUtil.showToast(this,jsonObject.getString("msg"));
                        }else {
                            ZZUtil.showToast(this,jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    ZZUtil.showToast(this,"数据异常");
                }
                break;
        }
    }

    //获取当前本地apk的版本
    public String getVersion() {
        String version = "";
        try {
            PackageManager manager = this.getPackageManager();
            // Flags 0 ask only for basic package info, which is enough for versionName.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            Logg.e("当前版本  " + version);
        } catch (Exception e) {
            e.printStackTrace();
            // Resets to empty on failure so callers always get a non-null string.
            version = "";
        }
        return version;
    }

    /**
     * 强制关闭APP
     */
    private void forceCloseApp() {
        if (isForceUpdate) {
            moreAty.finish();
        }
    }
}
