/*
 * Binds the four views of RegisterPwdActivity and sends debounced clicks on the resend text and
 * the register button to onViewClicked. unbind() nulls the activity's fields and removes both
 * listeners, and it throws if called a second time.
 */
package com.dralalix.juba.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class RegisterPwdActivity_ViewBinding implements Unbinder {
  private RegisterPwdActivity target;

  private View tvErificationCodeView;

  private View btRegisterView;

  @UiThread
  public RegisterPwdActivity_ViewBinding(RegisterPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPwdActivity_ViewBinding(final RegisterPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_erificationCode is both a field and a click target. It is found once as a plain View and
    // cast to TextView for the field, and that same instance is kept for unbinding. A view of
    // another type fails the cast with an exception naming the field.
    view = Utils.findRequiredView(source, R.id.tv_erificationCode, "field 'tvErificationCode' and method 'onViewClicked'");
    target.tvErificationCode = Utils.castView(view, R.id.tv_erificationCode, "field 'tvErificationCode'", TextView.class);
    tvErificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if its id is absent, so a layout without et_pwd fails when the
    // screen binds rather than on the first click.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'onViewClicked'");
    btRegisterView = view;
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
    RegisterPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvErificationCode = null;
    target.etPwd = null;

    // The listener is removed through the kept View reference, because target.tvErificationCode
    // was already set to null above.
    tvErificationCodeView.setOnClickListener(null);
    tvErificationCodeView = null;
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
  }
}
