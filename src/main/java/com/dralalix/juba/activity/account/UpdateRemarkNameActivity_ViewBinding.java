/*
 * Binds the etNickname field of UpdateRemarkNameActivity to its view and clears it again. The
 * one-argument constructor searches the activity's decor view. unbind() nulls the field and may
 * run only once.
 */
package com.dralalix.juba.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class UpdateRemarkNameActivity_ViewBinding implements Unbinder {
  private UpdateRemarkNameActivity target;

  @UiThread
  public UpdateRemarkNameActivity_ViewBinding(UpdateRemarkNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateRemarkNameActivity_ViewBinding(UpdateRemarkNameActivity target, View source) {
    this.target = target;

    // A required lookup, so a layout without et_nickname fails here instead of leaving the field
    // null.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateRemarkNameActivity target = this.target;
    // The target is nulled below, so a second unbind() always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
  }
}
