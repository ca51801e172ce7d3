/*
 * Builds two request bodies wrapped in PostBody. getSetMealByStoreNoModel sends the storeNo string
 * with the numeric userId, and getSetMealDetailInfoModel sends the numeric userId and setMealId.
 */
package com.dralalix.juba.activity.partner.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.partner.contact.SelectSetMealContact;
import com.dralalix.juba.net.PostBody;

public class SelectSetMealModel implements SelectSetMealContact.Model {

    @Override
    public PostBody getSetMealByStoreNoModel(String storeNo, int userId){
        JSONObject jb = new JSONObject();
        jb.put("storeNo", storeNo);
        jb.put("userId", userId);
        return new PostBody(jb);
    }

    @Override
    public PostBody getSetMealDetailInfoModel(int userId, int setMealId){
        JSONObject jb = new JSONObject();
        jb.put("userId",userId);
        jb.put("setMealId",setMealId);
        return new PostBody(jb);
    }


}
