/*
 * Keeps every marker it adds, so removeFromMap() takes exactly those markers off and leaves any
 * others on the map. Calling addToMap() twice puts a second set on top, and both sets are tracked
 * and removed together.
 */
package com.dralalix.juba.fragment;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts one marker per cloud search hit on the map, titled with the hit's title and snippet, and
 * takes them off again.
 */
public class CloudOverlay {
    private AMap mAMap;
    private List<CloudItem> mCloudItems;
    private List<Marker> mMarkers = new ArrayList<>();

    public CloudOverlay(AMap aMap, ArrayList<CloudItem> cloudItems, Activity activity) {
        mAMap = aMap;
        mCloudItems = cloudItems;
    }

    public void addToMap() {
        for (CloudItem item : mCloudItems) {
            LatLonPoint point = item.getLatLonPoint();
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(point.getLatitude(), point.getLongitude()))
                    .title(item.getTitle())
                    .snippet(item.getSnippet()));
            // The hit is stored on the marker, so code that is handed the marker can get its
            // CloudItem back through getObject().
            marker.setObject(item);
            mMarkers.add(marker);
        }
    }

    public void removeFromMap() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        // Cleared so that a later removeFromMap() does not remove the same markers again.
        mMarkers.clear();
    }
}
