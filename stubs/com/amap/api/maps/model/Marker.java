// Stand-in for AMap's Marker: a marker kept by the stand-in map; nothing is drawn, the info window view is only built.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

import java.util.Collection;

public final class Marker {
    private static int count;
    private final String id = "Marker" + (++count);
    private final Collection<Marker> owner;
    private final AMap.InfoWindowAdapter adapter;
    private final String title;
    private final String snippet;
    private LatLng position;
    private Object object;
    private View infoWindow;

    public Marker(MarkerOptions options, Collection<Marker> owner, AMap.InfoWindowAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
        title = options.getTitle();
        snippet = options.getSnippet();
        position = options.getPosition();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * Asks the adapter for a view but shows nothing; with no adapter no window counts as shown,
     * where AMap falls back to its default window of title and snippet.
     */
    public void showInfoWindow() {
        if (adapter != null) {
            infoWindow = adapter.getInfoWindow(this);
            if (infoWindow == null) {
                infoWindow = adapter.getInfoContents(this);
            }
        }
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    public void remove() {
        owner.remove(this);
    }
}
