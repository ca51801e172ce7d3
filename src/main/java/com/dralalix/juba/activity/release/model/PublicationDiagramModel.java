/*
 * Builds request bodies for posting: talkPushModel joins image addresses into one comma-separated
 * string and adds the content, coordinates and position, while getImageModel wraps a single base
 * string.
 */
package com.dralalix.juba.activity.release.model;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.release.contact.PublicationDiagramContact;
import com.dralalix.juba.net.PostBody;

public class PublicationDiagramModel implements PublicationDiagramContact.Model {

    @Override
    public PostBody talkPushModel(String content, String dimension, String longitude, ArrayMap<Integer, String> images, String position) {
        StringBuilder stringBuilder = new StringBuilder();
        // Entries are looked up by keys 0 to size minus 1, not by iterating the map, so {0=a, 1=b}
        // gives "a,b," with a trailing comma, while {1=b} looks up key 0, gets null, and appends
        // "null,".
        for (int i = 0; i < images.size(); i++) {
            stringBuilder.append(images.get(i)).append(",");
        }
        JSONObject object = new JSONObject();
        object.put("content", content);
        object.put("dimension", dimension);
        object.put("longitude", longitude);
        // An empty map gives an empty images string.
        object.put("images", stringBuilder.toString());
        object.put("position", position);
        return new PostBody(object);
    }

    @Override
    public PostBody getImageModel(String baseStr) {
        JSONObject object = new JSONObject();
        object.put("baseStr", baseStr);
        return new PostBody(object);
    }

}
