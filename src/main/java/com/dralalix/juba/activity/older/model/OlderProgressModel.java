/*
 * Builds the body for the refund-progress query, which carries only the order number and no user
 * id, wrapped in a PostBody.
 */
package com.dralalix.juba.activity.older.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.older.contact.OlderProgressContact;
import com.dralalix.juba.net.PostBody;

public class OlderProgressModel implements OlderProgressContact.Model {
    @Override
    public PostBody getOrderRefundModel(String orderno) {
        JSONObject jb=new JSONObject();
        jb.put("orderNo",orderno);
        return new PostBody(jb);
    }
}
