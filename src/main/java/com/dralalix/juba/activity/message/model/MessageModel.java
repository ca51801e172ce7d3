/*
 * Packs category and lastId into a JSON object under the keys "category" and "lastId" and wraps it
 * in the PostBody that MessageListPresenterImp sends.
 */
package com.dralalix.juba.activity.message.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.message.contact.MessageContact;
import com.dralalix.juba.net.PostBody;

public class MessageModel implements MessageContact.Model {
    @Override
    public PostBody categoryListModel(String category, String lastId) {
        JSONObject json = new JSONObject();
        json.put("category", category);
        json.put("lastId", lastId);
        return new PostBody(json);
    }
}
