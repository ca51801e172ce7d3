/*
 * Builds the request bodies for the search screen, one for following a user and one for a fuzzy
 * keyword search. Each is a fastjson map wrapped in a PostBody.
 */
package com.dralalix.juba.activity.group.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.group.contact.SearchContact;
import com.dralalix.juba.net.PostBody;

public class SearchModel implements SearchContact.Model{

    @Override
    public PostBody getFocusModel(int focusId) {
        JSONObject params = new JSONObject();
        // The parameter focusId is sent under the key "focusUserId".
        params.put("focusUserId", focusId);
        return new PostBody(params);
    }

    @Override
    public PostBody getFuzzySearchListModel(String dimension, String longitude, String gender,
                                            String keywords, String searchType, int userId) {
        JSONObject params = new JSONObject();
        params.put("dimension", dimension);
        params.put("longitude", longitude);
        params.put("gender", gender);
        params.put("keywords", keywords);
        params.put("searchType", searchType);
        // userId is the only numeric field; keywords and searchType go out as Strings exactly as
        // passed, even when empty.
        params.put("userId", userId);
        return new PostBody(params);
    }
}
