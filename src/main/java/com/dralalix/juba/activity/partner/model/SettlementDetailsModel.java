/*
 * Wraps the selectTime string, unchanged under the key "selectTime", in a PostBody; the string's
 * format is up to the caller.
 */
package com.dralalix.juba.activity.partner.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.partner.contact.SettlementDetailsContact;
import com.dralalix.juba.net.PostBody;

public class SettlementDetailsModel implements SettlementDetailsContact.Model{

    @Override
    public PostBody getSettRecordListModel(String selectTime) {
        JSONObject jb = new JSONObject();
        jb.put("selectTime",selectTime);
        return new PostBody(jb);
    }

}
