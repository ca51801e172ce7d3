// Stand-in for WeChat opensdk's BaseReq: a request to WeChat, which can't be had here (see WXAPIFactory).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
