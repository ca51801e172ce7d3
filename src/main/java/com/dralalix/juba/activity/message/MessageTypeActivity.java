/*
 * Message hub screen. It shows unread badges for comments, likes and system messages, read from
 * SharedPreferences under "CommentListNumber", "FabulousList" and "SystemMsgList". Tapping a row
 * sets its stored count to zero, hides its badge and opens the matching list activity. A banner,
 * rlMessage, appears while push is stopped and is updated on each "JPushStatus" EventBus event;
 * its button opens SettingActivity. The EventBus registration made in onInitView is removed in
 * onDestroy.
 */
package com.dralalix.juba.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.setting.SettingActivity;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity
 */

public class MessageTypeActivity extends BaseActivity {
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.bt_start)
    Button btStart;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_commentNumber)
    TextView tvCommentNumber;
    @BindView(R.id.tv_fabulousNumber)
    TextView tvFabulousNumber;
    @BindView(R.id.tv_systemNumber)
    TextView tvSystemNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_type;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.message));
        // This method can only show the banner, never hide it, so when push is running the banner
        // keeps whatever visibility the layout gives it.
        if (JPushInterface.isPushStopped(this)){
            rlMessage.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);
        // Each count is read with a default of 0 and cast to int, so a missing key hides its
        // badge. A badge shows only for a count above zero, and the value is read a second time
        // for its text.
        if ((int) SharedPreferencesUtil.getData(this, "CommentListNumber", 0) > 0) {
            tvCommentNumber.setVisibility(View.VISIBLE);
            tvCommentNumber.setText("" + (int) SharedPreferencesUtil.getData(this, "CommentListNumber", 0));
        } else {
            tvCommentNumber.setVisibility(View.GONE);
        }
        if ((int) SharedPreferencesUtil.getData(this, "FabulousList", 0) > 0) {
            tvFabulousNumber.setVisibility(View.VISIBLE);
            tvFabulousNumber.setText("" + (int) SharedPreferencesUtil.getData(this, "FabulousList", 0));
        } else {
            tvFabulousNumber.setVisibility(View.GONE);
        }
        if ((int) SharedPreferencesUtil.getData(this, "SystemMsgList", 0) > 0) {
            tvSystemNumber.setVisibility(View.VISIBLE);
            tvSystemNumber.setText("" + (int) SharedPreferencesUtil.getData(this, "SystemMsgList", 0));
        } else {
            tvSystemNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseView getView() {
        // No view is given to BaseActivity, because this screen makes no presenter calls.
        return null;
    }

    @OnClick({R.id.bt_start, R.id.iv_delete, R.id.rl_comment, R.id.rl_fabulous, R.id.rl_system})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_start:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.iv_delete:
                // Hides the banner only until the next "JPushStatus" event or the next time the
                // screen is built.
                rlMessage.setVisibility(View.GONE);
                break;
            case R.id.rl_comment:  //评论
                // The count is cleared before the list opens, so the badge stays hidden on return
                // and the next onInitView reads 0.
                SharedPreferencesUtil.saveData(this, "CommentListNumber", 0);
                tvCommentNumber.setVisibility(View.GONE);
                startActivity(new Intent(this, CommentListActivity.class));
                break;
            case R.id.rl_fabulous:  //点赞
                SharedPreferencesUtil.saveData(this, "FabulousList", 0);
                tvFabulousNumber.setVisibility(View.GONE);
                startActivity(new Intent(this, FabulousListActivity.class));
                break;
            case R.id.rl_system:  //系统消息
                SharedPreferencesUtil.saveData(this, "SystemMsgList", 0);
                tvSystemNumber.setVisibility(View.GONE);
                startActivity(new Intent(this, SystemMsgListActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it changes view visibility; null events and events with any
     * other message are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshJPushStatus(MessageEvent event) {
        if (event != null && "JPushStatus".equals(event.getMessage())) {
            if (JPushInterface.isPushStopped(this)) {
                rlMessage.setVisibility(View.VISIBLE);
            } else {
                rlMessage.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onInitView, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
