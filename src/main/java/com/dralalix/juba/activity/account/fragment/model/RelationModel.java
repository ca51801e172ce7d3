/*
 * Builds the POST bodies for the relation requests, each as a fastjson JSONObject wrapped in
 * PostBody.
 */
package com.dralalix.juba.activity.account.fragment.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.account.fragment.contact.RelationContact;
import com.dralalix.juba.net.PostBody;

/**
 * 我的关系模型层
 */
public class RelationModel implements RelationContact.Model {
    @Override
    public PostBody getRelationModel(int pageNumber, int pageSize, String relation) {
        JSONObject json = new JSONObject();
        json.put("pageNumber", pageNumber);
        json.put("pageSize", pageSize);
        json.put("relation", relation);
        return new PostBody(json);
    }

    @Override
    public PostBody getFocusModel(int focusUserId) {
        // getFocusModel and unfocusedModel produce identical bodies holding one focusUserId field;
        // for example, 42 yields {"focusUserId":42}.
        JSONObject json = new JSONObject();
        json.put("focusUserId", focusUserId);
        return new PostBody(json);
    }

    @Override
    public PostBody unfocusedModel(int focusUserId) {
        JSONObject json = new JSONObject();
        json.put("focusUserId", focusUserId);
        return new PostBody(json);
    }
}
