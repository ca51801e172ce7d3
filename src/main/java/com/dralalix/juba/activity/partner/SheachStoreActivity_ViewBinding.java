/*
 * Finds the activity's toolbar, list and search field by id in the given root view and writes them
 * into its fields. Unbind clears those fields, and a second call to unbind throws.
 */
package com.dralalix.juba.activity.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class SheachStoreActivity_ViewBinding implements Unbinder {
  private SheachStoreActivity target;

  @UiThread
  public SheachStoreActivity_ViewBinding(SheachStoreActivity target) {
    // With only the activity given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheachStoreActivity_ViewBinding(SheachStoreActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type. The string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_sheach, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheachStoreActivity target = this.target;
    // The target is cleared first, so calling unbind again is reported instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.etSearch = null;
  }
}
