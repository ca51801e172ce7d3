/*
 * Login screen that offers password login, a hand-off to code login, and QQ or WeChat sign-in. On
 * start it requests permissions, fills in the last phone number, registers for EventBus events
 * and, when a user was cached, goes straight to MainActivity. Password login and both third-party
 * paths end in presenter calls, and their success comes back through loginStatus. QQ results
 * arrive through onActivityResult and the IUiListener methods, while WeChat results arrive as a
 * "login_wx" EventBus message. Two text links switch the form between password and code modes, and
 * bt_login picks its path from etPwd's visibility.
 */
package com.dralalix.juba.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.activity.login.contact.LoginContact;
import com.dralalix.juba.activity.login.impl.LoginPresenterImp;
import com.dralalix.juba.activity.login.model.LoginModel;
import com.dralalix.juba.activity.register.RegisterPhoneActivity;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.helper.AnimHelper;
import com.dralalix.juba.permission.PermissionHelper;
import com.dralalix.juba.permission.PermissionInterface;
import com.dralalix.juba.utils.ACache;
import com.dralalix.juba.utils.SharedPreferencesUtil;
import com.dralalix.juba.utils.StatusBarUtils;
import com.dralalix.juba.utils.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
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

public class LoginActivity extends BaseActivity<LoginModel, LoginPresenterImp> implements IUiListener, LoginContact.View, PermissionInterface {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_show_pwd)
    TextView tvShowPwd;
    @BindView(R.id.tv_show_code)
    TextView tvShowCode;
    @BindView(R.id.view1)
    View view1;

    /**
     * WeChat app id, used both to create the API object and to register the app before each
     * authorization request.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    /**
     * Flipped on each iv_pwd tap; it decides which icon and transformation the next tap applies.
     */
    private Boolean isCheckedNo = false;
    private Tencent mTencent;
    /**
     * Set in the QQ onComplete callback and read again in the nested profile callback when calling
     * getThirdlogin.
     */
    private String openID;
    private PermissionHelper mPermissionHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        mPermissionHelper = new PermissionHelper(this, this);
        //请求权限
        mPermissionHelper.requestPermissions();
        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.white);
        // Registering needs the @Subscribe method successRrgister; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Fills in the number saved by the last login attempt, or an empty string when none was
        // saved.
        etPhone.setText((String) SharedPreferencesUtil.getData(LoginActivity.this, "phone", ""));
        // A user saved at the last login opens MainActivity at once.
        User saved = (User) ACache.get(this).getAsObject("user");
        if (saved != null) {
            // The cached user becomes the shared User instance before loginStatus starts
            // MainActivity and closes this screen at once.
            User.setInstance(saved);
            loginStatus(saved);
        }
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Tencent SDK, which delivers the QQ login outcome to this
        // activity's onComplete, onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @OnClick({R.id.tv_register, R.id.bt_login, R.id.iv_pwd, R.id.tv_forget_pwd, R.id.tv_show_pwd, R.id.tv_show_code, R.id.tv_weixin, R.id.tv_qq})
    public void onViewClicked(View view) {
        String phone;
        String v_codeOrPwd;
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterPhoneActivity.class));
                break;
            case R.id.bt_login:
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "请输入手机号!");
                } else {
                    // An INVISIBLE password field means the form is in code mode, so the phone
                    // number goes to QuickLoginActivity instead of being used to log in here.
                    if (etPwd.getVisibility() == View.INVISIBLE) {
                        Intent intent = new Intent(this, QuickLoginActivity.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    } else {
                        v_codeOrPwd = etPwd.getText().toString();
                        if (TextUtils.isEmpty(v_codeOrPwd)) {
                            ToastUtils.showToast(this, "密码不能为空!");
                        } else {
                            String jpushRegistrationID = (String) SharedPreferencesUtil.getData(
                                    LoginActivity.this, "jpushRegistrationID", "");

                            // Login type "00" with the password; the push registration id is sent
                            // as well, and it is empty when none was stored.
                            mPresenter.getLogin("00", phone, v_codeOrPwd, jpushRegistrationID, "");
                        }
                    }
                    // The phone number is saved as soon as it is non-empty, in either mode and
                    // before the login result is known, and it is not trimmed first.
                    SharedPreferencesUtil.saveData(this, "phone", phone);

                }
                break;
            case R.id.iv_pwd:
                if (isCheckedNo) {
                    isCheckedNo = false;
                    ivPwd.setImageResource(R.mipmap.hint_pwd);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwd.setInputType(129);
                } else {
                    isCheckedNo = true;
                    ivPwd.setImageResource(R.mipmap.show_pwd);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setInputType(145);
                }
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tv_show_pwd:
                // Switches to password mode: the field and its related controls become visible and
                // the button reads as login, so bt_login takes the password path.
                AnimHelper.showIn(etPwd);
                AnimHelper.showbt(btLogin, etPwd);
                tvShowCode.setVisibility(View.VISIBLE);
                tvForgetPwd.setVisibility(View.VISIBLE);
                ivPwd.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                tvShowPwd.setVisibility(View.GONE);
                btLogin.setText("登录");
                break;
            case R.id.tv_show_code:
                // Switches to code mode; bt_login treats only an INVISIBLE etPwd as code mode, so
                // the visibility etPwd has after these calls decides whether the button opens
                // QuickLoginActivity.
                AnimHelper.showOut(etPwd);
                AnimHelper.showOutbt(btLogin, etPwd);
                view1.setVisibility(View.GONE);
                tvShowCode.setVisibility(View.GONE);
                tvForgetPwd.setVisibility(View.GONE);
                ivPwd.setVisibility(View.GONE);
                tvShowPwd.setVisibility(View.VISIBLE);
                btLogin.setText("获取验证码");

                break;
            // Each tap creates a new Tencent instance and keeps it in mTencent, which onComplete
            // then uses, so the QQ callbacks depend on this tap having run first.
            case R.id.tv_qq:
                //申请好的APP_ID到这个方法中，
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                /*登录所需的三个参数：
                 * 当前Activity、登录时所获取的信息的范围、回调监听
                 */
                mTencent.login(this, "all", this);

                break;
            case R.id.tv_weixin:
                // The WeChat API object is created and registered on every tap, and the request is
                // sent only when the WeChat client is installed.
                api = WXAPIFactory.createWXAPI(this, APP_ID, true);
                api.registerApp(APP_ID);
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showToast(this, "请先安装微信客户端！");
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // Nothing here waits for a reply; the WeChat login continues in
                    // successRrgister when a "login_wx" event arrives.
                    req.state = "diandi_wx_login";
                    api.sendReq(req);
                }
                break;
            default:
                break;
        }
    }

    //qq第三方登录调用监听
    @Override
    public void onComplete(Object o) {
        //拿返回的值（o）；并用JSONObject对返回值做一个封装；
        JSONObject jsonObject = (JSONObject) o;
        // The SDK result must carry openid, access_token and expires_in; the id is stored and
        // given to mTencent along with the token, so the QQToken read below carries them.
        try {
            openID = jsonObject.getString("openid");
            //获取access_token，并获取access_token的过期时间
            String accessToken = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            SharedPreferencesUtil.saveData(LoginActivity.this, "openId", openID);
            mTencent.setOpenId(openID);
            mTencent.setAccessToken(accessToken, expires);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs even when the JSON above could not be parsed, using whatever openID and token
        // mTencent held before.
        QQToken qqToken = mTencent.getQQToken();
        UserInfo userInfo = new UserInfo(this, qqToken);
        // A second request fetches the QQ profile; its gender, avatar URL and nickname go to
        // getThirdlogin together with openID and the push id, with source "qq".
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject jsonObject = (JSONObject) o;
                try {
                    String gender = jsonObject.getString("gender");
                    String headImgUrl = jsonObject.getString("figureurl_qq_2");
                    String nickname = jsonObject.getString("nickname");
                    String jpushRegistrationID = (String) SharedPreferencesUtil.getData(
                            LoginActivity.this, "jpushRegistrationID", "");
                    mPresenter.getThirdlogin(gender, headImgUrl, nickname, openID, jpushRegistrationID, "qq");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(UiError uiError) {

            }
        });

    }

    @Override
    public void onError(UiError uiError) {
        // Shows the SDK's error message for a failed QQ login.
        ToastUtils.showToast(this, uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(this, "取消授权登录");
    }

    /**
     * 注册成功后设置未登录Phone，微信授权后进行第三方登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void successRrgister(MessageEvent event) {
        // Two messages are handled: after registration the saved phone number is filled in again,
        // and "login_wx" carries the WeChat user JSON in its content.
        if ("success_register".equals(event.getMessage())) {
            etPhone.setText((String) SharedPreferencesUtil.getData(LoginActivity.this, "phone", ""));
        } else if ("login_wx".equals(event.getMessage())) {
            try {
                JSONObject jsonData = new JSONObject(event.getContent());
                String openId = jsonData.getString("openid");
                String nickname = jsonData.getString("nickname");
                String sex = jsonData.getString("sex");
                String headImgUrl = jsonData.getString("headimgurl");
                String gender = "";
                // Only sex "1" maps to 男; any other value, such as "2" or "0", maps to 女. A
                // missing key throws JSONException, and then no login is sent.
                if ("1".equals(sex)) {
                    gender = "男";
                } else {
                    gender = "女";
                }
                String jpushRegistrationID = (String) SharedPreferencesUtil.getData(
                        LoginActivity.this, "jpushRegistrationID", "");

                // The same presenter call as for QQ, with source "wechat".
                mPresenter.getThirdlogin(gender, headImgUrl, nickname, openId, jpushRegistrationID, "wechat");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onInitView, so a destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loginStatus(User bean) {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void initBar() {

    }

    @Override
    public String[] getPermissions() {
        // The permissions requested through PermissionHelper, which received this activity as its
        // PermissionInterface: location, storage and phone state.
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
    }

    @Override
    public void requestPermissionsFail() {
        // A denial only shows a warning toast; nothing else is blocked here.
        ToastUtils.showToast(this, "权限拒绝，可能导致相关功能无法使用！");
    }

    @Override
    public void requestPermissionsSuccess() {

    }

    @Override
    public int getPermissionsRequestCode() {
        // Request code for the permission request; onRequestPermissionsResult passes the results
        // to PermissionHelper first.
        return 1000;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionHelper reports that it handled the result, the base class is skipped; any
        // other result falls through to super.
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //权限请求结果，并已经处理了该回调
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
