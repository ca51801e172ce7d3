/*
 * Binds the growth-task list shown inside IntegralAdapter's third row. Each row shows a task's
 * title and description and a button whose look depends on status. Status 1 is done: gray, with
 * the text 已完成. Any other value is open: red, with the text 去完成. Tapping an open task opens the
 * screen where it can be done, chosen by its type.
 */
package com.dralalix.juba.activity.Integral.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.PersonalCenterActivity;
import com.dralalix.juba.activity.setting.AccountSecurityActivity;
import com.dralalix.juba.activity.setting.RealNameActivity;
import com.dralalix.juba.activity.setting.SettingPwdActivity;
import com.dralalix.juba.bean.Integral;
import com.dralalix.juba.bean.User;

import java.util.List;

public class IntegralThreeAdapter extends BaseQuickAdapter<Integral.GroupUpTaskBean, BaseViewHolder> {
    public IntegralThreeAdapter(List<Integral.GroupUpTaskBean> data) {
        super(R.layout.item_integra_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final Integral.GroupUpTaskBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDesc());
        Button btn_details = helper.getView(R.id.button3);
        helper.addOnClickListener(R.id.button3);
        // Both branches set background, text and color, so a recycled row never keeps the previous
        // task's look.
        if (item.getStatus() == 1) {
            btn_details.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray));
            btn_details.setText("已完成");
            btn_details.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            btn_details.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
            btn_details.setText("去完成");
            btn_details.setTextColor(mContext.getResources().getColor(R.color.verify_code));
        }
        btn_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completed tasks ignore the tap.
                if (item.getStatus() == 1)
                    return;
                // Types 1 to 4 open the real-name, profile, password and account-security screens;
                // any other type does nothing.
                switch (item.getType()) {
                    case 1://1 实名认证
                        mContext.startActivity(new Intent(mContext, RealNameActivity.class));
                        break;
                    case 2://2 完成昵称修改
                        Intent intent = new Intent(mContext, PersonalCenterActivity.class);
                        // The profile screen gets the current user's id under "userId", and the
                        // password screen below gets the mobile number under "phone".
                        intent.putExtra("userId", User.getInstance().getId());
                        mContext.startActivity(intent);
                        break;
                    case 3://3 设置密码
                        Intent in = new Intent(mContext, SettingPwdActivity.class);
                        in.putExtra("phone", User.getInstance().getMobile());
                        mContext.startActivity(in);
                        break;
                    case 4://4 完成手机绑定
                        mContext.startActivity(new Intent(mContext, AccountSecurityActivity.class));
                        break;
                }
            }
        });

    }
}
