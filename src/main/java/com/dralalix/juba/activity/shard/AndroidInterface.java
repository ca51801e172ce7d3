/*
 * Bridge object handed to a web page as a JavaScript interface. A page call to backToAndroid
 * passes its JSON string unchanged to the OnCallBack, on the WebView's own thread rather than the
 * main thread.
 */
package com.dralalix.juba.activity.shard;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

public class AndroidInterface {
    private Context context;
    private AgentWeb agent;
    private OnCallBack callBack;

    public AndroidInterface(AgentWeb agent,Context context,OnCallBack call) {
        this.agent = agent;
        this.context = context;
        this.callBack=call;
    }

    @JavascriptInterface
    public void backToAndroid(String json) {
        callBack.callback(json);
    }
}
