// Stand-in for the QQ SDK's UserInfo: QQ's servers can't be had here. getUserInfo answers on the main looper with UserInfo.nextUserInfo (a JSONObject with nickname, gender, figureurl_qq_2 that a test sets; used once), else onCancel().
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class UserInfo {
    public static JSONObject nextUserInfo;

    /**
     * Context and token are ignored; the library sends the token's credentials to QQ's servers.
     */
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject answer = nextUserInfo;
        nextUserInfo = null;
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
    }
}
