/*
 * Builds the request body for confirming a group-purchase order from the user, the group purchase
 * and an optional voucher, then wraps the JSON object in a PostBody.
 */
package com.dralalix.juba.activity.older.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.older.contact.ConfirmOlderContact;
import com.dralalix.juba.net.PostBody;

public class ConfirmOlderModel implements ConfirmOlderContact.Model {
    @Override
    public PostBody confirmOlderModel(int userId, int groupPurchaseId, int voucherId) {
        JSONObject jb=new JSONObject();
        jb.put("userId",userId);

        jb.put("groupPurchaseId",groupPurchaseId);
        // A voucherId of -1 means no voucher, so the key is left out instead of being sent as -1.
        // For example, (7, 3, -1) gives a body with only userId and groupPurchaseId.
        if (voucherId!=-1){
            jb.put("voucherId",voucherId);
        }
        return new PostBody(jb);
    }
}
