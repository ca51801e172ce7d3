/*
 * Builds the JSON request bodies the login screen sends: account login, a request for a login SMS
 * code, and third-party login. Each method puts its arguments under fixed keys into a new
 * JSONObject and wraps it in a PostBody. Only the password is changed before it is sent; every
 * other value goes out as given.
 */
package com.dralalix.juba.activity.login.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.login.contact.LoginContact;
import com.dralalix.juba.net.PostBody;
import com.dralalix.juba.utils.Utils;

/**
 * Model
 */

public class LoginModel implements LoginContact.Model {
    /**
     * 登录
     * @param loginType         登录类型
     * @param mobile            对应手机号
     * @param password          对应手机密码
     * @param registrationId    获取极光推送的唯一标识
     * @param verifyCode        对应验证码
     * @return           请求体
     */
    @Override
    public PostBody loginModel(String loginType, String mobile, String password, String registrationId, String verifyCode ) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("loginType", loginType);
        jsonObject.put("mobile", mobile);
        // The raw password is never put in the body. It is passed to Utils.md5 with its own length
        // as the second argument, so "abc123" goes in with "6". The password must not be null
        // here, because length() is called on it.
        jsonObject.put("password", Utils.md5(password, String.valueOf(password.length())));
        jsonObject.put("registrationId", registrationId);
        jsonObject.put("verifyCode", verifyCode);

        return new PostBody(jsonObject);
    }

    /**
     * 获取验证码
     * @param mobile  手机号码
     * @return    请求体
     */
    @Override
    public PostBody getModelGetMobileMac(String mobile) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", mobile);
        // "02" separates login code requests from the "03" that ForgetPwdModel sends for password
        // reset.
        jsonObject.put("msgType", "02");
        return new PostBody(jsonObject);
    }


    /**
     * 第三方登录
     * @param gender           性别
     * @param iconurl          头像
     * @param name             昵称
     * @param openId           用户id
     * @param registrationId   极光推送id
     * @param third  第三方标志
     * @return   请求体
     */
    @Override
    public PostBody getThirdloginModel(String gender, String iconurl, String name, String openId, String registrationId,
                                       String third) {
        // All six profile and push values are put in exactly as received; unlike loginModel,
        // nothing here is hashed.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("gender", gender);
        jsonObject.put("iconurl", iconurl);
        jsonObject.put("name", name);
        jsonObject.put("openId", openId);
        jsonObject.put("registrationId", registrationId);
        jsonObject.put("third", third);
        return new PostBody(jsonObject);
    }

}
