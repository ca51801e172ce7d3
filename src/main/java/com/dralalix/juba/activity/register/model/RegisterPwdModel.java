/*
 * Builds the register and message-request bodies as fastjson objects wrapped in PostBody.
 */
package com.dralalix.juba.activity.register.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.register.contact.RegisterPwdContact;
import com.dralalix.juba.net.PostBody;
import com.dralalix.juba.utils.Utils;

public class RegisterPwdModel implements RegisterPwdContact.Model {
    @Override
    public PostBody getModelUserRegister(String mobile, String verifyCode, String password, String invitationCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("invitationCode", invitationCode);
        jsonObject.put("mobile", mobile);
        // The password goes through Utils.md5 with its own length as text for the second argument,
        // so a six-character password is passed with "6"; a null password throws here.
        jsonObject.put("password", Utils.md5(password, String.valueOf(password.length())));
        jsonObject.put("verifyCode", verifyCode);
        return new PostBody(jsonObject);
    }

    @Override
    public PostBody getModelGetMobileMac(String mobile) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", mobile);
        // msgType is fixed at "01" for every message request built by this model.
        jsonObject.put("msgType", "01");
        return new PostBody(jsonObject);
    }
}
