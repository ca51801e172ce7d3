/*
 * Packs the user id, order number and payment type into one JSON object and returns it as a
 * PostBody; no argument is checked, so null strings go into the object as given.
 */
package com.dralalix.juba.activity.older.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.older.contact.ConfirmPayContact;
import com.dralalix.juba.net.PostBody;

public class ConfirmPayModel implements ConfirmPayContact.Model {
    @Override
    public PostBody confirmPaymentModel(int userId, String orderNo, String type) {
        JSONObject jb=new JSONObject();
        jb.put("userId",userId);
        jb.put("orderNo",orderNo);
        jb.put("type",type);
        return new PostBody(jb);
    }
}
