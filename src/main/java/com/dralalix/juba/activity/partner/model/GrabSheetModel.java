/*
 * Builds two request bodies, each a fastjson object wrapped in a PostBody. getGrabListModel sends
 * the city, dimension and longitude strings unchanged under their own names, and grabGroupModel
 * sends only the numeric id.
 */
package com.dralalix.juba.activity.partner.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.partner.contact.GrabSheetContact;
import com.dralalix.juba.net.PostBody;

public class GrabSheetModel implements GrabSheetContact.Model{

    @Override
    public PostBody getGrabListModel(String city, String dimension, String longitude) {
        JSONObject object = new JSONObject();
        object.put("city",city);
        object.put("dimension",dimension);
        object.put("longitude",longitude);
        return new PostBody(object);
    }

    @Override
    public PostBody grabGroupModel(int id) {
        JSONObject object = new JSONObject();
        // The int goes in as an Integer, so it is sent as a JSON number, not a string.
        object.put("id",id);
        return new PostBody(object);
    }


}
