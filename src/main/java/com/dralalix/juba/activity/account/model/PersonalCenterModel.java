/*
 * Builds JSON request bodies wrapped in PostBody for a personal-center page. These are a talk-list
 * request, a page query that pairs the current user with the user being viewed, and a request
 * keyed by focusUserId.
 */
package com.dralalix.juba.activity.account.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.account.contact.PersonalCenterContact;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.net.PostBody;

public class PersonalCenterModel implements PersonalCenterContact.Model {

    @Override
    public PostBody getTalkListModel(String targetId, String  lastId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("targetId",targetId);
        // targetId and lastId are sent as strings unchanged; paging here goes by lastId, not by a
        // page number.
        jsonObject.put("lastId",lastId);
        return new PostBody(jsonObject);
    }

    @Override
    public PostBody getPageModel(String queryUserId) {
        JSONObject jsonObject = new JSONObject();
        // The requester's id comes from the User singleton, while queryUserId names the page being
        // viewed, so the same id can appear in both fields.
        jsonObject.put("userId", User.getInstance().getId());
        jsonObject.put("queryUserId",queryUserId);
        return new PostBody(jsonObject);
    }

    @Override
    public PostBody getFocusModel(int focusUserId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("focusUserId",focusUserId);
        return new PostBody(jsonObject);
    }
}
