/*
 * Butter Knife binding for IntegralActivity: it looks up the three bound views under the given
 * root, and it routes clicks on the close and details views to onViewClicked. unbind undoes all of
 * it. The one-argument constructor uses the window's decor view as the root, so it must run after
 * the content view is set.
 */
package com.dralalix.juba.activity.Integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View rlCloseView;
  private View rlDetailsView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if the id is missing from the layout, naming the field or
    // method in the message.
    target.tooalbar = Utils.findRequiredViewAsType(source, R.id.tooalbar, "field 'tooalbar'", RelativeLayout.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.textView34, "field 'integral'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onViewClicked'");
    rlCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_details, "method 'onViewClicked'");
    rlDetailsView = view;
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
    IntegralActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooalbar = null;
    target.integral = null;
    target.recyclerView = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    rlDetailsView.setOnClickListener(null);
    rlDetailsView = null;
  }
}
