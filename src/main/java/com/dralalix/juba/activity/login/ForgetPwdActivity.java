/*
 * Runs the first step of a password reset: the user enters a phone number, requests an SMS code
 * and submits it for checking. Both buttons share onViewClicked, which checks the phone before
 * doing anything else. The code button starts a countdown and asks the presenter to send a code,
 * while the next button sends the code for checking with type "03". When the presenter reports
 * success, success() opens SettingPwdActivity with the phone number read at the last click.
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
import com.dralalix.juba.activity.login.contact.ForgetPwdContact;
import com.dralalix.juba.activity.login.impl.ForgetPwdPresenterImp;
import com.dralalix.juba.activity.login.model.ForgetPwdModel;
import com.dralalix.juba.activity.setting.SettingPwdActivity;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.utils.GetVerifyCodeTimer;
import com.dralalix.juba.utils.ToastUtils;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdModel, ForgetPwdPresenterImp> implements ForgetPwdContact.View{

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_erificationCode)
    TextView tvErificationCode;
    //获取验证码计时器
    private GetVerifyCodeTimer mGetCodeTimer;

    /**
     * Countdown length, passed both to the timer constructor and to each startTimer call.
     */
    private static final int START_TIME = 60;
    /**
     * Kept as a field so that success(), which the presenter calls later, can pass on the number
     * read in onViewClicked.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.forgetpwd));
        mGetCodeTimer = new GetVerifyCodeTimer(this, tvErificationCode, START_TIME, 0);
    }

    @OnClick({R.id.tv_erificationCode, R.id.bt_next})
    public void onViewClicked(View view) {
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号！");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_erificationCode:
                // The countdown starts before the request is sent and runs whatever the request's
                // outcome.
                mGetCodeTimer.startTimer(START_TIME);
                mPresenter.getMobileMac(phone);
                break;
            case R.id.bt_next:
                String verification = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(verification)) {
                    ToastUtils.showToast(this, "验证码不能为空！");
                    return;
                }
                // The presenter checks phone and code together; a rejection comes back through
                // showErrorWithStatus as a toast.
                mPresenter.checkMsg(phone, "03", verification);
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void success() {
        Intent intent = new Intent(this, SettingPwdActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
