/*
 * Handles the WeChat login response. onCreate hands the incoming intent to the SDK, which calls
 * onResp. The code from a successful SendAuth response goes through userInfo on an io thread,
 * where two blocking HTTP GETs trade it first for a token and openid and then for the user's
 * profile. The JSON result is posted on the EventBus from the main thread, and every path ends in
 * finish, either at once or after the request completes.
 */
package com.dralalix.juba.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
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

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信登录（SendAuth）的回调：授权成功时用 code 向微信的网页接口换取 access_token 和 openid，再取用户资料，
 * 发出 MessageEvent("login_wx", 用户资料 {openid,nickname,sex,headimgurl,...})，LoginActivity 和
 * AccountSecurityActivity 接收。接口地址是系统属性 "juba.wechat_url"。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches to onReq or onResp; when it cannot handle the intent, the
        // activity closes at once.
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
        // Only login responses are acted on; any other response just finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                final String code = ((SendAuth.Resp) resp).code;
                // The exchange blocks on the network, so it runs on the io scheduler; the result
                // and any error arrive on the main thread, where finish and the toast are called.
                Observable.fromCallable(new Callable<String>() {
                    @Override
                    public String call() throws IOException {
                        return userInfo(code);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String user) {
                        EventBus.getDefault().post(new MessageEvent("login_wx", user));
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        ToastUtils.showToast(WXEntryActivity.this, "授权失败！");
                        finish();
                    }
                });
                // Returning here keeps the activity alive until the request ends, and each
                // consumer calls finish itself.
                return;
            }
            // A login that was denied or cancelled shows the failure toast and closes.
            ToastUtils.showToast(this, "授权失败！");
        }
        finish();
    }

    /**
     * 用 code 换取 access_token 和 openid，再取用户资料（JSON）。
     */
    private static String userInfo(String code) throws IOException {
        // The juba.wechat_url system property can override the base address, and ServerTest sets
        // it to its own server.
        String api = System.getProperty("juba.wechat_url", "https://api.weixin.qq.com/");
        // The first call does the token exchange; its access_token and openid feed the second
        // call, whose JSON is returned as a string for the event.
        JSONObject token = get(api + "sns/oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code");
        return get(api + "sns/userinfo?access_token=" + token.getString("access_token")
                + "&openid=" + token.getString("openid")).toJSONString();
    }

    private static JSONObject get(String url) throws IOException {
        // try-with-resources closes the response once the body has been read; a new OkHttpClient
        // is built for each call.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            JSONObject json = JSON.parseObject(response.body().string());
            // An errcode key in the body means failure. The IOException carries errmsg to the
            // error consumer, which shows the failure toast.
            if (json.containsKey("errcode")) {
                throw new IOException(json.getString("errmsg"));
            }
            return json;
        }
    }
}
