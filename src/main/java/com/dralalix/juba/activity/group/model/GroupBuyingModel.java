/*
 * Builds the JSON request bodies for the group-buying screen. Each method copies its arguments
 * into a fastjson JSONObject under the field names the server expects and wraps it in a PostBody;
 * nothing is sent from here.
 */
package com.dralalix.juba.activity.group.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.group.contact.GroupBuyingContact;
import com.dralalix.juba.net.PostBody;

public class GroupBuyingModel implements GroupBuyingContact.Model{
    @Override
    public PostBody grabGroupModel(int groupPurchaseId) {
        JSONObject params = new JSONObject();
        // The group purchase id travels under the generic key "id", not under a key named after
        // the parameter.
        params.put("id", groupPurchaseId);
        return new PostBody(params);
    }

    @Override
    public PostBody getSetMealDetailInfoModel(int userId, int setMealId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("setMealId", setMealId);
        return new PostBody(params);
    }

    @Override
    public PostBody getGroupPurchaseInfoModel(int userId, int id, String longitude, String dimension) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("id", id);
        params.put("longitude", longitude);
        params.put("dimension", dimension);
        return new PostBody(params);
    }

}
