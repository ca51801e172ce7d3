// Stand-in for AMap's search AMapException: AMap's cloud servers can't be had here; keeps the success code the stand-in answers with.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
