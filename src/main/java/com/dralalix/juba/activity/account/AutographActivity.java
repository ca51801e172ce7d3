/*
 * Edits the user's personal signature. On start it sets the title and a right-hand save label,
 * then puts focus and the soft keyboard on the input. next() trims the text and refuses an empty
 * value with a toast. Otherwise it sends the user id and text to the sign endpoint. On success it
 * posts an "autograph" MessageEvent with the new text, which EditingMaterialsActivity's refresh()
 * shows, and closes the screen.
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
import com.dralalix.juba.bean.User;
import com.dralalix.juba.net.BaseSubscriber;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.Optional;
import com.dralalix.juba.net.PostBody;
import com.dralalix.juba.net.RxHelper;
import com.dralalix.juba.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class AutographActivity extends BaseActivity {
    @BindView(R.id.et_autograph)
    EditText etAutograph;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_autograph;
    }

    @Override
    protected BaseView getView() {
        // This screen returns no BaseView; its one request is made directly in next() rather than
        // through a presenter.
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.autograph));
        setRightTest(getString(R.string.preservation));
        setRightColor(getResources().getColor(R.color.verify_code));
        showSoftInputFromWindow(this, etAutograph);
    }

    /**
     * Focusable and focusable-in-touch-mode are both set before requestFocus(), since a view that
     * cannot take focus ignores the request; the window's soft input mode then keeps the keyboard
     * shown for the field.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void next() {
        // Trimming first means input made only of spaces counts as empty and is rejected.
        String autograph = etAutograph.getText().toString().trim();
        if (TextUtils.isEmpty(autograph)) {
            ToastUtils.showToast(this, "签名不能为空！");
        } else {
            JSONObject map = new JSONObject();
            map.put("userId", User.getInstance().getId());
            map.put("personSign", autograph);

            NetworkService.getInstance().getApiService().sign(new PostBody(map))
                    .compose(RxHelper.handleResult())
                    .subscribe(new BaseSubscriber<Optional>(this, true) {
                        @Override
                        protected void error(String msg) {
                            ToastUtils.showToast(AutographActivity.this, msg);
                        }

                        @Override
                        protected void next(Optional optional) {
                            ToastUtils.showToast(AutographActivity.this, "修改成功！");
                            // The event carries the trimmed text, so the profile screen can show
                            // it without reloading.
                            EventBus.getDefault().post(new MessageEvent("autograph", autograph));
                            // finish() runs only on success, so after a failure the screen stays
                            // open with the typed text intact for another try.
                            finish();
                        }

                        @Override
                        protected void subscribe(Disposable d) {

                        }
                    });
        }
    }

}
