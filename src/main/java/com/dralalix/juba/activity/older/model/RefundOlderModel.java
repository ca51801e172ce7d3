/*
 * Builds the paged refund-order list body from the user id, page number and page size, without any
 * status filter, and returns it as a PostBody.
 */
package com.dralalix.juba.activity.older.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.older.contact.RefundOlderContact;
import com.dralalix.juba.net.PostBody;

public class RefundOlderModel implements RefundOlderContact.Model {
    @Override
    public PostBody getRefundOlderModel(int userId, int pageNum, int pageSize) {
        JSONObject jb=new JSONObject();
        jb.put("userId",userId);

        jb.put("pageNum",pageNum);
        jb.put("pageSize",pageSize);
        return new PostBody(jb);
    }
}
