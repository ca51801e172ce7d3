/*
 * Turns one user id into a one-key JSON object, "userId" as a JSON number, wrapped in a PostBody.
 */
package com.dralalix.juba.activity.partner.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.partner.contact.BankListContact;
import com.dralalix.juba.net.PostBody;

public class BankListModel implements BankListContact.Model{

    @Override
    public PostBody getCommonBankModel(int userId) {
        JSONObject object = new JSONObject();
        object.put("userId",userId);
        return new PostBody(object);
    }
}
