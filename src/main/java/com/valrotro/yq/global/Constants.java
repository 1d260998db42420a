package com.valrotro.yq.global;

/**
 * Describe :常量管理
 */

public class Constants {
    /**
     * Base address for requests; it ends with a slash.
     */
    public static final String COMMON_URL="http://api.shop.example/";

    /**
     * The one place that reads the setting shop.server (for example http://127.0.0.1:8080): when it
     * is set, every address the app names goes to that server, path kept; unset, the address stays.
     */
    public static String server(String address) {
        String server = System.getProperty("shop.server");
        if (server == null || server.isEmpty()) {
            return address;
        }
        return server.replaceFirst("/+$", "") + address.replaceFirst("^https?://[^/]+", "");
    }

    // 图片回调码
    public static final int IMAGE_OPEN = 0X2711;
    // 相机回调码
    public static final int CAMERA_OPEN = 0X2712;
    // 选择城市回调码
    public static final int REQUEST_CODE_PICK_CITY = 0X2713;
    // 地址定位回调码
    public static final int ADDRESS_READ_PHONE_STATE = 0X2714;
    // 照相回调码
    public static final int REQUEST_OPEN_CAMRRA = 0X2715;

    public static final int REQUEST_SUCCESS = 0X0101;
    public static final int REQUEST_FAIL = 0X0102;
    public static final int REQUEST_NO_DATA = 0X0103;


    //登录数据存储本地的值
    public static final String SHAREDPREFERENCES_NAME="qa_db";
    public static final String KEY_USER_DATA="user.data";



}
