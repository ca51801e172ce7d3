/*
 * Builds JSON request bodies wrapped in PostBody for profile editing: an image upload body, an
 * icon upload body, and a list of background images tied to the current user's id from
 * User.getInstance().
 */
package com.dralalix.juba.activity.account.model;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.account.contact.EditingMaterialsContact;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.net.PostBody;

public class EditingMaterialsModel implements EditingMaterialsContact.Model {
    @Override
    public PostBody getImageModel(String baseStr) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("baseStr", baseStr);
        return new PostBody(jsonObject);
    }

    @Override
    public PostBody backgroundImageModel(ArrayMap<Integer, String> imageMap) {
        StringBuilder sb = new StringBuilder();
        // The map is read by key from 0 to size-1, so its keys must run without gaps from 0. Keys
        // {0,1} with values a and b give "a,b," with a trailing comma. A missing key is appended
        // as "null".
        for (int i = 0; i < imageMap.size(); i++) {
            sb.append(imageMap.get(i));
            sb.append(",");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId",User.getInstance().getId());
        jsonObject.put("backgroundImages",sb.toString());
        return new PostBody(jsonObject);
    }

    @Override
    public PostBody uploadIconModel(String baseStr) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("baseStr", baseStr);
        return new PostBody(jsonObject);
    }
}
