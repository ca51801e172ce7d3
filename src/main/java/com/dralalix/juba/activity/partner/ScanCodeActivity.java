/*
 * Sends a typed voucher code through the presenter, which answers with codeSuccess or
 * showErrorWithStatus. Empty input is stopped here and never reaches the presenter. On success a
 * toast confirms the check and the screen closes; on failure the message is shown and the screen
 * stays open for another try.
 */
package com.dralalix.juba.activity.partner;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.partner.contact.ScanCodeContact;
import com.dralalix.juba.activity.partner.impl.ScanCodePresenterImp;
import com.dralalix.juba.activity.partner.model.ScanCodeModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Qrcode;
import com.dralalix.juba.utils.ToastUtils;

/**
 * 验券：把订单券码交给服务器（qrcode）核销。
 * 没有相机可用，扫码由输入框代替：输入券码后提交。
 */
public class ScanCodeActivity extends BaseActivity<ScanCodeModel, ScanCodePresenterImp> implements ScanCodeContact.View {

    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("扫码验券");
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // trim makes input of only spaces count as empty; for example "  AB12 " is submitted as
        // "AB12".
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入券码！");
            return;
        }
        mPresenter.getQrcode(code);
    }

    @Override
    public void codeSuccess(Qrcode qrcode) {
        String msg = "验券成功！";
        // The meal name and order number are appended only when a name came back; otherwise just
        // the base message shows.
        if (qrcode != null && !TextUtils.isEmpty(qrcode.getSetMealName())) {
            msg += qrcode.getSetMealName() + "（订单号：" + qrcode.getOrderNo() + "）";
        }
        ToastUtils.showToast(this, msg);
        finish();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
