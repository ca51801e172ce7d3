/*
 * Packs four search strings into a fastjson object wrapped in a PostBody: dimension, longitude,
 * keywords and storeType, each sent unchanged under its parameter's name.
 */
package com.dralalix.juba.activity.partner.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.partner.contact.SheachStoreContact;
import com.dralalix.juba.net.PostBody;

public class SheachStoreModel implements SheachStoreContact.Model {

    @Override
    public PostBody getStoreListModel(String dimension, String longitude,
                                      String keywords, String storeType) {
        JSONObject object = new JSONObject();
        object.put("dimension",dimension);
        object.put("longitude",longitude);
        object.put("keywords",keywords);
        object.put("storeType",storeType);
        return new PostBody(object);
    }
}
