/*
 * Shows a shop's position on an AMap map and lets the user start driving directions to it in one
 * of three external map apps. onCreate reads the shop's coordinates and address from intent
 * extras, then starts a one-shot location request. The location callback stores the device
 * position and address as the route start and, on the first fix, places a marker on the shop. The
 * "去这里" title button opens a bottom popup whose entries build a route request from the start and
 * shop fields, where a zero latitude means the point is missing.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.valrotro.yq.R;
import com.valrotro.yq.util.Logg;

import java.net.URISyntaxException;

public class WapAty extends MainActivity {

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.mMapView)
    MapView mMapView;
    /**
     * Taken from mMapView on the first successful fix; initMap checks whether it is null so its
     * setup runs only once.
     */
    private AMap mAMap;
    private AMapLocationClient locationClient = null;
    /**
     * Shop marker, created on the first addmark call and moved on later ones.
     */
    private Marker locationMarker;
    /**
     * Raw latitude and longitude extras kept as strings; initMap parses them again and checks them
     * for emptiness to decide whether the shop can be shown.
     */
    private String latitude;
    private String longitude;
    /**
     * Fields ending in _A hold the device position from the location callback, and _B the shop
     * position from the extras. Both start at 0, which the popup entries treat as "not known yet".
     */
    private double LATITUDE_A = 0;
    private double LONGTITUDE_A = 0;
    private double LATITUDE_B = 0;
    private double LONGTITUDE_B = 0;
    /**
     * Start and end coordinates after gaoDeToBaidu; they are written only when the second
     * navigation entry is chosen.
     */
    private double LATITUDE_QIDIAN = 0;
    private double LONGTITUDE_QIDIAN = 0;
    private double LATITUDE_ZHONGDIAN = 0;
    private double LONGTITUDE_ZHONGDIAN = 0;
    /**
     * Start and end labels for the route requests: startName comes from the fix's address, endName
     * from the "address" extra.
     */
    private String startName = "";
    private String endName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wap);


        //绑定ButterKnife
        ButterKnife.bind(this);
        // MapView must receive onCreate with the saved state before the map is used; onResume,
        // onPause and onDestroy are forwarded further down.
        mMapView.onCreate(savedInstanceState);

        // initView runs before InitLocation, so the shop coordinates and endName are already set
        // when the location callback calls initMap.
        initView();
        InitLocation();

    }

    private void initView() {
        textTitleTopTitle.setText("店铺位置");
        textTitleTopRight.setText("去这里");
        textTitleTopRight.setTextColor(Color.WHITE);


        // Each extra is checked for emptiness before parsing. A missing extra leaves the defaults,
        // e.g. with no "latitude" extra, latitude stays null and LATITUDE_B stays 0. A non-numeric
        // value makes Double.parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("latitude"))) {
            latitude = getIntent().getStringExtra("latitude");
            if (!TextUtils.isEmpty(latitude))
                LATITUDE_B = Double.parseDouble(latitude);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("longitude"))) {
            longitude = getIntent().getStringExtra("longitude");
            if (!TextUtils.isEmpty(longitude))
                LONGTITUDE_B = Double.parseDouble(longitude);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("address"))) {
            endName = getIntent().getStringExtra("address");
        }
        Logg.e(latitude + "latitude" + longitude + "longitude" + endName + "endName");
    }

    /**
     * 初始化定位
     */
    private void InitLocation() {
        // The listener is set before startLocation, so the first result reaches locationListener.
        // The client is stopped and destroyed in onDestroy.
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
// 设置定位监听
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    //定位方式
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(true);//单次定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(false); //不使用缓存定位
        return mOption;
    }

    //定位回调
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null or failed result only raises a toast; the start coordinates keep their previous
            // values, zero if no fix has arrived yet.
            if (null != loc && loc.getErrorCode() == 0) {
                loc.getCity();
                // This fix becomes the route start for all three navigation entries.
                LATITUDE_A = loc.getLatitude();
                LONGTITUDE_A = loc.getLongitude();
                startName = loc.getAddress();
                initMap(loc);
            } else {
                Toast.makeText(WapAty.this, "定位失败，请打开位置权限", Toast.LENGTH_SHORT).show();

            }
        }
    };

    //初始化地图
    private void initMap(AMapLocation loc) {

        // The setup runs once per activity. Any later fix updates only the start fields in the
        // callback.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            // If both shop coordinates are present, the map centres on a new shop marker.
            // Otherwise it shows a warning and centres on the device's own position at zoom level
            // 16.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                addmark(Double.parseDouble(latitude), Double.parseDouble(longitude));
            } else {
                ZZUtil.showToast(this, "定位商家失败");
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(loc.getLatitude(), loc.getLongitude()), 16));
            }
        }

    }

    //添加标记
    private void addmark(double latitude, double longitude) {
        // The first call adds a draggable marker with the bundled icon and moves the camera to it
        // at zoom level 16.
        if (locationMarker == null) {
            locationMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gcoding)))
                    .draggable(true));
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
        } else {
            //添加else就不会 定完一次添加一次标记
            locationMarker.setPosition(new LatLng(latitude, longitude));
            mAMap.invalidate();// 刷新地图
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The null check skips this block if the client was never created or has already been
        // released; setting it to null afterwards keeps a second call from touching a destroyed
        // client.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @OnClick({R.id.image_title_top_return, R.id.text_title_top_right})
    public void onClick(View view) {
        // These two IDs match the ones wired in the binder: the return icon closes the screen, and
        // the right-hand title opens the navigation chooser.
        switch (view.getId()) {
            case R.id.image_title_top_return:
                finish();
                break;
            case R.id.text_title_top_right:
                showPopw();

                break;
        }
    }

    private void showPopw() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_navigation, null, false);
        // Full width and content height; a new window is built on each tap.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set together with setOutsideTouchable, so a touch
        // outside the popup can dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Dims the whole activity window to half opacity while the popup is shown. The dismiss
        // listener below sets it back to 1, whether the popup closes through the cancel entry or
        // an outside touch.
        setBackgroundAlpha(0.5f);

        TextView gaode = (TextView) contentView.findViewById(R.id.navigation_1);
        TextView baidu = (TextView) contentView.findViewById(R.id.navigation_2);
        TextView tenxun = (TextView) contentView.findViewById(R.id.navigation_3);
        TextView cancle = (TextView) contentView.findViewById(R.id.navigation_4);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both latitudes must be non-zero. For example, before any fix LATITUDE_A is still
                // 0, so the entry only shows a toast. Only the latitudes are checked, not the
                // longitudes.
                if (LATITUDE_A != 0 && LATITUDE_B != 0) {
                    setUpGaodeAppByLoca();
                } else {
                    ZZUtil.showToast(WapAty.this, "数据传输失败");
                }

            }
        });
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LATITUDE_A != 0 && LATITUDE_B != 0) {
                    setUpBaiduAPPByLoca();
                } else {
                    ZZUtil.showToast(WapAty.this, "数据传输失败");
                }

            }
        });
        tenxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LATITUDE_A != 0 && LATITUDE_B != 0) {
                    setUpTenXunAPPByLoca();
                } else {
                    ZZUtil.showToast(WapAty.this, "数据传输失败");
                }

            }
        });


        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // The title view only supplies the window to attach to; the gravity places the popup at
        // the bottom centre of the screen.
        window.showAtLocation(textTitleTopTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Sets the alpha of the whole activity window, from 0 (fully transparent) to 1 (opaque).
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    void setUpGaodeAppByLoca() {
        Intent intent;
        try {
            // Both names are encoded with Uri.encode, so spaces or Chinese characters survive as
            // query values. Intent.getIntent throws URISyntaxException on a malformed string; the
            // catch below only logs it, and no activity is started.
            intent = Intent.getIntent("androidamap://route?sourceApplication=softname&slat=" + LATITUDE_A + "&slon=" + LONGTITUDE_A + "&sname=" + Uri.encode(startName) + "&dlat=" + LATITUDE_B + "&dlon=" + LONGTITUDE_B + "&dname=" + Uri.encode(endName) + "&dev=0&m=0&t=1");
            // Launches only when the package is installed; otherwise a toast, with no fallback.
            if (this.isInstallByread("com.autonavi.minimap")) {
                startActivity(intent);
                Log.e(TAG, "高德地图客户端已经安装");
            } else {
                Toast.makeText(this, "没有安装高德地图客户端", Toast.LENGTH_LONG).show();

            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    void setUpBaiduAPPByLoca() {
                /*路由规划*/
        Intent intent;
        //将高德地图坐标转换百度地图坐标
        double[] qidian = gaoDeToBaidu(LATITUDE_A, LONGTITUDE_A);
        // Each conversion is given the latitude first, then the longitude, and elements 0 and 1 of
        // the result are stored as latitude and longitude.
        LATITUDE_QIDIAN = qidian[0];
        LONGTITUDE_QIDIAN = qidian[1];
        double[] zongdian = gaoDeToBaidu(LATITUDE_B, LONGTITUDE_B);
        LATITUDE_ZHONGDIAN = zongdian[0];
        LONGTITUDE_ZHONGDIAN = zongdian[1];
        Logg.e(LATITUDE_QIDIAN + "LATITUDE_QIDIAN" + LATITUDE_QIDIAN + LATITUDE_ZHONGDIAN + "LATITUDE_ZHONGDIAN");
        try {
            // The string uses the intent-URI form, where the part from "#Intent;" to "end" sets
            // the scheme and target package; getIntent turns it into an Intent aimed at that
            // package.
            intent = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:" + LATITUDE_QIDIAN + "," + LONGTITUDE_QIDIAN + "|name:" + Uri.encode(startName) +        //起点
                    "&destination=latlng:" + LATITUDE_ZHONGDIAN + "," + LONGTITUDE_ZHONGDIAN + "|name:" + Uri.encode(endName) + //终点
                    "&mode=driving" +          //导航路线方式
                    "&src=yourCompanyName|yourAppName#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");

            // As with AMap, the intent is launched only when the package is installed.
            if (this.isInstallByread("com.baidu.BaiduMap")) {
                startActivity(intent);
                Log.e(TAG, "百度地图客户端已经安装");
            } else {
                Toast.makeText(this, "没有安装百度地图客户端", Toast.LENGTH_LONG).show();

            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }

    void setUpTenXunAPPByLoca() {


        // Unlike the other two entries, this one opens an http URL with ACTION_VIEW, so any app
        // that can view it, including a browser, may handle it. resolveActivity returns null only
        // when no app can, and then the toast is shown.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        String url = "http://apis.map.qq.com/uri/v1/routeplan" + "?type=drive" + "&from=" + Uri.encode(startName) + "&fromcoord=" + LATITUDE_A + "," + LONGTITUDE_A + "" + "&to=" + Uri.encode(endName) + "&tocoord=" + LATITUDE_B + "," + LONGTITUDE_B + "&policy=0&referer=myapp";
        Uri tencentUri = Uri.parse(url);
        intent.setData(tencentUri);

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "跳转失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 通过包管理器判断应用是否已安装
     */
    private boolean isInstallByread(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when no package has this name, so the
            // catch branch means "not installed".
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德转百度坐标系
     */
    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        // Works on the input pair in polar form: z is its length plus a sine term, and theta is
        // its angle plus a cosine term. The variable PI here equals pi times 3000/180. The result
        // adds 0.0065 to the cosine part and 0.006 to the sine part, e.g. input (0, 0) gives z = 0
        // and returns {0.0065, 0.006}.
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }


}
