// Stand-in for WeChat opensdk's WXAPIFactory: no WeChat client here. The API reports "not installed" unless a test sets WXAPIFactory.installed; sendReq keeps the request in WXAPIFactory.lastReq and returns whether installed. A SendAuth.Req is answered through <package>.wxapi.WXEntryActivity: "user cancelled" unless a test sets WXAPIFactory.nextAuthUser (the profile of the WeChat user who approves: openid, nickname, sex, headimgurl; used once), then ERR_OK with the request's state and a fresh code that WeChat's web API stand-in (wechat.WeChatApiServer) ties to that profile. A PayReq is answered unpaid (user cancel) unless a test sets WXAPIFactory.nextPayErrCode (used once): the answer comes back through <package>.wxapi.WXPayEntryActivity as WeChat sends it, and a paid answer first sends WeChat's notice to the notify URL that the merchant's server registered for the prepay id (notifyUrls).
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import wechat.WeChatApiServer;

public class WXAPIFactory {
    public static boolean installed;
    public static BaseReq lastReq;
    public static volatile Integer nextPayErrCode;
    public static volatile JSONObject nextAuthUser;
    /** prepay id → the merchant's notify URL, as registered by its server's unified order. */
    public static final Map<String, String> notifyUrls = new ConcurrentHashMap<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * checkSignature and appId are ignored; with checkSignature true, the library verifies that
     * the intents it handles really come from WeChat.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installed;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Any request is accepted once installed; the library first runs the request's
                // checkArgs and returns false when that check fails.
                if (installed) {
                    lastReq = req;
                    if (req instanceof PayReq) {
                        pay(context, (PayReq) req);
                    } else if (req instanceof SendAuth.Req) {
                        auth(context, (SendAuth.Req) req);
                    }
                }
                return installed;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                int type = intent.getIntExtra("_wxapi_command_type", 0);
                BaseResp resp;
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra("_wxapi_sendauth_code");
                    auth.state = intent.getStringExtra("_wxapi_sendauth_state");
                    resp = auth;
                } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    resp = new BaseResp() {
                        @Override
                        public int getType() {
                            return ConstantsAPI.COMMAND_PAY_BY_WX;
                        }
                    };
                } else {
                    return false;
                }
                // Only errCode, plus the sign-in code and state, is read back; the library also
                // restores errStr, transaction and openId from the intent.
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_COMM);
                handler.onResp(resp);
                return true;
            }
        };
    }

    private static void pay(Context context, PayReq req) {
        int errCode = nextPayErrCode == null ? BaseResp.ErrCode.ERR_USER_CANCEL : nextPayErrCode;
        nextPayErrCode = null;
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(notifyUrls.get(req.prepayId)).openConnection();
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(("{\"prepay_id\":\"" + req.prepayId + "\",\"result_code\":\"SUCCESS\"}").getBytes(StandardCharsets.UTF_8));
                }
                http.getInputStream().close();
            } catch (Exception e) {
                throw new IllegalStateException("pay notice not delivered: " + e);
            }
        }
        context.startActivity(answer(context, ".wxapi.WXPayEntryActivity", ConstantsAPI.COMMAND_PAY_BY_WX, errCode));
    }

    private static void auth(Context context, SendAuth.Req req) {
        JSONObject user = nextAuthUser;
        nextAuthUser = null;
        Intent answer = answer(context, ".wxapi.WXEntryActivity", ConstantsAPI.COMMAND_SENDAUTH,
                user == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK);
        answer.putExtra("_wxapi_sendauth_state", req.state);
        if (user != null) {
            answer.putExtra("_wxapi_sendauth_code", WeChatApiServer.issueCode(user));
        }
        context.startActivity(answer);
    }

    /** The answer that WeChat sends to the app's entry activity of that name. */
    private static Intent answer(Context context, String activity, int type, int errCode) {
        Intent answer = new Intent().setClassName(context, context.getPackageName() + activity)
                .putExtra("_wxapi_command_type", type).putExtra("_wxapi_baseresp_errcode", errCode);
        if (!(context instanceof Activity)) {
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return answer;
    }
}
