/*
 * Reads a phone number and asks the presenter to check it. On success() it opens
 * RegisterPwdActivity with the number in the "phone" extra.
 */
package com.dralalix.juba.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.register.contact.RegisterPhoneContact;
import com.dralalix.juba.activity.register.impl.RegisterPhonePresenterImp;
import com.dralalix.juba.activity.register.model.RegisterPhoneModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.utils.ToastUtils;

/**
 * 注册第一步：输入手机号，getCheckPhone 通过（号码未注册）后进入 RegisterPwdActivity。
 */
public class RegisterPhoneActivity extends BaseActivity<RegisterPhoneModel, RegisterPhonePresenterImp> implements RegisterPhoneContact.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Set on each tap of next and read later by success(), so the number sent forward is the one
     * that was last submitted.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_phone;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("注册");
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked(View view) {
        phone = etPhone.getText().toString().trim();
        // Only emptiness is checked here; any other rule on the number is left to the presenter's
        // getVerification.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号！");
            return;
        }
        mPresenter.getVerification(phone);
    }

    @Override
    public void success() {
        // This activity stays on the stack; RegisterPwdActivity finishes it by class once
        // registration succeeds.
        Intent intent = new Intent(this, RegisterPwdActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
