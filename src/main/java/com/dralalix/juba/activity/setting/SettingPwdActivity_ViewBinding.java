/*
 * Binds the two password fields of SettingPwdActivity and sends clicks on the complete button to
 * onViewClicked(View). unbind() clears the fields and the listener, and it may run only once.
 */
package com.dralalix.juba.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class SettingPwdActivity_ViewBinding implements Unbinder {
  private SettingPwdActivity target;

  /**
   * Held only so that unbind() can detach the button's listener, since the activity keeps no field
   * for the button.
   */
  private View btCompleteView;

  @UiThread
  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_complete, "method 'onViewClicked'");
    btCompleteView = view;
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
    SettingPwdActivity target = this.target;
    // A cleared target marks the binding as spent, so a repeat call throws rather than writing to
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwdAgain = null;

    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
  }
}
