/*
 * Binds UdatePwdActivity's phone label, code field and code button. Clicks on the code button and
 * on the next button go to the shared onViewClicked(View), which switches on the view id. unbind()
 * nulls the activity's fields, removes both listeners and throws if it is called twice.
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

public class UdatePwdActivity_ViewBinding implements Unbinder {
  private UdatePwdActivity target;

  /**
   * Kept, like btNextView, only so that unbind() can remove the listener.
   */
  private View tvErificationCodeView;

  private View btNextView;

  @UiThread
  public UdatePwdActivity_ViewBinding(UdatePwdActivity target) {
    // Binds against the decor view, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UdatePwdActivity_ViewBinding(final UdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The code button is looked up once and used twice: it is cast to TextView for the activity's
    // tvErificationCode field, and it is kept as the click source.
    view = Utils.findRequiredView(source, R.id.tv_erificationCode, "field 'tvErificationCode' and method 'onViewClicked'");
    target.tvErificationCode = Utils.castView(view, R.id.tv_erificationCode, "field 'tvErificationCode'", TextView.class);
    tvErificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    btNextView = view;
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
    UdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvErificationCode = null;

    tvErificationCodeView.setOnClickListener(null);
    tvErificationCodeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
