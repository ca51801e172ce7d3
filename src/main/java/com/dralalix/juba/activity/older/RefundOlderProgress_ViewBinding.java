/*
 * Connects RefundOlderProgress to its layout by looking up each of its nine text views by id and
 * storing it in the matching activity field. unbind sets those fields back to null. No click
 * handlers are wired here.
 */
package com.dralalix.juba.activity.older;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class RefundOlderProgress_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind throw.
   */
  private RefundOlderProgress target;

  @UiThread
  public RefundOlderProgress_ViewBinding(RefundOlderProgress target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOlderProgress_ViewBinding(RefundOlderProgress target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw, so the layout must hold
    // every one of these ids as a TextView.
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'tvRefundAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvRed3 = Utils.findRequiredViewAsType(source, R.id.tv_red3, "field 'tvRed3'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvRed4 = Utils.findRequiredViewAsType(source, R.id.tv_red4, "field 'tvRed4'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOlderProgress target = this.target;
    // The binding lets go of the activity before the fields are nulled, so neither side holds the
    // views after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundAmount = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvRed3 = null;
    target.tvTime3 = null;
    target.tvRed4 = null;
    target.tvDesc = null;
    target.tvStatus = null;
  }
}
