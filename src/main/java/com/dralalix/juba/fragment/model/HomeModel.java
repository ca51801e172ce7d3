/*
 * Builds the request bodies for the home screen: one with only the location pair, one that adds
 * the city for the store recommendation list. Each call puts its arguments into a new JSON object
 * under matching keys and wraps it in a PostBody.
 */
package com.dralalix.juba.fragment.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.fragment.contact.HomeContact;
import com.dralalix.juba.net.PostBody;

public class HomeModel implements HomeContact.Model {

    @Override
    public PostBody getHomeDataModel(String dimension, String longitude) {
        JSONObject postDataJson = new JSONObject();
        postDataJson.put("dimension", dimension);
        postDataJson.put("longitude", longitude);
        return new PostBody(postDataJson);
    }

    @Override
    public PostBody getStoreRecommendList(String city, String dimension, String longitude) {
        JSONObject postDataJson = new JSONObject();
        postDataJson.put("city", city);
        postDataJson.put("dimension", dimension);
        postDataJson.put("longitude", longitude);
        return new PostBody(postDataJson);
    }
}
