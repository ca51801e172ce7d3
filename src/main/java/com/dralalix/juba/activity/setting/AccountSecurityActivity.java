/*
 * Shows whether the account has a phone bound and links to the password, real-name and third-party
 * binding screens. The user is reloaded in every onResume and stored in user, which decides
 * whether the phone row opens BindPhoneActivity. QQ authorization reports through this activity's
 * IUiListener methods by way of onActivityResult. A "login_wx" EventBus message is handled in
 * wxAuth. Both paths end in bindThird with an openid and a platform name. The activity registers
 * with EventBus in onInitView and unregisters in onDestroy.
 */
package com.dralalix.juba.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.setting.contact.AccountSecurityContact;
import com.dralalix.juba.activity.setting.impl.AccountSecurityPresenterImp;
import com.dralalix.juba.activity.setting.model.AccountSecurityModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号与安全：手机号（未绑定时去 BindPhoneActivity）、修改密码（原密码 CheckPwdActivity / 短信 UdatePwdActivity）、
 * 实名认证，以及绑定 QQ、微信（授权得到 openId 后 bindThird）。
 */
public class AccountSecurityActivity extends BaseActivity<AccountSecurityModel, AccountSecurityPresenterImp>
        implements AccountSecurityContact.View, IUiListener {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private Tencent mTencent;
    /**
     * Null until the first userInfo callback, so tapping the phone row before that does nothing.
     */
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("账号与安全");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the phone text after returning from
        // BindPhoneActivity or another setting screen.
        mPresenter.getUserInfo();
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @OnClick({R.id.rl_phone, R.id.rl_pwd, R.id.rl_sms_pwd, R.id.rl_real_name, R.id.rl_qq, R.id.rl_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone:
                // Only an account without a mobile moves on; with a bound number the row does
                // nothing.
                if (user != null && TextUtils.isEmpty(user.getMobile())) {
                    startActivity(new Intent(this, BindPhoneActivity.class));
                }
                break;
            case R.id.rl_pwd:
                startActivity(new Intent(this, CheckPwdActivity.class));
                break;
            case R.id.rl_sms_pwd:
                startActivity(new Intent(this, UdatePwdActivity.class));
                break;
            case R.id.rl_real_name:
                UserInfo.UserInfoBean info = UserInfo.getInstance().getUserInfo();
                // Status 2 opens the info view, 1 shows a pending message, and anything else opens
                // the submission form. No cached info counts as 0. For example, status 3 opens
                // RealNameActivity.
                int status = info == null ? 0 : info.getStatus();
                if (status == 2) {
                    startActivity(new Intent(this, RealNameInfoActivity.class));
                } else if (status == 1) {
                    ToastUtils.showToast(this, "资料审核中...");
                } else {
                    startActivity(new Intent(this, RealNameActivity.class));
                }
                break;
            case R.id.rl_qq:
                // A new Tencent instance is created on each tap, and login reports back through
                // this activity's onComplete, onError or onCancel.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                mTencent.login(this, "all", this);
                break;
            case R.id.rl_wx:
                IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, true);
                api.registerApp(APP_ID);
                // Without the client installed no request is sent. Otherwise the auth request goes
                // out and this method returns without a result.
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showToast(this, "请先安装微信客户端！");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    api.sendReq(req);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tencent needs the result forwarded here in order to call the IUiListener methods below.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object o) {
        try {
            // The QQ response is read as a JSONObject with an "openid" string. If the key is
            // missing, the JSONException is only logged and no binding is attempted.
            mPresenter.bindThird(((JSONObject) o).getString("openid"), "qq");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.showToast(this, uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(this, "取消授权");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxAuth(MessageEvent event) {
        // Other MessageEvent messages are ignored. The content must be a JSON object with
        // "openid"; otherwise the exception is logged and nothing is bound. ThreadMode.MAIN
        // delivers the event on the main thread.
        if ("login_wx".equals(event.getMessage())) {
            try {
                mPresenter.bindThird(new JSONObject(event.getContent()).getString("openid"), "wechat");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void userInfo(User info) {
        user = info;
        // An empty mobile shows the unbound label, which is the same condition onViewClicked uses
        // to allow BindPhoneActivity.
        tvPhone.setText(TextUtils.isEmpty(info.getMobile()) ? "未绑定" : info.getMobile());
    }

    @Override
    public void bindThirdSuccess() {
        ToastUtils.showToast(this, "绑定成功！");
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInitView, so EventBus stops delivering to this
        // instance once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
