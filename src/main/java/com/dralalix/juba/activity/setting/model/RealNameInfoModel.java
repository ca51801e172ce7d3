/*
 * Builds the body for fetching a user's real-name information; it holds only the numeric userId
 * the caller passes in.
 */
package com.dralalix.juba.activity.setting.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.setting.contact.RealNameInfoContact;
import com.dralalix.juba.net.PostBody;

public class RealNameInfoModel implements RealNameInfoContact.Model{

    @Override
    public PostBody realNameInfoModel(int userId) {
        JSONObject json = new JSONObject();
        json.put("userId",userId);
        return new PostBody(json);
    }
}
