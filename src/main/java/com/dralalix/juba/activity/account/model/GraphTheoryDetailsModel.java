/*
 * Builds single-field JSON request bodies wrapped in PostBody: one keyed by imageTalkId for the
 * like request and one keyed by id for deltalkModel.
 */
package com.dralalix.juba.activity.account.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.account.contact.GraphTheoryDetailsContact;
import com.dralalix.juba.net.PostBody;

public class GraphTheoryDetailsModel implements GraphTheoryDetailsContact.Model {

    @Override
    public PostBody getLikeModel(int imageTalkId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("imageTalkId",imageTalkId);
        return new PostBody(jsonObject);
    }

    @Override
    public PostBody deltalkModel(int id) {
        JSONObject jsonObject = new JSONObject();
        // The key here is plain id, not imageTalkId as in getLikeModel.
        jsonObject.put("id",id);
        return new PostBody(jsonObject);
    }
}
