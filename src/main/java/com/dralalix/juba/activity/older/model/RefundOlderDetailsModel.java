/*
 * Wraps the user id and order number in a JSON PostBody for loading one refund order's details;
 * unlike the order detail body, it carries no order status.
 */
package com.dralalix.juba.activity.older.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.older.contact.RefundOlderDetailsContact;
import com.dralalix.juba.net.PostBody;

public class RefundOlderDetailsModel implements RefundOlderDetailsContact.Model {
    @Override
    public PostBody getOrderDetailModel(int userId, String orderNo) {

        JSONObject jb=new JSONObject();
        jb.put("userId",userId);

        jb.put("orderNo",orderNo);
        return new PostBody(jb);
    }
}
