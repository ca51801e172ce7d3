/*
 * Wires a GraphTheoryDetails activity to its layout by looking up eight views into the activity's
 * fields. Three of them, the menu icon, the like label and the comment label, also pass clicks to
 * the activity's onViewClicked. Those three views are kept in fields so unbind can remove their
 * listeners after it nulls every bound field, and unbind can run only once.
 */
package com.dralalix.juba.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;
import com.dralalix.juba.widget.MessagePicturesLayout;

public class GraphTheoryDetails_ViewBinding implements Unbinder {
  private GraphTheoryDetails target;

  private View view2131296553;

  private View view2131296892;

  private View view2131296894;

  @UiThread
  public GraphTheoryDetails_ViewBinding(GraphTheoryDetails target) {
    // With no explicit root, the whole window is searched through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GraphTheoryDetails_ViewBinding(final GraphTheoryDetails target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the
    // stored field and the listener's view are the same object. The description names both uses in
    // any lookup or cast error.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131296553 = view;
    // Debouncing drops repeat taps that arrive before the listener re-arms, so taps in quick
    // succession produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'tvContent'", TextView.class);
    target.messagePicturesLayout = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'messagePicturesLayout'", MessagePicturesLayout.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView29, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = Utils.castView(view, R.id.textView29, "field 'tvLink'", TextView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView30, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.textView30, "field 'tvComment'", TextView.class);
    view2131296894 = view;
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
    GraphTheoryDetails target = this.target;
    // Nulling target first makes any second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvContent = null;
    target.messagePicturesLayout = null;
    target.tvAdress = null;
    target.tvLink = null;
    target.tvComment = null;

    // Listeners are detached so the click handlers no longer link these views back to the
    // activity.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
  }
}
