// Stand-in for AMap's CloudResult: the answer of the stand-in cloud search (AMap's servers can't be had here).
package com.amap.api.services.cloud;

import java.util.ArrayList;

public final class CloudResult {
    private final ArrayList<CloudItem> clouds;

    CloudResult(ArrayList<CloudItem> clouds) {
        this.clouds = clouds;
    }

    public ArrayList<CloudItem> getClouds() {
        return clouds;
    }
}
