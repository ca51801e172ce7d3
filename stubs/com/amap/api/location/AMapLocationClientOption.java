// Stand-in for AMap's AMapLocationClientOption: the stand-in client keeps these settings but always gives one fix per start.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Only Hight_Accuracy; AMap adds Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }
}
