/*
 * Binds the views of the evaluation screen into fields of StayEvaluateActivity and releases them
 * again. A constructor looks up each view by id under a root view and assigns it, and unbind nulls
 * the same fields, so a field added to one must be added to the other. The target reference is the
 * only state, and it marks whether the bindings are live.
 */
package com.dralalix.juba.activity.older;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;
import com.dralalix.juba.widget.CircleImageView;
import com.dralalix.juba.widget.RatingBar;

public class StayEvaluateActivity_ViewBinding implements Unbinder {
  private StayEvaluateActivity target;

  @UiThread
  public StayEvaluateActivity_ViewBinding(StayEvaluateActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StayEvaluateActivity_ViewBinding(StayEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayEvaluateActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivStoreIcon = null;
    target.tvStoreName = null;
    target.recyclerview = null;
    target.etContent = null;
    target.radioGroup = null;
    target.ratingBar = null;
  }
}
