/*
 * Builds request bodies for the feed list, follow, like, unlike, shield and report requests. Each
 * method makes a fresh JSON object, copies its arguments in under keys of the same name, and wraps
 * it in a PostBody. No state is kept between calls, so the methods can be called in any order and
 * from any caller.
 */
package com.dralalix.juba.fragment.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.fragment.contact.GraphTheoryContact;
import com.dralalix.juba.net.PostBody;

public class GraphTheoryModel implements GraphTheoryContact.Model {

    @Override
    public PostBody getTalkListModel(String dimension, String lastId, String longitude, String targetId) {
        JSONObject postDataJson = new JSONObject();
        postDataJson.put("dimension", dimension);
        postDataJson.put("lastId", lastId);
        // Coordinates and lastId are passed on as strings exactly as given, with no parsing or
        // range checks.
        postDataJson.put("longitude", longitude);
        postDataJson.put("targetId", targetId);
        return new PostBody(postDataJson);
    }

    @Override
    public PostBody getFocusModel(int focusUserId) {
        JSONObject postDataJson = new JSONObject();
        postDataJson.put("focusUserId", focusUserId);
        return new PostBody(postDataJson);
    }

    @Override
    public PostBody getLikeModel(int imageTalkId) {
        JSONObject postDataJson = new JSONObject();
        postDataJson.put("imageTalkId", imageTalkId);
        return new PostBody(postDataJson);
    }

    @Override
    public PostBody getUnLikeModel(int imageTalkId) {
        // Builds exactly the same single-key body as getLikeModel, so the body alone does not show
        // like from unlike.
        JSONObject postDataJson = new JSONObject();
        postDataJson.put("imageTalkId", imageTalkId);
        return new PostBody(postDataJson);
    }

    @Override
    public PostBody getShieldModel(String id) {
        JSONObject postDataJson = new JSONObject();
        postDataJson.put("id", id);
        return new PostBody(postDataJson);
    }

    @Override
    public PostBody submitReportModel(int userId, int againstUserId, String cause, String imageTalkId) {
        JSONObject postDataJson = new JSONObject();
        postDataJson.put("userId", userId);
        postDataJson.put("againstUserId", againstUserId);
        postDataJson.put("cause", cause);
        // imageTalkId is a String here but an int in the like and unlike bodies, so the JSON value
        // type differs between requests: "7" here, 7 there.
        postDataJson.put("imageTalkId", imageTalkId);
        return new PostBody(postDataJson);
    }

}
