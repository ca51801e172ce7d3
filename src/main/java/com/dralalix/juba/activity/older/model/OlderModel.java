/*
 * Builds the JSON request bodies for the order list: a paged query filtered by order status, plus
 * delete and cancel bodies keyed by user id and order number. Each call returns a new PostBody and
 * keeps no state.
 */
package com.dralalix.juba.activity.older.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.older.contact.OlderContact;
import com.dralalix.juba.net.PostBody;

public class OlderModel implements OlderContact.Model {
    @Override
    public PostBody getOlderModel(int userId, String orderStatus, int pageNum, int pageSize) {

        JSONObject jb=new JSONObject();
        jb.put("userId",userId);
        // Here the status is a String and is stored as a string value, while OlderDetailsModel
        // stores it as an int.
        jb.put("orderStatus",orderStatus);

        // Paging values are sent unchanged; no bound is checked, so zero or negative numbers go
        // into the body as they are.
        jb.put("pageNum",pageNum);
        jb.put("pageSize",pageSize);
        return new PostBody(jb);
    }

    @Override
    public PostBody getDeleteOrderModel(int userId, String orderNo) {
        JSONObject jb=new JSONObject();
        jb.put("userId",userId);
        jb.put("orderNo",orderNo);
        return new PostBody(jb);
    }

    @Override
    public PostBody getCancleOrderModel(int userId, String orderNo) {
        JSONObject jb=new JSONObject();
        jb.put("userId",userId);
        jb.put("orderNo",orderNo);
        return new PostBody(jb);
    }

}
