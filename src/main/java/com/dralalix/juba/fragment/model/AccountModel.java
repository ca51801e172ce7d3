/*
 * Builds the request body for loading a user: a new JSON object holding only the given userId,
 * wrapped in a PostBody.
 */
package com.dralalix.juba.fragment.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.fragment.contact.AccountContact;
import com.dralalix.juba.net.PostBody;

public class AccountModel implements AccountContact.Model {

    @Override
    public PostBody getUserModel(int userId) {
        JSONObject postDataJson = new JSONObject();
        postDataJson.put("userId", userId);
        return new PostBody(postDataJson);
    }
}
