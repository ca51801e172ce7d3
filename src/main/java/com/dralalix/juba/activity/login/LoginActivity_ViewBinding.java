/*
 * Wires the login screen's views into a LoginActivity. The constructor looks up each required view
 * under the given root and stores typed references in the activity's fields. Clicks on eight views
 * go through debouncing listeners to the activity's single onViewClicked handler. Each clickable
 * view is also held in a private field so that unbind can detach its listener later. unbind may
 * run only once: it nulls the activity's view fields, and a second call throws
 * IllegalStateException.
 */
package com.dralalix.juba.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private LoginActivity target;

  /**
   * Holds the view only so unbind can remove its listener. For tvRegister, tvQq and tvWeixin the
   * activity has no field, so these holders are the only reference to those views.
   */
  private View ivPwdView;

  private View btLoginView;

  private View tvForgetPwdView;

  private View tvShowPwdView;

  private View tvShowCodeView;

  private View tvRegisterView;

  private View tvQqView;

  private View tvWeixinView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent from source, and the quoted text names the
    // field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // Fetched as a plain View first, so the same instance can be cast into the typed field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'onViewClicked'");
    target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    ivPwdView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // processed, so a quick double tap reaches onViewClicked once. Every view here shares that
    // handler, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_pwd, "field 'tvShowPwd' and method 'onViewClicked'");
    target.tvShowPwd = Utils.castView(view, R.id.tv_show_pwd, "field 'tvShowPwd'", TextView.class);
    tvShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_code, "field 'tvShowCode' and method 'onViewClicked'");
    target.tvShowCode = Utils.castView(view, R.id.tv_show_code, "field 'tvShowCode'", TextView.class);
    tvShowCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view1 is bound as a field only and gets no click listener.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // Bound for clicks only: the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onViewClicked'");
    tvWeixinView = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind; because target is cleared just below, any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references lets the views be released even if the activity outlives
    // its layout.
    target.etPhone = null;
    target.etPwd = null;
    target.ivPwd = null;
    target.btLogin = null;
    target.tvForgetPwd = null;
    target.tvShowPwd = null;
    target.tvShowCode = null;
    target.view1 = null;

    // Listeners are removed before the holders are dropped, because each anonymous listener keeps
    // a reference to target.
    ivPwdView.setOnClickListener(null);
    ivPwdView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvShowPwdView.setOnClickListener(null);
    tvShowPwdView = null;
    tvShowCodeView.setOnClickListener(null);
    tvShowCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
  }
}
