/*
 * Lets a user write a short post, attach up to nine images and a location, and submit it. Picking
 * images goes through a permission check to the picture selector. The selected images are shrunk
 * to thumbnails on external storage and uploaded at once, and the image records that come back are
 * kept in successlist. Publishing sends the text, coordinates, address, city and the joined image
 * URLs. Both requests answer through onNetworkCallback, keyed by UPLOAD_IMG or ADD_UCIRCLE, while
 * a location client started in onCreate keeps updating the coordinates, city and area until
 * onDestroy stops it.
 */
package com.valrotro.yq.activitys.ucircle.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.dialog.CustomAlertDialog;
import cn.elbedor.zzkit.ZZPush;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.bean.PicSuccessBean;
import com.valrotro.yq.activitys.ucircle.adapter.SendPicAdapter;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.ImageFactory;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.MaxTextLengthFilter;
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

public class UCircleSendActivity extends MainActivity implements MainActivity.NetworkCallback {
    /**
     * Request codes passed to launchRequest and handed back to onNetworkCallback to choose the
     * response branch. RESULT_CODE is the request code used for the address screen, not a result
     * code.
     */
    public static final int ADD_UCIRCLE = 1077;
    public static final int REQUEST_PERMISSION_CODE = 0x66;
    public static final int RESULT_CODE = 1111;
    public static final int UPLOAD_IMG = 1021;
    /**
     * The grid opens the selector only when all three of these are granted. If any is missing,
     * PermissionGen requests them under REQUEST_PERMISSION_CODE.
     */
    public static final String[] PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.ll_send_address)
    LinearLayout llSendAddress;
    /**
     * Selection limit for the picker. selectList holds the last selection and is passed back in,
     * so earlier picks start out checked.
     */
    private int maxSelectNum = 9;
    private List<LocalMedia> selectList = new ArrayList<>();
    @Bind(R.id.grid)
    GridView listPic;
    private boolean isLogin;
    private int themeId;
    SendPicAdapter picAdapter;
    /**
     * Grid contents after a successful upload: the picked image paths followed by one extra entry.
     */
    List<String> path;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    /**
     * These stay 0.0 until the location listener reports a fix, and sendUcircle sends them either
     * way.
     */
    double latitude;
    double longitude;
    /**
     * Paths of the thumbnail files written by uploadHeader, deleted again when the upload response
     * arrives.
     */
    List<String> yaImg = new ArrayList<>();
    /**
     * Image records from the latest upload response. sendUcircle joins their URLs into the images
     * parameter.
     */
    List<PicSuccessBean> successlist = new ArrayList<>();
    String address;
    /**
     * The district and the city with its last character cut off, both from the location listener.
     * city is also overwritten by the address screen's result.
     */
    private String city, area;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new MyAMapLocationListener();
    public AMapLocationClientOption mLocationOption = null;
    @Bind(R.id.edit_send_u_circle)
    EditText editSendUCircle;

    /**
     * Any response with status 2 opens the login screen. isLogin keeps a second login screen from
     * stacking until login returns its result. The per-request switch still runs afterwards.
     */
    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        dismissAllDialog();
        try {
            JSONObject jsonObject=new JSONObject(responseBody);
            if(jsonObject.getInt("status")==2){
                if(!isLogin) {
                    startActivityForResult(new Intent(this, LoginAty.class), 17);
                    isLogin = true;
                }
                ZZUtil.showToast(this,jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (requestCode) {
            case UPLOAD_IMG:
                // Thumbnails are deleted as soon as any upload response arrives, whether or not it
                // reports success.
                for (int i = 0; i < selectList.size(); i++) {
                    deleteFile(yaImg.get(i));
                }
                try {
                    JSONObject object = new JSONObject(responseBody);
                    Gson gson = new Gson();
                    Type type1 = new TypeToken<List<PicSuccessBean>>() {
                    }.getType();
                    // The data field is parsed before status is checked. getString throws
                    // JSONException when data is missing, which skips both the grid update and the
                    // toast.
                    successlist = gson.fromJson(object.getString("data"), type1);
                    if (object.getInt("status") == 0) {
                        // Only on status 0 does the grid swap its starting list for the picked
                        // paths.
                        picAdapter.setList(path);
                    } else {
                        ZZUtil.showToast(this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                break;
            case ADD_UCIRCLE:
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    if (jsonObject.getInt("status") == 0) {
                        // On success the form is reset and the screen closes. Any other status
                        // does nothing here, and the loading dialog has already been dismissed
                        // above.
                        editSendUCircle.setText("");
                        if (path != null) {
                            path.clear();
                            path.add("abc");
                            picAdapter.setList(path);
                        }
                        ZZUtil.showToast(this, "发送成功");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_u_circle_send);
        ButterKnife.bind(this);
        // Hands this activity to MainActivity as the receiver of request responses, before
        // initView or any click can launch a request.
        bindCallback(this);
        themeId = R.style.picture_default_style;
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("发起标题");
        textTitleTopRight.setText("发布");
        // The filter caps the text at 140 characters. The publish check in onViewClicked requires
        // at least 5 characters after trimming.
        editSendUCircle.setFilters(new InputFilter[]{new MaxTextLengthFilter(this, 140)});
        // The grid starts with a one-entry list that holds no image path.
        List<String> strings = new ArrayList<>();
        strings.add("abc");
        picAdapter = new SendPicAdapter(this, strings);
        listPic.setAdapter(picAdapter);
        // Any cell opens the selector with the current selectList. The result replaces the whole
        // selection rather than adding to it.
        listPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (hasPermission(PERMISSION)) {
                    goToPicSelector();
                } else {
                    requestPermission(REQUEST_PERMISSION_CODE, PERMISSION);
                }
            }
        });
        // Location updates start here, once, and run for the life of the screen.
        init();
    }

    private void goToPicSelector() {
        // Opens one multi-select gallery pass with a camera entry and compression. Its result
        // comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(UCircleSendActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击缩放效果
                .sizeMultiplier(0.5f)// 图片列表缩略图大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .selectionMedia(selectList)// 传入已选图片
                .previewEggs(true)// 预览图片 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 图片小于100kb，不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    @OnClick({R.id.text_title_top_right, R.id.ll_send_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_title_top_right:
                // Example: "  abcd  " trims to four characters, so the minimum-length toast shows
                // instead of a send.
                if (editSendUCircle.getText().toString().trim().length() >= 5)
                    sendUcircle();
                else {
                    ZZUtil.showToast(this, "U圈内容最少五个字符");
                }
                break;
            case R.id.ll_send_address:
                // The address screen answers under RESULT_CODE, and onActivityResult reads its
                // bundle.
                AddressActivity.startActivity(this, RESULT_CODE);
                break;
        }
    }

    private void sendUcircle() {
        showLoadingDialog();
        String urls = "";
        Map<String, String> map = new HashMap<>();
        map.put("info", editSendUCircle.getText().toString().trim());
        map.put("longitude", "" + longitude);
        map.put("latitude", "" + latitude);
        // If the label still shows its default text, no address was picked, so the located city
        // and district are sent instead. With no city known, no address key is sent at all.
        if (!tvAddress.getText().toString().trim().equals("所在位置")) {
            map.put("address", tvAddress.getText().toString().trim());
        } else if (ZZValidator.isNotEmpty(city)) {
            map.put("address", city + "·" + area);
        }
        // With no located or picked city, the city saved through ZZUserHelper under Variables.city
        // is sent instead.
        if (ZZValidator.isNotEmpty(city))
            map.put("city", city);
        else {
            map.put("city", ZZUserHelper.getResult(this, Variables.city));
        }
        // Example: URLs a and b build "a,b," and the substring drops the trailing comma, giving
        // "a,b".
        if (ZZValidator.isNotObjectEmpty(successlist)) {
            for (PicSuccessBean bean : successlist) {
                urls = urls + bean.getUrl() + ",";
            }
            map.put("images", urls.substring(0, urls.length() - 1));
        }
        // The loading dialog shown at the top is dismissed at the start of onNetworkCallback.
        launchRequest(this, Req.req(this).addUcircle(map), ADD_UCIRCLE);
    }

    private void uploadHeader() {
        // Runs only with a non-empty selection. It is called right after each pick, not at publish
        // time.
        if (selectList != null && selectList.size() > 0) {
            Map<String, RequestBody> bodyMap = new HashMap<>();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            ZZUtil.log("" + display.getWidth() + display.getHeight());
            try {
                for (int i = 0; i < selectList.size(); i++) {
                    // Image i is written as thumbnail 233+i.jpg in the external storage root, so
                    // the next upload overwrites files with the same index.
                    yaImg.add(getSDPath() + "/233+" + i + ".jpg");
                    // The size bounds are a third of the screen: a 1080x1920 display gives
                    // 360x640.
                    File file = new File(ImageFactory.ratioAndGenThumb(selectList.get(i).getPath(),
                            yaImg.get(i), display.getWidth() / 3, display.getHeight() / 3, true));
                    // The map key places a quoted filename after the field name, so when it is
                    // written as the part's name the header also carries the thumbnail's file
                    // name.
                    bodyMap.put("file" + i + "\"; filename=\"" + file.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));

                }
                // The request goes out only after every thumbnail was written. A
                // FileNotFoundException drops the whole batch and shows a toast.
                showLoadingDialog();
                launchRequest(this, Reqs.req(this).uploadMultipleTypeFile("image", bodyMap), UPLOAD_IMG);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Logg.e("文件不存在" + e.getMessage());
                ZZUtil.showToast(this, "图片读取失败，请重新选择");

            }
        }
    }

    public String getSDPath() {
        File sdDir = null;
        // Only the mounted state is checked here. The returned root is where uploadHeader writes
        // its thumbnails.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();    //获取跟目录
        }
        return sdDir.toString();
    }

    /**
     * Overrides Context.deleteFile so that it takes an absolute path instead of a private file
     * name. It returns false for a missing path or a directory.
     */
    @Override
    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent skips everything below, including the login reset and the picker
        // handling.
        if (data != null) {
            switch (requestCode) {
                case RESULT_CODE:
                    // Choosing no location restores the default label, which sendUcircle treats as
                    // no picked address.
                    if (data.getBundleExtra("bundle").getString("address").equals("不选择位置"))
                        tvAddress.setText("所在位置");
                    else {
                        address = data.getBundleExtra("bundle").getString("address");
                        // Example: a returned city "杭州市" is stored as "杭州", and the label reads
                        // city·area·address, where area comes from the location listener.
                        city = data.getBundleExtra("bundle").getString("city").substring(0, data.getBundleExtra("bundle").getString("city").length() - 1);
                        tvAddress.setText(city + "·" + area + "·" + address);
                    }
                    break;
            }
            // The result from the login screen clears isLogin, so a later status 2 can open
            // login again. This is checked for any request code.
            if (resultCode == LoginAty.IS_FINISH_ACTIVITY) {
                isLogin = false;
                if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                    ZZUtil.log("关闭");
                } else {
                    ZZUtil.log("刷新");
                }
            }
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
                        path.add("hss");
                        uploadHeader();
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen passes the result on to whichever method below is annotated for
        // REQUEST_PERMISSION_CODE.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = REQUEST_PERMISSION_CODE)
    public void doSomething() {
        goToPicSelector();
    }

    @PermissionFail(requestCode = REQUEST_PERMISSION_CODE)
    public void doFailSomething() {
        // Both buttons close this screen. The positive one first opens the app's page in system
        // settings.
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("您未开启权限，请到设置中开启相关权限，否则无法使用软件");
        dialog.setPositive("设置", new CustomAlertDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAppDetailSettingIntent(UCircleSendActivity.this);
                finish();
            }
        }).setNegative("取消", new CustomAlertDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.show();

    }

    private void init() {
        mLocationClient = new AMapLocationClient(this);
        //声明mLocationOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        // Location is continuous in high-accuracy mode. It includes address data, rejects mock
        // locations and skips cached fixes. Each result goes to MyAMapLocationListener.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setLocationCacheEnable(false);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();

    }

    /**
     * Copies a successful fix into the coordinate, city and area fields that sendUcircle and the
     * address label read. A nonzero error code is only logged, so earlier values stay in place.
     */
    private class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    Logg.e("位置：" + aMapLocation.getAddress());
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    String cityName = aMapLocation.getCity();
                    if (ZZValidator.isNotEmpty(cityName))
                        city = cityName.substring(0, cityName.length() - 1);
                    area = aMapLocation.getDistrict();
                } else {
                    ZZUtil.log("定位信息获取失败");
                    Logg.e("AmapErrorlocation Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }

    /**
     * 启动本页面
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // Starts the screen with no extras and without asking for a result.
        Intent intent = new Intent(context, UCircleSendActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到本应用的详情设置界面
     *
     * @param context
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the application-details settings action is used with a package: URI.
        // Older versions name the settings app's component directly and pass the package name as
        // an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        startActivity(localIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZZPush.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and released before the activity is destroyed, then set to null so
        // later checks skip it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
