/*
 * Builds the two bodies for the review flow. One fetches comment info by order number alone; the
 * other submits a review with marks, text, star and like values, the store number and the user id.
 */
package com.dralalix.juba.activity.older.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.older.contact.StayEvaluateContact;
import com.dralalix.juba.net.PostBody;

public class StayEvaluateModel implements StayEvaluateContact.Model {
    @Override
    public PostBody getOlderCommentInfoMdeol(String orderNo) {
        JSONObject jb=new JSONObject();
        jb.put("orderNo",orderNo);
        return new PostBody(jb);
    }

    @Override
    public PostBody submitCommentModel(String commentMarks, String context, String ordreNo, String storeNo, int star, int like, int userId) {
        JSONObject jb=new JSONObject();
        jb.put("commentMarks",commentMarks);
        jb.put("context",context);
        // The ordreNo parameter is sent under the key orderNo, the same key the other order bodies
        // use.
        jb.put("orderNo",ordreNo);
        jb.put("star",star);
        jb.put("like",like);
        jb.put("userId",userId);
        jb.put("storeNo",storeNo);
        return new PostBody(jb);
    }
}
