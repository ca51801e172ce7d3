/*
 * Connects SelectSetMealActivity's recyclerView field to the R.id.recyclerview view under a given
 * root, and clears it again in unbind(). The one-argument constructor uses the activity window's
 * decor view as that root, so it must run after the content view is set.
 */
package com.dralalix.juba.activity.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class SelectSetMealActivity_ViewBinding implements Unbinder {
  private SelectSetMealActivity target;

  @UiThread
  public SelectSetMealActivity_ViewBinding(SelectSetMealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSetMealActivity_ViewBinding(SelectSetMealActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSetMealActivity target = this.target;
    // A second unbind() fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
