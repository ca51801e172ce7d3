/*
 * Builds the request body for store details: a JSON object holding the numeric userId and the
 * storeNo, wrapped in a PostBody.
 */
package com.dralalix.juba.activity.store.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.store.contact.StoreInfoContact;
import com.dralalix.juba.net.PostBody;

public class StoreInfoModel implements StoreInfoContact.Model {


    @Override
    public PostBody getStoreInfoModel(int userId, String storeNo) {
        JSONObject object=new JSONObject();
        object.put("userId" ,userId);
        object.put("storeNo" ,storeNo);
        return new PostBody(object);
    }

}
