/*
 * Shows an AMap map that locates the device once, centres on the fix, runs a cloud-table search
 * within 5000 m of it, draws the hits and marks the fix with a pulsing circle. lazyData makes the
 * fragment the map's location source and search listener. Enabling my-location makes the map call
 * activate, which starts a single high-accuracy location request. onLocationChanged stores the fix
 * in mCenterPoint and the shared Location object, starts the search and places the marker, and
 * onCloudSearched later draws the results around mCenterPoint. MapView lifecycle calls are
 * forwarded from the fragment's own, and onDestroy stops the pulse timer and location.
 */
package com.dralalix.juba.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.dralalix.juba.R;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.fragment.adapter.InfoWinAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MapFragment extends BaseFragment implements CloudSearch.OnCloudSearchListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener {

    /**
     * Bound from the fragment_map layout; its own onCreate must be forwarded before getMap is
     * used.
     */
    @BindView(R.id.map)
    MapView map;
    private AMap aMap;
    private String mTableID = "YOUR_CLOUD_TABLE_ID";
    /**
     * ac is a fully transparent circle that only tracks the accuracy radius; c is the visible pink
     * circle that circleTask pulses.
     */
    private Circle ac, c;
    private CloudSearch.Query query;//查询条件
    private CloudOverlay co;//上次搜索的标记
    /**
     * Last fix handed to onLocationChanged, kept even when its error code is non-zero;
     * onCloudSearched centres the camera on it.
     */
    private AMapLocation mCenterPoint;
    private CloudSearch mCloudSearch;
    /**
     * Last clicked marker, kept so that a new fix can hide its info window.
     */
    private Marker marker1;
    private Marker locMarker;                                //定位蓝点标记
    private AMapLocationClient mLocationClient;         //定位客户端
    private LocationSource.OnLocationChangedListener mListener;   //定位监听器

    private AMapLocationClientOption mLocationOption;   //定位参数
    private TimerTask mTimerTask;                        //扩散任务
    /**
     * Start of the current pulse cycle in uptime milliseconds; written by Scalecircle and read and
     * reset by circleTask on the timer thread.
     */
    private long start;
    private final Interpolator interpolator = new CycleInterpolator(1);    //一个周期的动画
    private final Interpolator interpolator1 = new LinearInterpolator();  //线性扩散
    /**
     * One timer shared by every pulse task, cancelled only in onDestroy.
     */
    private Timer mTimer = new Timer();                  //扩散定时器

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    protected BaseView getViewImp() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The saved state goes to the MapView before getMap, so the map is restored with it.
        map.onCreate(savedInstanceState);
        //初始化地图
        aMap = map.getMap();
    }

    @Override
    protected void lazyData() {
        //初始化搜索
        mCloudSearch = new CloudSearch(mContext);
        mCloudSearch.setOnCloudSearchListener(this);
        //地图标记点点击事件
        aMap.setOnMarkerClickListener(markerClickListener);

        aMap.setOnMapLoadedListener(this);
        //设置点击地图
        aMap.setOnMapClickListener(this);
        //设置定位监听
        aMap.setLocationSource(this);

        //显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        //设置可定位
        aMap.setMyLocationEnabled(true);

        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        InfoWinAdapter infoWinAdapter = new InfoWinAdapter();
        aMap.setInfoWindowAdapter(infoWinAdapter);
    }

    /**
     * Returning true consumes the click so the map does no default handling; a marker with a title
     * returns false and keeps the map's default behaviour.
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            marker1 = marker;
            if (marker.getTitle() == null) {
                String ID = marker.getId();
                String name = marker.getTitle();
                String snippet = marker.getSnippet();
                Object object = marker.getObject();
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onMapLoaded() {//地图被加载结束

    }

    @Override
    public void onMapClick(LatLng latLng) {//点击地图

    }

    /**
     * Anchor 0.5, 0.5 puts the icon's centre on the given point.
     */
    private Marker addMarker(LatLng position) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.location));
        return aMap.addMarker(new MarkerOptions().
                position(position).
                icon(icon).
                anchor(0.5f, 0.5f)
        );
    }

    @Override
    public void onCloudItemDetailSearched(CloudItemDetail cloudItemDetail, int i) {

    }

    @Override
    public void onCloudSearched(CloudResult cloudResult, int i) {
        Log.e("MAP", "");
        // A failed search (any other code) brings no result.
        ArrayList<CloudItem> ls = i == AMapException.CODE_AMAP_SUCCESS ? cloudResult.getClouds() : null;
        // Results are drawn only when the list is non-empty, in place of the last search's.
        // mCenterPoint is set before any search is started, so it is non-null here.
        if (ls != null && ls.size() > 0) {
            // The previous overlay is removed first so that results of successive searches do not
            // pile up.
            if (co != null) {
                co.removeFromMap();
            }
            co = new CloudOverlay(aMap, ls, getActivity());
            co.addToMap();
            // Centres on the fix rather than on the results, at the same zoom 17 used when the fix
            // arrived.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCenterPoint.getLatitude(), mCenterPoint.getLongitude()), 17));
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        startlocation();
    }


    /**
     * Client and options are built only when none exist; setOnceLocation(true) makes each
     * startLocation deliver one fix, so a later activate just restarts the existing client, or
     * builds a new one after deactivate.
     */
    private void startlocation() {
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(getActivity());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置单次定位
            mLocationOption.setOnceLocation(true);
            // setLocationOption
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (map != null) {
            map.onDestroy();
        }
        // Stops the running pulse, then the shared timer; once mTimer is cancelled, Scalecircle
        // can no longer schedule on it.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        try {
            mTimer.cancel();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Stops location last, after the map and timer are released.
        deactivate();
    }


    /**
     * On error code 0 it stores the fix in the shared Location object, centres at zoom 17,
     * searches 5000 m around the fix, and updates the marker. Any other code is only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A new fix closes whatever info window the last clicked marker opened.
        if (marker1 != null) {
            marker1.hideInfoWindow();
        }
        if (mListener != null && aMapLocation != null) {
            mCenterPoint = aMapLocation;
            //取消之前的任务
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
            if (0 == aMapLocation.getErrorCode()) {
                Location.getInstance().setDimension(aMapLocation.getLatitude() + "");
                Location.getInstance().setLongitude(aMapLocation.getLongitude() + "");
                Location.getInstance().setAoiName(aMapLocation.getAoiName());

                LatLng centPoiont = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centPoiont, 17));
                LatLonPoint centerpoi = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                CloudSearch.SearchBound bound = new CloudSearch.SearchBound(centerpoi, 5000);
                try {
                    query = new CloudSearch.Query(mTableID, "", bound);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                // Asynchronous; results arrive in onCloudSearched, which centres on the
                // mCenterPoint set above.
                mCloudSearch.searchCloudAsyn(query);
                addLocationMarker(aMapLocation);
            } else {
                Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * The first fix creates the marker and both circles; later fixes move them and resize both
     * circles to the reported accuracy. The pulse then starts from c's current radius: 30 m on the
     * first fix, so it grows towards 90 m.
     */
    private void addLocationMarker(AMapLocation aMapLocation) {
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        float accuracy = aMapLocation.getAccuracy();
        if (locMarker == null) {
            locMarker = addMarker(latLng);
            ac = aMap.addCircle(new CircleOptions().
                    center(latLng).
                    fillColor(Color.argb(0, 0, 0, 0)).
                    radius(accuracy).
                    strokeColor(Color.argb(0, 0, 0, 0)).
                    strokeWidth(0)
            );
            // Fixed 30 m on the first fix; from the second fix on, c takes the accuracy radius
            // instead.
            c = aMap.addCircle(new CircleOptions().
                    center(latLng).
                    fillColor(Color.argb(70, 255, 192, 203)).
                    radius(30).
                    strokeColor(Color.argb(255, 220, 20, 60)).
                    strokeWidth(0)
            );


        } else {
            locMarker.setPosition(latLng);
            ac.setCenter(latLng);
            ac.setRadius(accuracy);
            c.setCenter(latLng);
            c.setRadius(accuracy);
        }
        // The previous pulse task was cancelled in onLocationChanged, so only one pulse runs at a
        // time.
        Scalecircle(c);

    }


    /**
     * Resets the shared start time, then runs a circleTask at once and every 30 ms after, with a
     * 1000 ms unit of duration.
     */
    public void Scalecircle(Circle randomCircle) {
        start = SystemClock.uptimeMillis();
        mTimerTask = new circleTask(randomCircle, 1000);
        mTimer.schedule(mTimerTask, 0, 30);
    }

    /**
     * Grows the circle linearly from r: input = elapsed / 1000, radius = r * (1 + input). With r =
     * 30, 500 ms gives 45 and 1000 ms gives 60. Growth continues until input passes 2 (about 90),
     * then start resets and the radius drops back near 30.
     */
    private class circleTask extends TimerTask {
        private Circle circle;
        private double r;
        private long duration = 1000;

        public circleTask(Circle c, long d) {
            this.circle = c;
            // Base radius is taken once, so the pulse does not compound on an already enlarged
            // radius.
            r = c.getRadius();
            if (d > 0) {
                duration = d;
            }
        }

        @Override
        public void run() {
            // Every throwable is caught because one escaping a TimerTask would end the shared
            // Timer thread.
            try {
                long elapsed = SystemClock.uptimeMillis() - start;
                float input = (float) elapsed / duration;
                float t = interpolator1.getInterpolation(input);
                double radius = r * (t + 1);
                circle.setRadius(radius);
                // Past two durations the cycle restarts, so each pulse lasts about 2 s.
                if (input > 2) {
                    start = SystemClock.uptimeMillis();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }

}
