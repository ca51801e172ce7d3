// Stand-in for WeChat opensdk's WXAPIFactory: no WeChat client here. The API reports "not installed" unless a test sets WXAPIFactory.installed; sendReq keeps the request in WXAPIFactory.lastReq and returns whether installed. A PayReq is answered unpaid (user cancel) unless a test sets WXAPIFactory.nextPayErrCode (used once): the answer comes back through <package>.wxapi.WXPayEntryActivity as WeChat sends it, and a paid answer first sends WeChat's notice to the notify URL that the merchant's server registered for the prepay id (notifyUrls).
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXAPIFactory {
    public static boolean installed;
    public static BaseReq lastReq;
    public static volatile Integer nextPayErrCode;
    /** prepay id → the merchant's notify URL, as registered by its server's unified order. */
    public static final Map<String, String> notifyUrls = new ConcurrentHashMap<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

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
                if (installed) {
                    lastReq = req;
                    if (req instanceof PayReq) {
                        pay(context, (PayReq) req);
                    }
                }
                return installed;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return ConstantsAPI.COMMAND_PAY_BY_WX;
                    }
                };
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
        Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX).putExtra("_wxapi_baseresp_errcode", errCode);
        if (!(context instanceof Activity)) {
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(answer);
    }
}
