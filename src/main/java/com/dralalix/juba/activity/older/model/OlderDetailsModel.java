/*
 * Builds the JSON bodies for actions on a single order: loading its detail, fetching refund
 * causes, requesting a refund, deleting and cancelling. Each method fills a fresh JSONObject and
 * wraps it in a PostBody, so the methods share no state and can be called in any order.
 */
package com.dralalix.juba.activity.older.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.older.contact.OlderDetailsContact;
import com.dralalix.juba.net.PostBody;

public class OlderDetailsModel implements OlderDetailsContact.Model {
    @Override
    public PostBody getOrderDetailModel(int userId, int orderStatus, String orderNo) {
        JSONObject jb=new JSONObject();
        jb.put("userId",userId);
        jb.put("orderStatus",orderStatus);
        jb.put("orderNo",orderNo);
        return new PostBody(jb);
    }

    @Override
    public PostBody refundCauseModel(int userId) {
        JSONObject jb=new JSONObject();
        jb.put("userId",userId);
        return new PostBody(jb);
    }
    @Override
    public PostBody orderRefund(int userId, String orderNo, String content) {
        JSONObject jb=new JSONObject();
        jb.put("userId",userId);
        jb.put("orderNo",orderNo);
        // The refund text from the content argument is sent under the key desc.
        jb.put("desc",content);
        return new PostBody(jb);

    }

    @Override
    public PostBody getDeleteOrderModel(int userId, String orderno) {
        JSONObject jb=new JSONObject();
        jb.put("userId",userId);
        jb.put("orderNo",orderno);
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
