/*
 * Binds the feed fragment's three view fields from its layout by id and clears them again in
 * unbind. Binding fails if a view is missing or has another type.
 */
package com.dralalix.juba.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GraphTheoryFragment_ViewBinding implements Unbinder {
  private GraphTheoryFragment target;

  @UiThread
  public GraphTheoryFragment_ViewBinding(GraphTheoryFragment target, View source) {
    this.target = target;

    // The description strings name the field in the error raised when a view is missing or of the
    // wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.relativeLayout4, "field 'mToolbar'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphTheoryFragment target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mToolbar = null;
    target.smartRefreshLayout = null;
  }
}
