// Stand-in for the QQ SDK's Tencent: QQ sign-in is not rebuilt here. login() answers on the main looper with Tencent.nextLogin (a JSONObject with openid, access_token, expires_in that a test sets; used once), else onCancel().
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {
    public static JSONObject nextLogin;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject answer = nextLogin;
        nextLogin = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer != null) {
                    listener.onComplete(answer);
                } else {
                    listener.onCancel();
                }
            }
        });
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // This stub always returns false and never calls the listener, so no login result arrives
        // through here; in the QQ SDK this hands the login activity's result on to the listener.
        return false;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }
}
