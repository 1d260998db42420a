// Stand-in for the AMap location SDK (a device; replaces com.amap.api:location): reports the fix set by the Java system properties location.*.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The device's position comes from the system properties location.latitude, location.longitude,
 * location.city, location.citycode, location.district and location.address, read when
 * startLocation runs (and again for each later fix in continuous mode). Without a usable
 * latitude and longitude the fix fails with error code 12. Fixes are delivered on the main
 * looper: once, or every interval until stopLocation/onDestroy.
 */
public class AMapLocationClient {

    /** The error code of a failed fix: the device has no position to give. */
    private static final int ERROR_NO_LOCATION = 12;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AMapLocationClientOption option = new AMapLocationClientOption();

    private AMapLocationListener listener;

    private boolean started;

    /** The fix read by startLocation, delivered by the first report. */
    private AMapLocation firstFix;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = firstFix != null ? firstFix : readLocation(option.isNeedAddress());
            firstFix = null;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                mainHandler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(report);
        started = true;
        firstFix = readLocation(option.isNeedAddress());
        mainHandler.post(report);
    }

    public void stopLocation() {
        started = false;
        firstFix = null;
        mainHandler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readLocation(boolean needAddress) {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(System.getProperty("location.latitude", "").trim());
            longitude = Double.parseDouble(System.getProperty("location.longitude", "").trim());
        } catch (NumberFormatException e) {
            return new AMapLocation(ERROR_NO_LOCATION,
                    "定位失败：设备没有位置 (location.latitude/location.longitude 未设置)",
                    0, 0, "", "", "", "");
        }
        if (!needAddress) {
            return new AMapLocation(0, "success", latitude, longitude, "", "", "", "");
        }
        return new AMapLocation(0, "success", latitude, longitude,
                System.getProperty("location.city", ""),
                System.getProperty("location.citycode", ""),
                System.getProperty("location.district", ""),
                System.getProperty("location.address", ""));
    }
}
