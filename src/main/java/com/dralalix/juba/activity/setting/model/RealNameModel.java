/*
 * Builds the three bodies of the real-name flow: a code request with msgType fixed at 05, an image
 * upload under baseStr, and the full record to save.
 */
package com.dralalix.juba.activity.setting.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.setting.contact.RealNameContact;
import com.dralalix.juba.net.PostBody;

public class RealNameModel implements RealNameContact.Model {
    @Override
    public PostBody getModelGetMobileMac(String mobile) {
        JSONObject json = new JSONObject();
        json.put("mobile", mobile);
        json.put("msgType", "05");
        return new PostBody(json);
    }

    @Override
    public PostBody getImageModel(String baseStr) {
        JSONObject json = new JSONObject();
        json.put("baseStr", baseStr);
        return new PostBody(json);
    }

    @Override
    public PostBody saveRealNameInfoModel(String bankImg, String faceImg, String idCard, String userName, String mobile, String msgType, String verifyCode) {
        JSONObject json = new JSONObject();
        json.put("bankImg", bankImg);
        json.put("faceImg", faceImg);
        json.put("idCard", idCard);
        json.put("userName", userName);
        json.put("mobile", mobile);
        json.put("msgType", msgType);
        json.put("verifyCode", verifyCode);
        return new PostBody(json);
    }
}
