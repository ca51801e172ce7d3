// Stand-in for AMap's AMapLocationClient: no device or AMap server here, so the position is a setting (system properties juba.location.lat/lng/province/city/aoi); one fix per startLocation, posted on the main looper (juba.location.delay ms later, default 0).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Kept but never read, so mode and once change nothing here, whereas AMap keeps sending fixes
     * until stopLocation when once is off.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("juba.location.lat", "30.6586")));
        location.setLongitude(Double.parseDouble(System.getProperty("juba.location.lng", "104.0648")));
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        location.province = System.getProperty("juba.location.province", "四川省");
        location.city = System.getProperty("juba.location.city", "成都市");
        location.aoiName = System.getProperty("juba.location.aoi", "天府广场");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        }, Long.getLong("juba.location.delay", 0));
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
