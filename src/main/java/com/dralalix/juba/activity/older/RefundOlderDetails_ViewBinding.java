/*
 * Connects RefundOlderDetails to its layout. The constructor looks up each view by id, stores it
 * in the matching activity field and wires bt_1 to onViewClicked; unbind reverses all of this.
 * Lookups run against the window's views, so the activity's content must already be set when the
 * binding is created, and unbind may run only once.
 */
package com.dralalix.juba.activity.older;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class RefundOlderDetails_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private RefundOlderDetails target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View bt1View;

  @UiThread
  public RefundOlderDetails_ViewBinding(RefundOlderDetails target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOlderDetails_ViewBinding(final RefundOlderDetails target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type, so
    // the layout and these fields must stay in step.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDicountCount = Utils.findRequiredViewAsType(source, R.id.tv_dicountCount, "field 'tvDicountCount'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_1, "method 'onViewClicked'");
    bt1View = view;
    // The debouncing listener ignores a click that comes right after another one, so a fast double
    // tap does not open the progress screen twice.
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
    RefundOlderDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvStoreName = null;
    target.ivGroup = null;
    target.tvGroupName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvDicountCount = null;
    target.tvPayment = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    bt1View.setOnClickListener(null);
    bt1View = null;
  }
}
