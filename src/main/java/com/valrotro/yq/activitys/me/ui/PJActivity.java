/*
 * Collects a star rating, text, a share flag and up to three photos for an order, then posts them
 * as a comment. Choosing photos from the grid first checks storage and camera permissions and then
 * opens the picture selector. Its result starts a compressed multipart upload, and the URLs that
 * upload returns are kept in successlist and joined into the comment request when confirm is
 * pressed. Both requests go through launchRequest and come back in onNetworkCallback, where
 * ADD_COMMENT and UPLOAD_IMG tell them apart. A location client runs from creation until onDestroy
 * and keeps the city, district and address fields current for the comment's address text.
 */
package com.valrotro.yq.activitys.me.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.dialog.CustomAlertDialog;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.bean.OrderBean;
import com.valrotro.yq.activitys.me.bean.PicSuccessBean;
import com.valrotro.yq.activitys.ucircle.adapter.SendPicAdapter;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.ImageFactory;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.MaxTextLengthFilter;
import com.valrotro.yq.view.RatingBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title : 评价
 */
public class PJActivity extends MainActivity implements MainActivity.NetworkCallback {


    /**
     * Request code that PermissionGen uses to route the permission result to doSomething or
     * doFailSomething.
     */
    public static final int REQUEST_PERMISSION_CODE = 102;


