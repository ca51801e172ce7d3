// Stand-in for AMap's CloudItem: one point of an AMap cloud table, as the stand-in CloudSearch finds it.
package com.amap.api.services.cloud;

import com.amap.api.services.core.LatLonPoint;

public class CloudItem {
    /**
     * Kept with no getter here; AMap's CloudItem gives it by getID.
     */
    private final String id;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;

    public CloudItem(String id, LatLonPoint point, String title, String snippet) {
        this.id = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
