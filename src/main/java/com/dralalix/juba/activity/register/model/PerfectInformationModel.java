/*
 * Builds the JSON request bodies for the profile screen, each one a fastjson object wrapped in a
 * PostBody.
 */
package com.dralalix.juba.activity.register.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.register.contact.PerfectInformationContact;
import com.dralalix.juba.net.PostBody;

public class PerfectInformationModel implements PerfectInformationContact.Model {
    @Override
    public PostBody getIconModel(String baseStr) {
        JSONObject jsonObject = new JSONObject();
        // The image string is passed through unchanged under baseStr, so whatever encoding the
        // caller used is exactly what gets sent.
        jsonObject.put("baseStr", baseStr);
        return new PostBody(jsonObject);
    }

    @Override
    public PostBody getUpdateModel(String mobile, String nickname) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", mobile);
        jsonObject.put("nickname", nickname);
        return new PostBody(jsonObject);
    }
}
