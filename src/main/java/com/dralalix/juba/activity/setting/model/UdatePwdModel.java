/*
 * Builds the bodies that UdatePwdPresenterImp sends. getGetMobileMacModel asks for a code for a
 * mobile number, and getCheckMsgModel submits that code.
 */
package com.dralalix.juba.activity.setting.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.setting.contact.UdatePwdContact;
import com.dralalix.juba.net.PostBody;

public class UdatePwdModel implements UdatePwdContact.Model{

    @Override
    public PostBody getGetMobileMacModel(String mobile) {
        JSONObject json = new JSONObject();
        json.put("mobile", mobile);
        // Both bodies use msgType 03, so the code is requested and checked under the same type.
        json.put("msgType", "03");
        return new PostBody(json);
    }

    @Override
    public PostBody getCheckMsgModel(String mobile,String verifyCode) {
        JSONObject json = new JSONObject();
        json.put("mobile", mobile);
        json.put("msgType", "03");
        json.put("verifyCode", verifyCode);
        return new PostBody(json);
    }
}
