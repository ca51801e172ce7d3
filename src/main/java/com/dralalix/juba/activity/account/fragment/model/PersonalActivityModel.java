/*
 * Builds the POST body for the activity list by putting the four arguments into a fastjson
 * JSONObject and wrapping it in PostBody.
 */
package com.dralalix.juba.activity.account.fragment.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.account.fragment.contact.PersonalActivityContact;
import com.dralalix.juba.net.PostBody;

/**
 * 个人中心活动模型层
 */
public class PersonalActivityModel implements PersonalActivityContact.Model {
    @Override
    public PostBody getActivityModel(String longitude, String dimension, String lastId, int userId) {
        JSONObject json = new JSONObject();
        json.put("longitude", longitude);
        json.put("dimension", dimension);
        json.put("lastId", lastId);
        // userId stays a number in the JSON while the other three values stay strings; for
        // example, userId 7 is written as 7, not "7".
        json.put("userId", userId);
        return new PostBody(json);
    }
}
