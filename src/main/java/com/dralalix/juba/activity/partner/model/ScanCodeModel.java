/*
 * Wraps the scanned qrcode string, unchanged under the key "qrcode", in a PostBody.
 */
package com.dralalix.juba.activity.partner.model;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.activity.partner.contact.ScanCodeContact;
import com.dralalix.juba.net.PostBody;

public class ScanCodeModel implements ScanCodeContact.Model{

    @Override
    public PostBody getQrcodeModel(String qrcode) {
        JSONObject object = new JSONObject();
        object.put("qrcode",qrcode);
        return new PostBody(object);
    }
}
