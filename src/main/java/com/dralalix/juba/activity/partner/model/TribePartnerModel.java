/*
 * Wraps the int user id as the single numeric "userId" key of a PostBody.
 */
package com.dralalix.juba.activity.partner.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.partner.contact.TribePartnerContact;
import com.dralalix.juba.net.PostBody;

public class TribePartnerModel implements TribePartnerContact.Model {
    @Override
    public PostBody getUserColonelModel(int userId) {
        JSONObject jb = new JSONObject();
        jb.put("userId",userId);
        return new PostBody(jb);
    }
}
