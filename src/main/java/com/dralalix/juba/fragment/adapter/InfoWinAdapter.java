/*
 * Supplies the whole info-window frame as a view inflated fresh on every call and filled from the
 * marker's title and snippet.
 */
package com.dralalix.juba.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.dralalix.juba.App;
import com.dralalix.juba.R;

/**
 * The info window of a map marker: its title and snippet. The map gives no Context, so the views
 * are built with the application's.
 */
public class InfoWinAdapter implements AMap.InfoWindowAdapter {

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(App.getContext()).inflate(R.layout.info_window, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(marker.getTitle());
        ((TextView) view.findViewById(R.id.tv_snippet)).setText(marker.getSnippet());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Null is enough here because getInfoWindow already returns a full view, which the map
        // uses in place of its default frame.
        return null;
    }
}
