/*
 * Connects ForgetPwdActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, assigns the fields, and routes clicks on the code text and
 * the next button to onViewClicked through debouncing listeners. unbind reverses all of this and
 * may run only once.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View view7f090056;

  private View view7f0902d6;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the activity's decor view as the root, so any view in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the click listener, and the view is kept so its
    // listener can be cleared on unbind.
    view = Utils.findRequiredView(source, R.id.tv_erificationCode, "field 'tvErificationCode' and method 'onViewClicked'");
    target.tvErificationCode = Utils.castView(view, R.id.tv_erificationCode, "field 'tvErificationCode'", TextView.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    view7f090056 = view;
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
    ForgetPwdActivity target = this.target;
    // Nulling target just below is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvErificationCode = null;

    // Removing the listeners drops their references to the activity.
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
