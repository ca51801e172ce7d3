/*
 * Builds the request body for a store's comments: a JSON object holding storeNo and lastId as
 * given, wrapped in a PostBody.
 */
package com.dralalix.juba.activity.store.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.store.contact.StoreEvaluateContact;
import com.dralalix.juba.net.PostBody;

public class StoreEvaluateModel implements StoreEvaluateContact.Model {
    @Override
    public PostBody getStoreCommentModel(String storeNo, String lastId) {
        JSONObject object = new JSONObject();
        object.put("storeNo", storeNo);
        object.put("lastId", lastId);
        return new PostBody(object);
    }
}
