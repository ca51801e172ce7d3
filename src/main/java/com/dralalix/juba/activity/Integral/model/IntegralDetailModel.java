/*
 * Builds the body of a points-history request: a JSON object holding the user id under userId plus
 * pageNum and pageSize, wrapped in a PostBody.
 */
package com.dralalix.juba.activity.Integral.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.Integral.contact.IntegralDetailsContact;
import com.dralalix.juba.net.PostBody;

public class IntegralDetailModel implements IntegralDetailsContact.Model {
    @Override
    public PostBody getIntegralDetailModel(String id, int page, int pageSize) {
        JSONObject map = new JSONObject();
        map.put("userId", id);
        map.put("pageNum", page);
        map.put("pageSize",pageSize);
        return new PostBody(map);
    }
}
