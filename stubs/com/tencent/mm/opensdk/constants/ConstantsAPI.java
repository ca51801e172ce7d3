// Stand-in for WeChat opensdk's ConstantsAPI: request/response type codes for the stand-in WeChat API.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;
}
