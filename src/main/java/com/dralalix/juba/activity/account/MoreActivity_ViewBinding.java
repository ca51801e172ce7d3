/*
 * Binds MoreActivity's views once its layout is in place. It looks up the clear button and the
 * remark-name text into the activity's fields. Clicks on the clear button, the report row and the
 * remark-name row all go to the one onViewClicked handler, which tells them apart by view. The
 * three clicked views are kept here so unbind can detach their listeners later. Unbind can run
 * once; a second call throws.
 */
package com.dralalix.juba.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View clearView;

  private View reportView;

  private View remarkNameView;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", Button.class);
    clearView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_remarkName, "field 'tvRemarkName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remarkName, "method 'onViewClicked'");
    remarkNameView = view;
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
    MoreActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear = null;
    target.tvRemarkName = null;

    // The listeners are removed so these views no longer hold anonymous classes that reference the
    // activity.
    clearView.setOnClickListener(null);
    clearView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    remarkNameView.setOnClickListener(null);
    remarkNameView = null;
  }
}
