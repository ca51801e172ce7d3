/*
 * Lets the user type a new password twice, then sends it to the presenter's passwordUpdate
 * together with the number from the "phone" extra. The presenter answers through updateSuccess or
 * showErrorWithStatus. On success the forgot-password screen is closed as well as this one, so
 * going back does not land on it.
 */
package com.dralalix.juba.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.login.ForgetPwdActivity;
import com.dralalix.juba.activity.setting.contact.SettingPwdContact;
import com.dralalix.juba.activity.setting.impl.SettingPwdPresenterImp;
import com.dralalix.juba.activity.setting.model.SettingPwdModel;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.utils.ToastUtils;

/**
 * 设置新密码（extra "phone"）：passwordUpdate {mobile, password}。从忘记密码进入时一并关闭 ForgetPwdActivity。
 */
public class SettingPwdActivity extends BaseActivity<SettingPwdModel, SettingPwdPresenterImp> implements SettingPwdContact.View {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("设置密码");
        // getStringExtra gives null when the extra is absent, and that null is passed on
        // unchanged.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * The checks run in order, empty first and then mismatch, so typing only in the second box
     * reports an empty password. The text is not trimmed, so spaces count as characters.
     */
    @OnClick(R.id.bt_complete)
    public void onViewClicked(View view) {
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请输入新密码！");
        } else if (!pwd.equals(etPwdAgain.getText().toString())) {
            ToastUtils.showToast(this, "两次输入的密码不一致！");
        } else {
            mPresenter.passwordUpdate(phone, pwd);
        }
    }

    @Override
    public void updateSuccess() {
        ToastUtils.showToast(this, "密码设置成功！");
        ActivityManager.finishSingleActivityByClass(ForgetPwdActivity.class);
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
