// Stand-in for AMap's map controller: no renderer here; it keeps markers, circles, camera and listeners, and drives the LocationSource.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private boolean isLoaded;
    private OnMapLoadedListener loadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private android.location.Location myLocation;

    void loaded() {
        isLoaded = true;
        if (loadedListener != null) {
            loadedListener.onMapLoaded();
        }
    }

    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        loadedListener = listener;
        if (isLoaded && listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapLoaded();
                }
            });
        }
    }

    /**
     * Kept only: no touch reaches this map, so neither marker nor map clicks are ever reported,
     * unlike AMap.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(android.location.Location location) {
                    // The fix is only stored; AMap would also draw it as the my-location dot.
                    myLocation = location;
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, infoWindowAdapter);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * Gives every added marker whether or not it lies in view, where AMap gives only those on
     * screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }
}
