/*
 * Wires the return_older view of RefundOlderResultActivity to its onViewClicked method, and
 * removes that link again in unbind.
 */
package com.dralalix.juba.activity.older;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class RefundOlderResultActivity_ViewBinding implements Unbinder {
  private RefundOlderResultActivity target;

  /**
   * Held only so that unbind can clear its listener.
   */
  private View returnOlderView;

  @UiThread
  public RefundOlderResultActivity_ViewBinding(RefundOlderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOlderResultActivity_ViewBinding(final RefundOlderResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_older, "method 'onViewClicked'");
    returnOlderView = view;
    // Debounced, so a quick double tap posts the refresh event and finishes only once.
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
    RefundOlderResultActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener stops the view from keeping the activity reachable.
    returnOlderView.setOnClickListener(null);
    returnOlderView = null;
  }
}
