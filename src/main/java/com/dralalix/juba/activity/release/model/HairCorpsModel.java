/*
 * Packs the group-purchase fields into a fastjson object, each under a key equal to its parameter
 * name, and wraps it in a PostBody for the open request.
 */
package com.dralalix.juba.activity.release.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.release.contact.HairCorpsContact;
import com.dralalix.juba.net.PostBody;

public class HairCorpsModel implements HairCorpsContact.Model {
    @Override
    public PostBody groupPurchaseOpenModel(Long beginTime, Long endTime, String groupContext, String images, int manNum, String manPrice, int setMealId, String storeNo, String title, int womenNum, String womenPrice) {
        JSONObject object = new JSONObject();
        // Values go in as received: times as Long, counts and the set meal id as int, prices and
        // images as strings, with no conversion or checks here.
        object.put("beginTime", beginTime);
        object.put("endTime", endTime);
        object.put("groupContext", groupContext);
        object.put("images", images);
        object.put("manNum", manNum);
        object.put("manPrice", manPrice);
        object.put("setMealId", setMealId);
        object.put("storeNo", storeNo);
        object.put("title", title);
        object.put("womenNum", womenNum);
        object.put("womenPrice", womenPrice);
        return new PostBody(object);
    }
}
