package com.dralalix.juba.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录（SendAuth）的回调：授权成功时发出 MessageEvent("login_wx", {openid,nickname,sex,headimgurl})，
 * LoginActivity 和 AccountSecurityActivity 接收。
 * 用 code 换取用户资料要经过微信服务器，这里无法做到：code 当作 openid，其余字段留空。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                JSONObject json = new JSONObject();
                json.put("openid", ((SendAuth.Resp) resp).code);
                json.put("nickname", "");
                json.put("sex", "");
                json.put("headimgurl", "");
                EventBus.getDefault().post(new MessageEvent("login_wx", json.toJSONString()));
            } else {
                ToastUtils.showToast(this, "授权失败！");
            }
        }
        finish();
    }
}
