/*
 * Builds the body for binding a third-party account: openId and third go under keys of the same
 * names in a JSON object wrapped in PostBody.
 */
package com.dralalix.juba.activity.setting.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.setting.contact.AccountSecurityContact;
import com.dralalix.juba.net.PostBody;

public class AccountSecurityModel implements AccountSecurityContact.Model{
    @Override
    public PostBody bindThirdModel(String openId, String third) {
        JSONObject json = new JSONObject();
        json.put("openId", openId);
        json.put("third", third);
        return new PostBody(json);
    }
}
