/*
 * Wraps the mobile number, unchanged, in a one-field JSON body under the key mobile for the phone
 * verification request.
 */
package com.dralalix.juba.activity.register.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.register.contact.RegisterPhoneContact;
import com.dralalix.juba.net.PostBody;

public class RegisterPhoneModel implements RegisterPhoneContact.Model {
    @Override
    public PostBody getModeVerification(String mobile) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile",mobile);
        return new PostBody(jsonObject);
    }
}
