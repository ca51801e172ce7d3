/*
 * Binds PersonalCenterActivity's annotated fields to views in its layout and routes clicks on the
 * follow row and the menu icon to onViewClicked. The constructor fills every field, and unbind
 * clears them so the activity's view references can be released. The two clicked views are kept
 * here only so unbind can remove their listeners. Unbinding a second time throws.
 */
package com.dralalix.juba.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;
import com.dralalix.juba.widget.CircleImageView;
import com.dralalix.juba.widget.HeaderScrollView;
import com.dralalix.juba.widget.NoScrollViewPagerPersonal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  private View rlFocusView;

  private View menuView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // change that drops one of these ids fails here.
    target.headerScrollView = Utils.findRequiredViewAsType(source, R.id.view_hover, "field 'headerScrollView'", HeaderScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", NoScrollViewPagerPersonal.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.buttonBar = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBar'", ButtonBarLayout.class);
    target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", Banner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'avatar'", CircleImageView.class);
    // rlFocus is both a field and a click target, so it is found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.rl_focus, "field 'rlFocus' and method 'onViewClicked'");
    target.rlFocus = Utils.castView(view, R.id.rl_focus, "field 'rlFocus'", RelativeLayout.class);
    rlFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The menu icon has no field, only a click handler, so its view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    menuView = view;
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
    PersonalCenterActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerScrollView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.buttonBar = null;
    target.parallax = null;
    target.title = null;
    target.avatar = null;
    target.rlFocus = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    rlFocusView.setOnClickListener(null);
    rlFocusView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
