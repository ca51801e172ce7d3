/*
 * Connects RecruitPartnerActivity's tv_next view to its onViewClicked method and removes that link
 * on unbind. The one-argument constructor binds against the activity's window decor view. A
 * DebouncingOnClickListener drops rapid repeat taps. unbind clears target first, so a second call
 * throws IllegalStateException.
 */
package com.dralalix.juba.activity.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class RecruitPartnerActivity_ViewBinding implements Unbinder {
  private RecruitPartnerActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View view2131297015;

  @UiThread
  public RecruitPartnerActivity_ViewBinding(RecruitPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitPartnerActivity_ViewBinding(final RecruitPartnerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_next view.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitPartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297015.setOnClickListener(null);
    view2131297015 = null;
  }
}
