/*
 * Binds the payment screen's amount, countdown and two channel checkboxes into PayActivity fields.
 * It routes clicks on both checkboxes and on the pay row to the activity's onViewClicked. The pay
 * row is looked up only for its listener and has no field in the activity. unbind clears the
 * fields and listeners once, and a second call throws.
 */
package com.dralalix.juba.activity.older;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Every click-wired view is kept here so unbind can remove its listener, which captures the
   * activity.
   */
  private View checkboxWxView;
  private View checkboxZfbView;
  private View rlPayView;

  /**
   * Uses the window's decor view as the root, so any id in the window can be found.
   */
  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    // Throws an IllegalStateException naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.checkbox_wx, "field 'checkboxWx' and method 'onViewClicked'");
    target.checkboxWx = Utils.castView(view, R.id.checkbox_wx, "field 'checkboxWx'", CheckBox.class);
    checkboxWxView = view;
    // Debounced, so a rapid second tap is ignored until the main loop has run once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_zfb, "field 'checkboxZfb' and method 'onViewClicked'");
    target.checkboxZfb = Utils.castView(view, R.id.checkbox_zfb, "field 'checkboxZfb'", CheckBox.class);
    checkboxZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up with findRequiredView but never cast, since no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
    rlPayView = view;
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
    // target doubles as the bound flag and is cleared before anything else, so a second call fails
    // at the null check.
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvPayment = null;
    target.checkboxWx = null;
    target.checkboxZfb = null;

    checkboxWxView.setOnClickListener(null);
    checkboxWxView = null;
    checkboxZfbView.setOnClickListener(null);
    checkboxZfbView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
  }
}
