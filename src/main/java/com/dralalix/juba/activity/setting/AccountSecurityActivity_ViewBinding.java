/*
 * Binds tvPhone in AccountSecurityActivity and attaches a debounced click listener to each of the
 * six setting rows. Every row forwards to the same onViewClicked, which switches on the view id.
 * Each row view is kept in its own field so unbind() can detach exactly the listeners set here.
 * Construction must follow the activity's layout, and unbind() succeeds only once.
 */
package com.dralalix.juba.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * These six row fields stay private to this class and never reach the activity; they exist only
   * for listener removal.
   */
  private View rlPhoneView;

  private View rlPwdView;

  private View rlSmsPwdView;

  private View rlRealNameView;

  private View rlQqView;

  private View rlWxView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw as soon as the screen binds if the layout lacks any of these ids or if
    // tv_phone is not a TextView.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description string names the handler and appears in the exception message if rl_phone is
    // missing.
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    rlPhoneView = view;
    // Each row gets its own listener instance, but all call the same method, so the id of p0 is
    // what selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onViewClicked'");
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sms_pwd, "method 'onViewClicked'");
    rlSmsPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_name, "method 'onViewClicked'");
    rlRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'");
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
    rlWxView = view;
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
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so a repeated unbind() fails on the check
    // above.
    this.target = null;

    target.tvPhone = null;

    // Removing each listener drops the view's reference to the activity, which the anonymous
    // listener captured.
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlSmsPwdView.setOnClickListener(null);
    rlSmsPwdView = null;
    rlRealNameView.setOnClickListener(null);
    rlRealNameView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
  }
}
