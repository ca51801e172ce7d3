/*
 * Binds QuickLoginActivity's resend text view and code input. Clicks on the resend text and on the
 * login button go to the activity's onViewClicked, which tells them apart by id. unbind clears the
 * fields and detaches both listeners, and may be called only once.
 */
package com.dralalix.juba.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  private QuickLoginActivity target;

  private View tvErificationCodeView;

  private View btLoginView;

  @UiThread
  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Using the decor view as the root requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View, so one instance both fills the typed field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_erificationCode, "field 'tvErificationCode' and method 'onViewClicked'");
    target.tvErificationCode = Utils.castView(view, R.id.tv_erificationCode, "field 'tvErificationCode'", TextView.class);
    tvErificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The login button is click-only here: the activity has no field for it, so btLoginView is the
    // only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLoginActivity target = this.target;
    // A null target means unbind already ran; clearing it first makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErificationCode = null;
    target.etCode = null;

    // Detaching the listeners drops their hold on the activity.
    tvErificationCodeView.setOnClickListener(null);
    tvErificationCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
