/*
 * Wraps the user id, under userId, in a PostBody; the points presenter sends this body for both
 * its view and check-in requests.
 */
package com.dralalix.juba.activity.Integral.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.Integral.contact.IntegralContact;
import com.dralalix.juba.net.PostBody;

public class IntegralModel implements IntegralContact.Model {
    @Override
    public PostBody getIntegralViewModel(String id) {
        JSONObject map = new JSONObject();
        map.put("userId", id);
        return new PostBody(map);
    }
}
