/*
 * Receives the JSON string that a web page passes through AndroidInterface.backToAndroid.
 */
package com.dralalix.juba.activity.shard;

public interface OnCallBack {
    void callback(String json);
}
