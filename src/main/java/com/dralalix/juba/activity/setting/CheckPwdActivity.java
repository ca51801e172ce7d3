/*
 * First step of changing the password: the user re-enters the current password, which is sent with
 * the stored mobile number to the presenter. On success the presenter calls checkSuccess, which
 * opens SettingPwdActivity and closes this screen. Errors come back through showErrorWithStatus as
 * toasts.
 */
package com.dralalix.juba.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.setting.contact.CheckPwdContact;
import com.dralalix.juba.activity.setting.impl.CheckPwdPresenterImp;
import com.dralalix.juba.activity.setting.model.CheckPwdModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.ToastUtils;

/**
 * 修改密码第一步：校验原密码（checkPassword {mobile, password}），通过后到 SettingPwdActivity 设置新密码。
 */
public class CheckPwdActivity extends BaseActivity<CheckPwdModel, CheckPwdPresenterImp> implements CheckPwdContact.View {

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_pwd;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("验证原密码");
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked(View view) {
        String pwd = etPwd.getText().toString();
        // An empty field stops here with a toast, so the presenter is never asked to check a blank
        // password; the text is not trimmed, so spaces count as input.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请输入原密码！");
            return;
        }
        mPresenter.checkPassword(User.getInstance().getMobile(), pwd);
    }

    @Override
    public void checkSuccess() {
        Intent intent = new Intent(this, SettingPwdActivity.class);
        // The stored mobile number is handed on under the key "phone", and finish() removes this
        // check from the back stack.
        intent.putExtra("phone", User.getInstance().getMobile());
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
