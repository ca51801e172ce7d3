/*
 * Builds the POST body for one user's talk list from a user id and the last seen id.
 */
package com.dralalix.juba.activity.account.fragment.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.account.fragment.contact.PersonalGraphContact;
import com.dralalix.juba.net.PostBody;

/**
 * 个人中心论道模型层
 */
public class PersonalGraphModel implements PersonalGraphContact.Model {
    @Override
    public PostBody getTalkListModel(String userId, String lastId) {
        JSONObject json = new JSONObject();
        // The user id is sent under the key targetId, not userId.
        json.put("targetId", userId);
        json.put("lastId", lastId);
        return new PostBody(json);
    }
}
