package com.dralalix.juba.activity.group.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.group.contact.GroupListContact;
import com.dralalix.juba.net.PostBody;

public class GroupListModel implements GroupListContact.Model {
    @Override
    public PostBody getGroupListModel(String dimension, String longitude, String hangye, String paixu,
                                      String leixing,String sortrule,
                                      String diqu,
                                      int pageNumber,
                                      int pageSize) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dimension", dimension);
        jsonObject.put("longitude", longitude);
        jsonObject.put("gender", hangye);
        jsonObject.put("isRecommend", paixu);
        jsonObject.put("order", leixing);
        jsonObject.put("sortrule", sortrule);
        jsonObject.put("storeType", diqu);
        jsonObject.put("pageNumber", pageNumber);
        jsonObject.put("pageSize", pageSize);
        return new PostBody(jsonObject);
    }
}