    /**
     * Storage and camera permissions, checked together each time a grid cell is clicked and before
     * the selector opens.
     */
    public static final String[] PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.star_pf)
    RatingBar starPf;
    @Bind(R.id.checkbox_is_share)
    CheckBox checkboxIsShare;
    @Bind(R.id.ll_send_address)
    LinearLayout llSendAddress;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.grid)
    GridView listPic;
    private int themeId;
    /**
     * Media from the last selector result. It is passed back to the selector as the preselection,
     * and it sets the number of passes in both the upload loop and the deletion loop.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    SendPicAdapter picAdapter;
    /**
     * Paths shown by the photo grid. It is null until a selection returns, then holds the chosen
     * paths followed by the extra entry "hss".
     */
    List<String> path;
    /**
     * Paths of the compressed copies written by uploadHeader, read by the same index as
     * selectList. Entries are appended on each upload.
     */
    List<String> yaImg = new ArrayList<>();
    /**
     * Parsed from the upload response. addComment joins the URLs of whatever it holds when confirm
     * is pressed, so an upload that has not returned yet adds nothing.
     */
    List<PicSuccessBean> successlist = new ArrayList<>();
    /**
     * Request code for the image upload. onNetworkCallback uses it, and ADD_COMMENT for the
     * comment post, to pick which branch reads the response.
     */
    public static final int UPLOAD_IMG = 1021;


    @Bind(R.id.edt_content)
    EditText edtContent;
    OrderBean orderBean;
    public static final int ADD_COMMENT = 1009;//添加评论


    //声明mlocation
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new MyAMapLocationListener();
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Written by MyAMapLocationListener on each successful fix and read only when addComment
     * builds the address text. They stay null until the first fix.
     */
    private String city;
    private String area;
    private String address;//地址
    private boolean isLogin;
    /**
     * Last value reported by the rating bar. It defaults to 5, which addComment sends as score 10
     * if the bar is never touched.
     */
    float star = 5;

    @Override
    public void onNetworkCallback(String json, int requestCode) {
        // The loading dialog is dismissed before either branch parses, so it closes even when
        // parsing throws.
        dismissAllDialog();
        switch (requestCode) {
            case ADD_COMMENT:

                try {
                    JSONObject object = new JSONObject(json);
                    // On success the grid is reset to the single "abc" entry it started with in
                    // initView, and then the activity finishes. Any other status shows the
                    // server's msg and keeps the screen open.
                    if (object.getInt("status") == 0) {
                        edtContent.setText("");
                        if (path != null) {
                            path.clear();
                            path.add("abc");
                            picAdapter.setList(path);
                        }
                        ZZUtil.showToast(this, "发送成功");
                        finish();
                    } else {
                        ZZUtil.showToast(this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case UPLOAD_IMG:
                // The compressed copies are deleted before the response is read, so they are
                // removed whether or not the upload succeeded. Index i pairs each selected item
                // with its entry in yaImg.
                for (int i = 0; i < selectList.size(); i++) {
                    //删除压缩图
                    deleteFile(yaImg.get(i));
                }

                try {
                    JSONObject object = new JSONObject(json);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<PicSuccessBean>>() {
                    }.getType();
                    // The data field is parsed as a JSON array of PicSuccessBean. A null result is
                    // replaced by an empty list, so addComment can still call size on it.
                    successlist = gson.fromJson(object.getString("data"), type);
                    if (successlist == null) {
                        successlist = new ArrayList<>();
                    }
                    // Status "2" opens the login screen with request code 17. isLogin stops it
                    // opening twice until onActivityResult sees LoginAty.IS_FINISH_ACTIVITY.
                    if (object.getString("status").equals("2") && !isLogin) {
                        startActivityForResult(new Intent(this, LoginAty.class), 17);
                        isLogin = true;
                    }
                    // Only status 0 shows the new paths in the grid. Any other status leaves the
                    // grid as it was and shows msg.
                    if (object.getInt("status") == 0) {//上传成功
                        picAdapter.setList(path);
                    } else {

                        ZZUtil.showToast(this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before initView touches the bound views.
        // bindCallback registers this activity to receive the network results.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pj);
        ButterKnife.bind(this);

        bindCallback(this);
        //样式
        themeId = R.style.picture_default_style;
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("店铺名");
        // The launching intent must carry a bundle extra holding a Serializable orderBean, as
        // startActivity supplies. addComment later reads its id and shop id.
        orderBean = (OrderBean) getIntent().getBundleExtra("bundle").getSerializable("orderBean");
        //过滤
        edtContent.setFilters(new InputFilter[]{new MaxTextLengthFilter(this, 140)});
        List<String> strings = new ArrayList<>();
        strings.add("abc");
        // The grid starts with the one entry "abc". A click on any cell opens the selector rather
        // than acting on that particular cell.
        picAdapter = new SendPicAdapter(this, strings);
        listPic.setAdapter(picAdapter);
        listPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (hasPermission(PERMISSION)) {
                    goToPicSelector();
                } else {
                    // When permissions are missing, the selector opens later from doSomething once
                    // PermissionGen reports the grant.
                    requestPermission(REQUEST_PERMISSION_CODE, PERMISSION);
                }
            }
        });
        //星级
        starPf.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                star = RatingCount;
            }
        });
        // Location starts here, so a fix can be ready by the time the comment is sent.
        init();
    }


    /**
     * 添加评论
     */
    private void addComment() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        String urls = "";
        // URLs are joined with commas and the trailing comma is cut off. For URLs a and b the loop
        // builds "a,b," and images becomes "a,b". With no uploaded images, the images key is left
        // out.
        if (successlist.size() > 0) {
            for (PicSuccessBean bean : successlist) {
                urls += bean.getUrl() + ",";
            }
            map.put("images", urls.substring(0, urls.length() - 1));
        }
        map.put("orderid", orderBean.getId());
        map.put("shopid", orderBean.getShopid());
        // The rating is doubled and truncated, so 3.5 stars gives 7 and 5 stars gives 10.
        map.put("score", (int) (star * 2) + "");
        // context holds the trimmed text, which onViewClicked has already checked is not empty.
        map.put("context", edtContent.getText().toString().trim());
        map.put("share", checkboxIsShare.isChecked() ? "1" : "0");
        // Longitude, latitude and city come from values stored through ZZUserHelper, not from this
        // activity's location listener.
        map.put("longitude", ZZUserHelper.getResult(this, Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(this, Variables.latitude));
        // Joins the listener's city, district and address with a middle dot. Any of these fields
        // still null before the first fix is written as the text null.
        map.put("address", city + "·" + area + "·" + address);
        map.put("city", ZZUserHelper.getResult(this, Variables.city));
        launchRequest(this, Req.req(this).addOrderComment(map), ADD_COMMENT);
    }

    private void goToPicSelector() {
        // Allows one to three images and offers the camera option. selectList is passed so earlier
        // picks appear already selected, and the result returns to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(PJActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)// 主题样式设置
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE) // 多选
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// 加载图片大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .selectionMedia(selectList)// 传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 上传图片
     */
    private void uploadHeader() {
        // A null or empty selection sends nothing and shows no loading dialog.
        if (selectList != null && selectList.size() > 0) {
            Map<String, RequestBody> bodyMap = new HashMap<>();
            WindowManager wm = (WindowManager) this
                    .getSystemService(WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            ZZUtil.log(display.getWidth() + "" + display.getHeight());
            try {
                for (int i = 0; i < selectList.size(); i++) {
                    // For item 0 the copy path is the external storage root plus "/233+0.jpg". The
                    // thumbnail is bounded by a third of the screen, so a 1080 by 1920 display
                    // gives 360 by 640.
                    yaImg.add(getSDPath() + "/233+" + i + ".jpg");
                    File file = new File(ImageFactory.ratioAndGenThumb(selectList.get(i).getPath(), yaImg.get(i), display.getWidth() / 3, display.getHeight() / 3, true));
                    // The part key carries the file name inside it, so for index 0 it reads
                    // file0"; filename=" followed by the compressed file's name.
                    bodyMap.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
                // The dialog is shown only after every copy has been written. A missing source
                // file skips the request and asks the user to pick again.
                showLoadingDialog();
                launchRequest(this, Reqs.req(this).uploadMultipleTypeFile("image", bodyMap), UPLOAD_IMG);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Logg.e("文件不存在" + e.getMessage());
                ZZUtil.showToast(this, "图片读取失败，请重新选择");
            }
        }
    }


    /**
     * Gives the directory that the compressed copies are written to, taken from the external
     * storage root when storage is mounted.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir.toString();
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    @Override
    public boolean deleteFile(String filePath) {
        // Returns true only when the path is an existing regular file and its deletion succeeds.
        // Directories and missing paths return false and change nothing.
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }


    /**
     * 开始定位
     */
    private void init() {
        //初始化
        mLocationClient = new AMapLocationClient(this);

        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //不只获取一次定位结果
        mLocationOption.setOnceLocation(false);

        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Stops updates, releases the client and clears the field, so a second call does nothing.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }


    /**
     * 选择图片结果返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful selector result is handled. A cancelled selection leaves selectList,
        // path and the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    path = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                        path.add(media.getPath());
                    }
                    // The extra entry "hss" is appended after the real paths, so three photos give
                    // a list of four.
                    path.add("hss");
                    uploadHeader();//上传全部图片

                    break;
            }
        }

        // Checks the result code only. The login screen must return a non-null intent
        // holding Variables.result, or this throws.
        if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
            isLogin = false;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");


                finish();
            } else {
                ZZUtil.log("刷新");

            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

    /**
     * Called by PermissionGen for a granted result under REQUEST_PERMISSION_CODE. It opens the
     * selector that the grid click could not open.
     */
    @PermissionSuccess(requestCode = REQUEST_PERMISSION_CODE)
    public void doSomething() {
        goToPicSelector();

    }

    /**
     * Both buttons finish the activity. The positive button first opens the app's settings page so
     * the permissions can be changed there.
     */
    @PermissionFail(requestCode = REQUEST_PERMISSION_CODE)
    public void doFailSomething() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("您未开启权限，请到设置中开启相关权限，否则无法使用软件")
                .setPositive("设置", getResources().getColor(R.color.stock_yellow), new CustomAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAppDetailSettingIntent(PJActivity.this);
                        finish();
                    }
                })
                .setNegative("取消", new CustomAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        dialog.show();
    }

    /**
     * 跳转到权限设置界面
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API level 9, the app details settings screen is opened with a package URI. Lower
        // levels open the settings component directly, with the package name passed as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }


    @OnClick({R.id.tv_confirm, R.id.checkbox_is_share})
    public void onViewClicked(View view) {
        // Only the confirm button has a case. A checkbox click does nothing here, and its checked
        // state is read later in addComment.
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (ZZValidator.isNotEmpty(edtContent.getText().toString().trim())) {
                    addComment();
                } else {
                    ZZUtil.showToast(this, "评论不能为空");
                }
                break;
        }
    }

    /**
     * Callers must put a Serializable orderBean into bundle, because initView reads it without a
     * check.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PJActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
    /**
     * 实现AMapLocationListener接口
     * */
    private class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Each successful fix overwrites city, area and address, since the client keeps
            // reporting after the first result. A failed fix only logs the error code and keeps
            // the earlier values.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {

                    Logg.e("位置：" + amapLocation.getAddress());
                    // Drops the last character of the city name. An empty or missing city keeps
                    // the earlier value.
                    String cityName = amapLocation.getCity();
                    if (cityName != null && cityName.length() > 0) {
                        city = cityName.substring(0, cityName.length() - 1);
                    }
                    area = amapLocation.getDistrict();
                    address = amapLocation.getAddress();

                } else {
                    ZZUtil.log("定位信息获取失败");
                    //定位失败
                    Logg.e("AmapErrorlocation Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }

        }
    }
}
