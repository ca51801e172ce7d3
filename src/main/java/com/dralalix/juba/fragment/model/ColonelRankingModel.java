/*
 * Builds the request body for the ranking lookup: a new JSON object with a single "city" entry
 * taken as given, wrapped in a PostBody.
 */
package com.dralalix.juba.fragment.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.fragment.contact.ColonelRankingContact;
import com.dralalix.juba.net.PostBody;

public class ColonelRankingModel implements ColonelRankingContact.Model {

    @Override
    public PostBody getColonelRankingModel(String city) {
        JSONObject postDataJson = new JSONObject();
        postDataJson.put("city", city);
        return new PostBody(postDataJson);
    }
}
