/*
 * Binds the evaluate screen's star text, rating bar, count text and list to their fields by
 * resource id, and sets them back to null on unbind. findRequiredViewAsType throws when a view is
 * missing from the layout or has a different type, so a layout change fails at bind time.
 * Unbinding a second time throws.
 */
package com.dralalix.juba.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;
import com.dralalix.juba.widget.RatingBar;

public class StoreEvaluateActivity_ViewBinding implements Unbinder {
  private StoreEvaluateActivity target;

  @UiThread
  public StoreEvaluateActivity_ViewBinding(StoreEvaluateActivity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEvaluateActivity_ViewBinding(StoreEvaluateActivity target, View source) {
    this.target = target;

    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEvaluateActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStar = null;
    target.ratingBar = null;
    target.tvCount = null;
    target.recyclerview = null;
  }
}
