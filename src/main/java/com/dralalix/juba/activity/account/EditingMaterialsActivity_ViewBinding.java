/*
 * Wires an EditingMaterialsActivity to its layout. The constructor looks up four views into the
 * activity's fields and sends clicks on three row containers to the activity's single
 * onViewClicked handler, and unbind undoes both. The clickable views are kept in fields only so
 * unbind can detach their listeners. The binding must be created after the activity's content view
 * is set, and it can be unbound only once.
 */
package com.dralalix.juba.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;
import com.dralalix.juba.widget.CircleImageView;

public class EditingMaterialsActivity_ViewBinding implements Unbinder {
  private EditingMaterialsActivity target;

  private View view2131296753;

  private View view2131296762;

  private View view2131296728;

  @UiThread
  public EditingMaterialsActivity_ViewBinding(EditingMaterialsActivity target) {
    // With no explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditingMaterialsActivity_ViewBinding(final EditingMaterialsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that carries the quoted description when the id
    // is absent or its view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickName'", TextView.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_headerimg, "method 'onViewClicked'");
    view2131296753 = view;
    // The debouncing listener drops repeat taps that arrive before it re-arms, so one tap gives
    // one onViewClicked call. All three rows share that handler, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_autograph, "method 'onViewClicked'");
    view2131296728 = view;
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
    EditingMaterialsActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nickName = null;
    target.tvAutograph = null;
    target.ivIcon = null;

    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
