/*
 * Packs the partner application form into one fastjson object wrapped in a PostBody, one key per
 * parameter with the same name.
 */
package com.dralalix.juba.activity.partner.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.partner.contact.RecruitPartnerInfoContact;
import com.dralalix.juba.net.PostBody;

public class RecruitPartnerInfoModel implements RecruitPartnerInfoContact.Model {

    @Override
    public PostBody partnerApplyModel(String mobile, String province,
                                      String city, String address,
                                      String userName, String bankCard,
                                      int bankId, String idCardImg,
                                      String bankCardImg) {
        JSONObject object = new JSONObject();
        object.put("mobile", mobile);
        object.put("province", province);
        object.put("city", city);
        object.put("address", address);
        object.put("userName", userName);
        object.put("bankCard", bankCard);
        // bankId is the only int here and goes out as a JSON number; the other eight values are
        // strings. A JSONObject built with the no-argument constructor does not keep insertion
        // order, so key order may differ.
        object.put("bankId", bankId);
        object.put("idCardImg", idCardImg);
        object.put("bankCardImg", bankCardImg);
        return new PostBody(object);
    }
}
