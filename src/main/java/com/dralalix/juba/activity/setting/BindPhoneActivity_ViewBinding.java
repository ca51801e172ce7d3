/*
 * Wires the phone-binding screen's views to BindPhoneActivity. The constructor finds two text
 * inputs and the verification-code label by id and stores them in the activity's fields. Clicks on
 * that label and on the bind button both go to the activity's single onViewClicked handler. The
 * two clickable views are kept here so unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.dralalix.juba.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View tvErificationCodeView;

  private View btBindView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Found once as a plain View so the same instance can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_erificationCode, "field 'tvErificationCode' and method 'onViewClicked'");
    target.tvErificationCode = Utils.castView(view, R.id.tv_erificationCode, "field 'tvErificationCode'", TextView.class);
    tvErificationCodeView = view;
    // The debouncing listener drops taps that follow too closely, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bind, "method 'onViewClicked'");
    btBindView = view;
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
    BindPhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvErificationCode = null;

    tvErificationCodeView.setOnClickListener(null);
    tvErificationCodeView = null;
    btBindView.setOnClickListener(null);
    btBindView = null;
  }
}
