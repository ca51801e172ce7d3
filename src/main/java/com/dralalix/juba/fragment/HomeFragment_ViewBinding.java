/*
 * Looks up the home fragment's toolbar and list by id, and hooks the search bar's click to
 * onViewClicked through a debouncing listener. unbind clears the two fields and detaches the
 * listener, and it throws if called a second time.
 */
package com.dralalix.juba.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View rlSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a quick
    // double tap opens search once.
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerview = null;

    // Detaching the listener drops its reference to the fragment along with the cleared fields.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
