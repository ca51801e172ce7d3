/*
 * Holds app-wide string constants: share and web page addresses, short keys named for app events
 * such as deleting an order or refreshing the account, and two-digit codes for the verification
 * code types.
 */
package com.dralalix.juba.base;

public class Constants {
    /**
     * Ends in uid=, so a user id is appended directly; H5_URL works the same way.
     */
    public static final String SHARE_URL= "http://www.app.example/Share/share.html?uid=";
    public static final String H5_URL= "http://www.app.example/Share/index.html?uid=";
    public static final String USER_PROTOCOL= "http://www.app.example/Share/protocol.html";//用户注册协议
    /**
     * Ends in gid=, so a group id is appended directly.
     */
    public static final String SHARE_GRPUP_URL= "http://share.app.example/joy?gid=";
    public static final String SHARE_STORE= "http://www.app.example/Share/store.html";
    public static final String REFRESHACCOUNT= "refreshaccount";

    public static final String DELETEORDER= "deleteOrder";//删除订单
    public static final String CANCLEORDER= "cancleOrder";//取消订单

    public static final String GRABSHEET= "grabsheet";//抢单成功
    public static final String TALKPUSH= "talkPush";//聊天推送消息

    public static final String UPLOADICON= "uploadicon";//上传头像
    public static final String AUTOGRAPH="autograph";//签名
    public static final String BACKIMAGE="backimage";//背景图片

    public static final String COMMENTNUM="commentNum";//首页评价数

    public static final String EVALUATESTATUS="evaluateStatus";//评价后修改订单的状态

    public static final String DELETEGRAPH="deletegraph";//删除草稿或模板

    public static final String SHARDSUCCESS="shardsuccess";//分享图文成功
    public static final String LINKSTATUS="linkstatus";//订单装况跳转H5
    public static final String JPUSHSTATUS="JPushStatus";//极光推送
    public static final String OLDERLIST="olderlist";
    public static final String UNLINKSTATUS="unlinkstatus";

    public static final String NICK_NAME = "nick_name";
    public static final String REMARK_NAME = "remark_name";
    public static final String FOUCSSTATUS="foucsstatus";

    public static final String LOGIN_WX = "login_wx";

    /**
     * 刷新用户信息
     */
    public static final String SUCCESS_REFRESH_USER="success_refresh_user";
    /**
     * 注册成功
     */
    public static final String SUCCESS_REGISTER="success_register";

    //验证码类型
    public static final String LOGIN_TYPE="00";
    /**
     * REGISTRATION_VERIFYING_CODE and QUICK_LOGIN_TYPE both hold 01, so any comparison by value
     * treats them alike.
     */
    public static final String REGISTRATION_VERIFYING_CODE = "01";
    public static final String QUICK_LOGIN_TYPE = "01";
    public static final String FAST_LGGIN_VERIFICATION_CODE="02";
    public static final String BINDPHONE="04";

    public static final String RETRIEVE_THE_PASSWORD_CODE = "03";

}
