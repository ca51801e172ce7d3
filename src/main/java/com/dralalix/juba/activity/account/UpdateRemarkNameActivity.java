/*
 * Lets the user set a remark name for the user whose id arrives in the "id" intent extra.
 * onInitView sets the title and right-hand text, focuses the input with the keyboard forced
 * visible, and reads the id. next() trims the input and posts it as a JSON body. On success it
 * shows a toast, posts the new name on the default EventBus under "remark_name" and closes the
 * screen. Empty input never reaches the network.
 */
package com.dralalix.juba.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.PostBody;
import com.dralalix.juba.net.RxHelper;
import com.dralalix.juba.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class UpdateRemarkNameActivity extends BaseActivity {

    @BindView(R.id.et_nickname)
    EditText etNickname;

    /**
     * Id of the user being given a remark name; stays 0 when the intent carries no "id" extra, and
     * 0 is then sent as-is.
     */
    private int remarkId;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.update_remarkname));
        setRightTest(getString(R.string.preservation));
        setRightColor(getResources().getColor(R.color.verify_code));
        showSoftInputFromWindow(this, etNickname);
        remarkId = getIntent().getIntExtra("id", 0);
    }

    /**
     * 强制弹出输入法
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Both focus flags are set first because in touch mode requestFocus does nothing on a view
        // that is not focusable in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // ALWAYS_VISIBLE asks the window to show the keyboard whenever it gains input focus, not
        // only the first time.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void next() {
        // Trimming makes whitespace-only input count as empty, so "   " takes the toast branch
        // instead of sending a request.
        String remarkName = etNickname.getText().toString().trim();
        if (!TextUtils.isEmpty(remarkName)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("remarkUserId", remarkId);
            jsonObject.put("remarkName", remarkName);
            NetworkService.getInstance()
                    .getApiService()
                    .remarkName(new PostBody(jsonObject))
                    .compose(RxHelper.<Optional>handleResult())
                    .subscribe(new BaseSubscriber<Optional>(this, true) {
                        @Override
                        protected void subscribe(Disposable d) {

                        }

                        @Override
                        protected void next(Optional optional) {
                            ToastUtils.showToast(UpdateRemarkNameActivity.this, "设置成功！");
                            // Subscribers get the trimmed text, so what they show matches what the
                            // server received.
                            EventBus.getDefault().post(new MessageEvent("remark_name", remarkName));
                            finish();
                        }

                        @Override
                        protected void error(String msg) {
                            // The screen stays open on failure, so the user can edit and try
                            // again.
                            ToastUtils.showToast(UpdateRemarkNameActivity.this, msg);
                        }
                    });
        } else {
            // Empty or whitespace-only input stops here with a toast; no request is made.
            ToastUtils.showToast(this, "昵称不能为空！");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_remarkname;
    }

    @Override
    protected BaseView getView() {
        // No view is handed to the base class; this screen calls the API service directly.
        return null;
    }
}
