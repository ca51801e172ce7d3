/*
 * Builds the JSON request bodies for resetting a password: one asks the server to send an SMS code
 * to a mobile number, the other submits the number, code type and code for checking. Each call
 * builds a new JSONObject and wraps it in a PostBody, so calls share no state.
 */
package com.dralalix.juba.activity.login.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.login.contact.ForgetPwdContact;
import com.dralalix.juba.net.PostBody;

/**
 * Model
 */

public class ForgetPwdModel implements ForgetPwdContact.Model {
    /**
     * 获取验证码
     * @param mobile  手机号码
     * @return    请求体
     */
    @Override
    public PostBody getModelGetMobileMac(String mobile) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", mobile);
        // The fixed "03" marks this as a reset code request; LoginModel sends "02" for a login
        // code.
        jsonObject.put("msgType", "03");
        return new PostBody(jsonObject);
    }

    /**
     *  验证验证码
     * @param mobile         手机号
     * @param msgType        验证码类型
     * @param messageCode    验证码
     * @return      请求体
     */
    @Override
    public PostBody checkMsgModel(String mobile, String msgType, String messageCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", mobile);
        jsonObject.put("msgType", msgType);
        jsonObject.put("verifyCode", messageCode);
        return new PostBody(jsonObject);
    }

}
