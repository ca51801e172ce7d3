/*
 * Builds the request body for the account details list: the start time, end time and last id
 * strings go in unchanged under keys of the same names, wrapped in a PostBody.
 */
package com.dralalix.juba.activity.partner.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.partner.contact.AccountDetailsContact;
import com.dralalix.juba.net.PostBody;

public class AccountDetailsModel implements AccountDetailsContact.Model{
    @Override
    public PostBody getInAccListModel(String startTime,String endTime,String lastId) {
        JSONObject object = new JSONObject();
        object.put("startTime",startTime);
        object.put("endTime",endTime);
        object.put("lastId",lastId);
        return new PostBody(object);
    }
}
