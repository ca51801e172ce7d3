/*
 * Builds the JSON bodies for UserVoucherPresenterImp's two voucher requests: the user's own
 * vouchers by userId, and the vouchers usable for a group purchase by userId plus groupPurchaseId.
 */
package com.dralalix.juba.activity.account.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.account.contact.UserVoucherContact;
import com.dralalix.juba.net.PostBody;

public class UserVoucherModel implements UserVoucherContact.Model {
    @Override
    public PostBody getUserVoucherModel(int userId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId",userId);
        return new PostBody(jsonObject);
    }

    @Override
    public PostBody getAvailableVoucherModel(int userId,int groupPurchaseId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId",userId);
        jsonObject.put("groupPurchaseId",groupPurchaseId);
        return new PostBody(jsonObject);
    }
}
