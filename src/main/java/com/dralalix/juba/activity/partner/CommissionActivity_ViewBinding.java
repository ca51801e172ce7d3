/*
 * Binds CommissionActivity's toolbar, tab layout, pager and total text view to views found under a
 * root view, and clears them on unbind. The one-argument constructor uses the activity window's
 * decor view as that root.
 */
package com.dralalix.juba.activity.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class CommissionActivity_ViewBinding implements Unbinder {
  private CommissionActivity target;

  @UiThread
  public CommissionActivity_ViewBinding(CommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionActivity_ViewBinding(CommissionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.tooalbar = Utils.findRequiredViewAsType(source, R.id.tooalbar, "field 'tooalbar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tvNoSettTotal = Utils.findRequiredViewAsType(source, R.id.tv_noSettTotal, "field 'tvNoSettTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionActivity target = this.target;
    // unbind works only once: target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooalbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvNoSettTotal = null;
  }
}
