/*
 * Binds ivIcon and etNickname in PerfectInformationActivity and sends clicks on the avatar row and
 * the complete button to its onViewClicked. The clicked views are kept in fields so unbind() can
 * detach their listeners after nulling the activity's fields. unbind() may run only once.
 */
package com.dralalix.juba.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  private PerfectInformationActivity target;

  /**
   * Kept only so unbind() can remove the click listener; the activity has no field for this row.
   */
  private View rlHeaderimgView;

  private View btCompleteView;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // The description string names the handler and appears in the exception if rl_headerimg is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_headerimg, "method 'onViewClicked'");
    rlHeaderimgView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PerfectInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.etNickname = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    rlHeaderimgView.setOnClickListener(null);
    rlHeaderimgView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
  }
}
