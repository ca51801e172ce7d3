/*
 * Binds CommentActivity's three view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up
 * recyclerview, tvLink and etPut under the given root through Utils.findRequiredViewAsType, whose
 * description strings name the field. unbind nulls those fields and can succeed once per binding.
 */
package com.dralalix.juba.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.etPut = Utils.findRequiredViewAsType(source, R.id.et_put, "field 'etPut'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvLink = null;
    target.etPut = null;
  }
}
