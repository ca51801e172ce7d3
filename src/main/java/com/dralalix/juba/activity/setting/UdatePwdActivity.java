/*
 * First step in changing the signed-in user's password. It shows the mobile number stored in User,
 * asks the presenter to send a code to that number, and then asks it to check the code the user
 * types. When the presenter reports a pass through Success(), SettingPwdActivity is started with
 * the number in its "phone" extra. This screen then closes, so going back does not return here.
 */
package com.dralalix.juba.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.setting.contact.UdatePwdContact;
import com.dralalix.juba.activity.setting.impl.UdatePwdPresenterImp;
import com.dralalix.juba.activity.setting.model.UdatePwdModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.GetVerifyCodeTimer;
import com.dralalix.juba.utils.ToastUtils;

/**
 * 短信验证修改密码：向绑定的手机发验证码（msgType "03"），getCheckMsg 通过后到 SettingPwdActivity。
 */
public class UdatePwdActivity extends BaseActivity<UdatePwdModel, UdatePwdPresenterImp> implements UdatePwdContact.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_erificationCode)
    TextView tvErificationCode;
    private GetVerifyCodeTimer mGetCodeTimer;
    /**
     * The countdown length, given both to the timer's constructor and to each startTimer call.
     */
    private static final int START_TIME = 60;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_udate_pwd;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("修改密码");
        // Read once at start, so a number bound later does not show until the screen is opened
        // again.
        phone = User.getInstance().getMobile();
        tvPhone.setText(phone);
        mGetCodeTimer = new GetVerifyCodeTimer(this, tvErificationCode, START_TIME, 0);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @OnClick({R.id.tv_erificationCode, R.id.bt_next})
    public void onViewClicked(View view) {
        // With no number bound, both the code button and the next button only show a toast and
        // send nothing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请先绑定手机号！");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_erificationCode:
                // The countdown starts before the request is sent and does not depend on the
                // request's result.
                mGetCodeTimer.startTimer(START_TIME);
                mPresenter.getMobileMac(phone);
                break;
            case R.id.bt_next:
                // Trimmed, so a code made only of spaces counts as empty.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "验证码不能为空！");
                    return;
                }
                mPresenter.getCheckMsg(phone, code);
                break;
        }
    }

    @Override
    public void Success() {
        Intent intent = new Intent(this, SettingPwdActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
