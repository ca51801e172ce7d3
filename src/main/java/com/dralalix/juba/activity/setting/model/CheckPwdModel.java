/*
 * Builds the body for checking a password. The mobile is sent as given, and the password goes
 * through Utils.md5 with its own length as a decimal string as the second argument, so "abc123" is
 * paired with "6".
 */
package com.dralalix.juba.activity.setting.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.setting.contact.CheckPwdContact;
import com.dralalix.juba.net.PostBody;
import com.dralalix.juba.utils.Utils;

public class CheckPwdModel implements CheckPwdContact.Model {

    @Override
    public PostBody getCheckPasswordModel(String mobile, String password) {
        JSONObject json = new JSONObject();
        json.put("mobile", mobile);
        json.put("password", Utils.md5(password,String.valueOf(password.length())));
        return new PostBody(json);
    }

}
