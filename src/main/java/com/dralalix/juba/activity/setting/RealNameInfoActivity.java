/*
 * Shows the signed-in user's verified name and ID number. onInitView asks the presenter for the
 * record by user id, and the presenter answers through realNameInfo or showErrorWithStatus.
 */
package com.dralalix.juba.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.setting.contact.RealNameInfoContact;
import com.dralalix.juba.activity.setting.impl.RealNameInfoPresenterImp;
import com.dralalix.juba.activity.setting.model.RealNameInfoModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.RealNameInfo;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.ToastUtils;

/**
 * 已实名用户查看认证信息（realNameInfo {userId}，姓名和身份证号已解密）。
 */
public class RealNameInfoActivity extends BaseActivity<RealNameInfoModel, RealNameInfoPresenterImp> implements RealNameInfoContact.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_info;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("实名信息");
        // Requested as soon as the view is set up, so the two text views stay empty until the
        // answer arrives.
        mPresenter.realNameInfo(User.getInstance().getId());
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void realNameInfo(RealNameInfo info) {
        // Values are shown as received, each after a label prefix.
        tvName.setText("姓名：" + info.getUserName());
        tvIdCard.setText("身份证号：" + info.getIdCard());
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
