/*
 * Lets the signed-in user change their nickname. On start it focuses the input and asks for the
 * soft keyboard. The base class's right-hand title action calls next, which sends the user id and
 * new name to the nickname API. On success it posts a "nick_name" event, which
 * PersonalCenterActivity uses to update its display, and then closes.
 */
package com.dralalix.juba.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.PostBody;
import com.dralalix.juba.net.RxHelper;
import com.dralalix.juba.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 * desc    ：设置昵称
 * </pre>
 */

public class SettingNickNameActivity extends BaseActivity {
    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected BaseView getView() {
        // No presenter view is returned, so this screen talks to the network directly in next.
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.nick_name));
        setRightTest(getString(R.string.preservation));

        setRightColor(getResources().getColor(R.color.verify_code));
        showSoftInputFromWindow(this, etNickname);
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard whenever it gains
        // focus, not only on first entry.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void next() {
        // The name is captured as final so the success callback can post the same value it sent.
        final String nickName = etNickname.getText().toString();
        // Only an empty field is rejected; a name made only of spaces is still sent.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast(this, "请输入昵称!");
        } else {
            JSONObject jsonObject = new JSONObject();
            // The id comes from the User singleton, so a signed-in user is assumed.
            jsonObject.put("userId", User.getInstance().getId());
            jsonObject.put("nickname",nickName);
            NetworkService.getInstance().getApiService().nickname(new PostBody(jsonObject))
                    .compose(RxHelper.handleResult())
                    .subscribe(new BaseSubscriber<Optional>(this,true) {
                        @Override
                        protected void subscribe(Disposable d) {

                        }

                        @Override
                        protected void error(String msg) {
                            // Server or network errors are shown as they come, and the screen
                            // stays open for another try.
                            Toast.makeText(SettingNickNameActivity.this,msg,Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        protected void next(Optional o) {
                            ToastUtils.showToast(SettingNickNameActivity.this, "设置成功!");
                            //通知刷新昵称
                            EventBus.getDefault().post(new MessageEvent("nick_name",nickName));
                            SettingNickNameActivity.this.finish();
                        }
                    });
        }
    }

}
