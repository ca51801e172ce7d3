/*
 * Logs in with an SMS verification code for a phone number passed in the launching intent. On
 * start it requests a code for that number and starts a 60-second countdown on the resend text
 * view; tapping that view restarts the countdown and requests a new code. The login button sends
 * login type "01" through the presenter. The presenter's success callback, loginStatus, opens
 * MainActivity and closes both this screen and any tracked LoginActivity.
 */
package com.dralalix.juba.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.activity.login.contact.LoginContact;
import com.dralalix.juba.activity.login.impl.LoginPresenterImp;
import com.dralalix.juba.activity.login.model.LoginModel;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.GetVerifyCodeTimer;
import com.dralalix.juba.utils.StatusBarUtils;
import com.dralalix.juba.utils.ToastUtils;

public class QuickLoginActivity extends BaseActivity<LoginModel, LoginPresenterImp> implements LoginContact.View {
    @BindView(R.id.tv_erificationCode)
    TextView tvErificationCode;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Created once in onInitView. The first send and every resend tap restart it with START_TIME.
     */
    private GetVerifyCodeTimer mGetCodeTimer;//验证码定时器
    /**
     * 验证码时间
     */
    private static final int START_TIME = 60;
    /**
     * Read from the "phone" extra and may be null or empty. In that case no code is requested at
     * start, but the countdown still runs and later taps pass the value on unchanged.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initBar() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.white);
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            mPresenter.gettMobileMac(phone);
        }
        // The countdown starts right away, even when no phone number was supplied.
        mGetCodeTimer = new GetVerifyCodeTimer(this, tvErificationCode, START_TIME, 0);
        mGetCodeTimer.startTimer(START_TIME);// 开启验证码定时器

    }

    @Override
    public void loginStatus(User user) {
        // Opens the main screen, then also finishes the password login screen, so neither login
        // screen stays open behind MainActivity.
        startActivity(new Intent(this, MainActivity.class));
        ActivityManager.finishSingleActivityByClass(LoginActivity.class);
        finish();

    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R.id.bt_login, R.id.tv_erificationCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                String verificationCode = etCode.getText().toString();
                // An empty code is rejected locally without a network call. Only emptiness is
                // checked, not length or characters.
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtils.showToast(this, "验证码不能为空!");
                    return;
                }
                // This screen always sends type "01" with an empty password and an empty
                // registration id, so the typed code is the only credential besides the phone.
                String loginType = "01";
                String password = "";
                String registrationId = "";
                mPresenter.getLogin(loginType, phone, password, registrationId, verificationCode);
                break;
            case R.id.tv_erificationCode:
                // 开启验证码定时器
                mGetCodeTimer.startTimer(START_TIME);
                // The countdown restarts before the request is sent, whether or not the send
                // succeeds; a failure only shows a toast.
                mPresenter.gettMobileMac(
                        phone);
                break;
        }
    }
}
