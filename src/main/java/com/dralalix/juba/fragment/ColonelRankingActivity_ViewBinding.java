/*
 * Binds the activity's RecyclerView field from its layout and clears it again in unbind(), which
 * may succeed only once.
 */
package com.dralalix.juba.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class ColonelRankingActivity_ViewBinding implements Unbinder {
  private ColonelRankingActivity target;

  @UiThread
  public ColonelRankingActivity_ViewBinding(ColonelRankingActivity target) {
    // With no source view given, the lookup searches the whole window's decor view, so the layout
    // must already be set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColonelRankingActivity_ViewBinding(ColonelRankingActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColonelRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is null from here on, so the activity must not touch the list after unbinding.
    target.recyclerView = null;
  }
}
