/*
 * Builds the bodies for the bind-phone flow. One asks for a verification code for a mobile number,
 * and the other sends the number, the third-party openId and type, and the received code.
 */
package com.dralalix.juba.activity.setting.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.setting.contact.BindPhoneContact;
import com.dralalix.juba.net.PostBody;

public class BindPhoneModel implements BindPhoneContact.Model{

    @Override
    public PostBody getModelGetMobileMac(String mobile) {
        JSONObject json = new JSONObject();
        json.put("mobile", mobile);
        // msgType is fixed at 04 here, while the update-password and real-name models use 03 and
        // 05.
        json.put("msgType", "04");
        return new PostBody(json);
    }

    @Override
    public PostBody bindPhoneModel(String mobile, String openId, String third,String verifyCode) {
        JSONObject json = new JSONObject();
        json.put("mobile", mobile);
        json.put("openId", openId);
        json.put("third", third);
        json.put("verifyCode", verifyCode);
        return new PostBody(json);
    }
}
