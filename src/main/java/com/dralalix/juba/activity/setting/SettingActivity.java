/*
 * Settings menu: opens the account-security and feedback screens, turns JPush notifications on and
 * off, and logs out after a confirmation dialog. It has no presenter, so getView returns null.
 * Logout clears the cached user, the in-memory user and the stored tokens, then returns to
 * LoginActivity.
 */
package com.dralalix.juba.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.login.LoginActivity;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.dialog.QuickTipsDialog;
import com.dralalix.juba.utils.ACache;
import com.dralalix.juba.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：账号与安全、消息推送开关（通知 MessageTypeActivity 的 "JPushStatus"）、意见反馈、退出登录。
 */
public class SettingActivity extends BaseActivity implements QuickTipsDialog.ClickListenerInterface {

    @BindView(R.id.sw_push)
    Switch swPush;
    private QuickTipsDialog quickTipsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("设置");
        // Set before the listener is attached, so the initial state does not trigger a stop or
        // resume.
        swPush.setChecked(!JPushInterface.isPushStopped(this));
        swPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the application context so the push call does not depend on this activity.
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
                // Posted on every toggle so other screens can read the push state again.
                EventBus.getDefault().post(new MessageEvent("JPushStatus"));
            }
        });
    }

    @Override
    protected BaseView getView() {
        return null;
    }

    @OnClick({R.id.rl_account_security, R.id.rl_feedback, R.id.bt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account_security:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.bt_logout:
                // The dialog is built and set up once, then reused on later taps.
                if (quickTipsDialog == null) {
                    quickTipsDialog = new QuickTipsDialog(this);
                    quickTipsDialog.setClicklistener(this);
                    quickTipsDialog.setMsgText("确定要退出登录吗？");
                    quickTipsDialog.setRightBtnText("退出");
                }
                quickTipsDialog.show();
                break;
        }
    }

    @Override
    public void doConfirm() {
        quickTipsDialog.dismiss();
        // Clears every copy of the session: the disk cache, the in-memory singleton and the stored
        // keys.
        ACache.get(this).put("user", null);
        User.setInstance(null);
        SharedPreferencesUtil.saveData(this, "Token", "");
        SharedPreferencesUtil.saveData(this, "openId", "");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already on the stack instead of adding
        // a new one above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        ActivityManager.finishActivityAllLogin();
    }
}
