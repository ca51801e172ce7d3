/*
 * Second registration step for the number in the "phone" extra. A code is requested as soon as the
 * screen opens, and tv_erificationCode requests another while GetVerifyCodeTimer counts down from
 * START_TIME. Register sends phone, code and password to the presenter. Its getUserRegisterStatus
 * callback saves the phone, posts an EventBus message, opens PerfectInformationActivity and closes
 * both registration screens.
 */
package com.dralalix.juba.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.register.contact.RegisterPwdContact;
import com.dralalix.juba.activity.register.impl.RegisterPwdPresenterImp;
import com.dralalix.juba.activity.register.model.RegisterPwdModel;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.GetVerifyCodeTimer;
import com.dralalix.juba.utils.SharedPreferencesUtil;
import com.dralalix.juba.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册第二步：短信验证码（msgType "01"）和密码，userRegister 成功后账号已建立：
 * 保存 phone、通知 LoginActivity 回填手机号，关闭注册页并进入 PerfectInformationActivity。
 */
public class RegisterPwdActivity extends BaseActivity<RegisterPwdModel, RegisterPwdPresenterImp> implements RegisterPwdContact.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_erificationCode)
    TextView tvErificationCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    private GetVerifyCodeTimer mGetCodeTimer;
    /**
     * Start value for the countdown, used both when the timer is built and on every restart.
     */
    private static final int START_TIME = 60;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_pwd;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("注册");
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText("验证码已发送至 " + phone);
        mGetCodeTimer = new GetVerifyCodeTimer(this, tvErificationCode, START_TIME, 0);
        // The timer starts together with the first code request, so the resend text is already
        // counting when the screen appears.
        mGetCodeTimer.startTimer(START_TIME);
        mPresenter.gettMobileMac(phone);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @OnClick({R.id.tv_erificationCode, R.id.bt_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_erificationCode:
                // Each resend restarts the countdown before sending the request, in the same order
                // as onInitView.
                mGetCodeTimer.startTimer(START_TIME);
                mPresenter.gettMobileMac(phone);
                break;
            case R.id.bt_register:
                String code = etCode.getText().toString().trim();
                // The password is not trimmed, so leading and trailing spaces stay part of it;
                // only the code is trimmed.
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "验证码不能为空！");
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(this, "密码不能为空！");
                } else {
                    // This screen always passes an empty string as the fourth argument.
                    mPresenter.getUserRegister(phone, code, pwd, "");
                }
                break;
        }
    }

    @Override
    public void getUserRegisterStatus(User user) {
        // The User argument is not read; only the phone entered earlier is saved and passed on.
        SharedPreferencesUtil.saveData(this, "phone", phone);
        // Posted on the default EventBus, so every MessageEvent subscriber registered at this
        // moment receives "success_register".
        EventBus.getDefault().post(new MessageEvent("success_register"));
        Intent intent = new Intent(this, PerfectInformationActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
        // RegisterPhoneActivity is closed by class and this screen finishes itself, so pressing
        // back from PerfectInformationActivity does not return to the registration steps.
        ActivityManager.finishSingleActivityByClass(RegisterPhoneActivity.class);
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
