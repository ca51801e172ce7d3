/*
 * Binds the partner dashboard's header views and list into the activity's fields by id. It also
 * wires four tiles so that each click goes to the activity's onViewClicked. The constructor does
 * all the lookups and listener setup at once, and a missing or wrongly typed view fails there.
 * Unbind clears the fields, removes the four listeners and then drops the tile references. Calling
 * unbind a second time throws, because the target has already been cleared.
 */
package com.dralalix.juba.activity.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class TribePartnerActivity_ViewBinding implements Unbinder {
  private TribePartnerActivity target;

  /**
   * The tile views are kept only so unbind can remove their listeners later.
   */
  private View llReleasedView;
  private View llTotalView;
  private View rlCodeView;
  private View rlGrabView;

  @UiThread
  public TribePartnerActivity_ViewBinding(TribePartnerActivity target) {
    // The decor view is the root for every lookup when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TribePartnerActivity_ViewBinding(final TribePartnerActivity target, View source) {
    this.target = target;

    // A single local variable is reused for each tile before it is stored in that tile's own
    // field.
    View view;
    target.tooalbar = Utils.findRequiredViewAsType(source, R.id.tooalbar, "field 'tooalbar'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_groupNum, "field 'tvGroupNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fansNum, "field 'tvFansNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_released, "method 'onViewClicked'");
    llReleasedView = view;
    // The debouncing listener filters out rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total, "method 'onViewClicked'");
    llTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "method 'onViewClicked'");
    rlCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grab, "method 'onViewClicked'");
    rlGrabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TribePartnerActivity target = this.target;
    // Clearing the target first means a second unbind fails loudly instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooalbar = null;
    target.ivIcon = null;
    target.tvMoney = null;
    target.tvGroupNum = null;
    target.tvFansNum = null;
    target.tvName = null;
    target.recyclerview = null;

    // Removing each listener lets go of the anonymous class that holds a reference to the
    // activity.
    llReleasedView.setOnClickListener(null);
    llReleasedView = null;
    llTotalView.setOnClickListener(null);
    llTotalView = null;
    rlCodeView.setOnClickListener(null);
    rlCodeView = null;
    rlGrabView.setOnClickListener(null);
    rlGrabView = null;
  }
}
