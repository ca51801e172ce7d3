/*
 * Builds two request bodies wrapped in PostBody. getReleasedModel pairs the lastId string with the
 * numeric userId, and againModel carries a single numeric id.
 */
package com.dralalix.juba.activity.partner.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.partner.contact.MyReleasedContact;
import com.dralalix.juba.net.PostBody;

public class MyReleasedModel implements MyReleasedContact.Model{


    @Override
    public PostBody getReleasedModel(String lastId, int userId) {
        JSONObject object = new JSONObject();
        object.put("lastId",lastId);
        object.put("userId",userId);
        return new PostBody(object);
    }

    @Override
    public PostBody againModel(int id) {
        JSONObject object = new JSONObject();
        object.put("id",id);
        return new PostBody(object);
    }


}
