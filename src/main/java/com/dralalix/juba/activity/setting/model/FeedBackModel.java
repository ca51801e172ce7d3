/*
 * Builds the bodies for the feedback flow. One carries a single image string under baseStr. The
 * other carries the feedback text, the image URLs joined into one string and the current user's
 * id.
 */
package com.dralalix.juba.activity.setting.model;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.setting.contact.FeedBackContact;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.net.PostBody;

public class FeedBackModel implements FeedBackContact.Model {
    @Override
    public PostBody getImageModel(String baseStr) {
        JSONObject json = new JSONObject();
        json.put("baseStr", baseStr);
        return new PostBody(json);
    }

    @Override
    public PostBody feedbackModel(String text, ArrayMap<Integer, String> urlMap) {
        // Reads keys 0 through size-1 in order and adds a comma after each value, so {0:a, 1:b}
        // becomes "a,b," with a trailing comma, and an empty map gives an empty string.
        StringBuilder imageUrls = new StringBuilder();
        for (int i = 0; i < urlMap.size(); i++) {
            imageUrls.append(urlMap.get(i));
            imageUrls.append(",");
        }
        JSONObject json = new JSONObject();
        json.put("context", text);
        json.put("imageUrls", imageUrls);
        // The user id is taken from the UserInfo singleton when the body is built, not from the
        // caller.
        json.put("userId", UserInfo.getInstance().getUserInfo().getId());
        return new PostBody(json);
    }
}
