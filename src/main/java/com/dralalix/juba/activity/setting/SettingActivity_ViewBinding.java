/*
 * Wires the settings screen to SettingActivity with ButterKnife. The push switch is stored in the
 * activity's swPush field. The account-security row, the feedback row and the logout button all
 * send their clicks to one onViewClicked(View), which tells them apart by the view it receives.
 * Every lookup is required, so the layout must be in place before the constructor runs, and
 * unbind() reverses the work exactly once.
 */
package com.dralalix.juba.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept only so that unbind() can remove their listeners, since the
   * activity has no fields for them.
   */
  private View rlAccountSecurityView;

  private View rlFeedbackView;

  private View btLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.swPush = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'swPush'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_account_security, "method 'onViewClicked'");
    rlAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onViewClicked'");
    btLogoutView = view;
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
    SettingActivity target = this.target;
    // A repeat unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swPush = null;

    rlAccountSecurityView.setOnClickListener(null);
    rlAccountSecurityView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
  }
}
