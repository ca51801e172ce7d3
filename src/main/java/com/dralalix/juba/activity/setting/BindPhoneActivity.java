/*
 * Binds a phone number to the current account in two taps. tv_erificationCode requests a code and
 * starts a countdown of START_TIME. bt_bind sends the phone, the code and, when present, the
 * stored openId to the presenter. Both buttons share one handler that first requires a non-empty
 * phone. bindSuccess closes the screen, and AccountSecurityActivity's onResume then reloads the
 * shown number.
 */
package com.dralalix.juba.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.setting.contact.BindPhoneContact;
import com.dralalix.juba.activity.setting.impl.BindPhonePresenterImp;
import com.dralalix.juba.activity.setting.model.BindPhoneModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.utils.GetVerifyCodeTimer;
import com.dralalix.juba.utils.SharedPreferencesUtil;
import com.dralalix.juba.utils.ToastUtils;

/**
 * 第三方登录的账号绑定手机号：短信验证码（msgType "04"），openId 为 QQ 登录时保存的 "openId"。
 */
public class BindPhoneActivity extends BaseActivity<BindPhoneModel, BindPhonePresenterImp> implements BindPhoneContact.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_erificationCode)
    TextView tvErificationCode;
    private GetVerifyCodeTimer mGetCodeTimer;
    private static final int START_TIME = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("绑定手机号");
        // The timer is built here but not started; counting begins only when a code is requested.
        mGetCodeTimer = new GetVerifyCodeTimer(this, tvErificationCode, START_TIME, 0);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @OnClick({R.id.tv_erificationCode, R.id.bt_bind})
    public void onViewClicked(View view) {
        // The phone check runs before the switch, so neither requesting a code nor binding
        // proceeds with an empty number.
        String phone = etPhone.getText().toString().trim();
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
            case R.id.bt_bind:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "验证码不能为空！");
                    return;
                }
                // QQ 登录时保存了 openId；没有时（微信登录）只绑手机号，不动已绑定的第三方账号
                String openId = (String) SharedPreferencesUtil.getData(this, "openId", "");
                boolean qq = !TextUtils.isEmpty(openId);
                // For example, with openId "abc" saved the call is bindPhone(phone, code, "abc",
                // "qq"). With an empty saved value, both extra arguments are null.
                mPresenter.bindPhone(phone, code, qq ? openId : null, qq ? "qq" : null);
                break;
        }
    }

    @Override
    public void bindSuccess() {
        ToastUtils.showToast(this, "绑定成功！");
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
