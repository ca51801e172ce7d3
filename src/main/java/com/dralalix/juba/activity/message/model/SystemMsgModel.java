/*
 * Packs category and lastId into a JSON object under "category" and "lastId" and wraps it in the
 * PostBody that SystemMsgPresenterImp sends.
 */
package com.dralalix.juba.activity.message.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.message.contact.SystemMsgContact;
import com.dralalix.juba.net.PostBody;

public class SystemMsgModel implements SystemMsgContact.Model {
    @Override
    public PostBody systemCategoryListModel(String category, String lastId) {
        JSONObject json = new JSONObject();
        json.put("category", category);
        json.put("lastId", lastId);
        return new PostBody(json);
    }
}
