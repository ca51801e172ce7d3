/*
 * Packs the group list query into one PostBody for the caller to send: location, gender,
 * recommendation flag, ordering rules, store type and paging.
 */
package com.dralalix.juba.activity.group.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.group.contact.GroupListContact;
import com.dralalix.juba.net.PostBody;

public class GroupListModel implements GroupListContact.Model {
    @Override
    public PostBody getGroupListModel(String dimension, String longitude, String gender, String isRecommend,
                                      String order,String sortrule,
                                      String storeType,
                                      int pageNumber,
                                      int pageSize) {

        JSONObject jsonObject = new JSONObject();
        // Both location values stay Strings, passed exactly as the caller formatted them; only the
        // two paging fields go out as numbers.
        jsonObject.put("dimension", dimension);
        jsonObject.put("longitude", longitude);
        jsonObject.put("gender", gender);
        jsonObject.put("isRecommend", isRecommend);
        jsonObject.put("order", order);
        jsonObject.put("sortrule", sortrule);
        jsonObject.put("storeType", storeType);
        // pageNumber and pageSize are sent as given with no range check, so any paging limits rest
        // with the caller and the server.
        jsonObject.put("pageNumber", pageNumber);
        jsonObject.put("pageSize", pageSize);
        return new PostBody(jsonObject);
    }
}
