/*
 * Builds JSON request bodies wrapped in PostBody for two user actions. One is a report carrying
 * the reporter's id, the reported user's id and the reason text; the other is a request keyed only
 * by focusUserId.
 */
package com.dralalix.juba.activity.account.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.account.contact.MoreContact;
import com.dralalix.juba.net.PostBody;

public class MoreModel implements MoreContact.Model {
    @Override
    public PostBody submitReportModel(int userId, int againstUserId, String content) {
        JSONObject jsonObject = new JSONObject();
        // userId comes from the caller here, not from User.getInstance() as in
        // EditingMaterialsModel and PersonalCenterModel.
        jsonObject.put("userId",userId);
        // The reported party goes out as againstUserId.
        // The content is sent as cause.
        jsonObject.put("againstUserId",againstUserId);
        jsonObject.put("cause",content);
        return new PostBody(jsonObject);
    }

    @Override
    public PostBody unfocusedModel(int focusUserId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("focusUserId",focusUserId);
        return new PostBody(jsonObject);
    }
}
