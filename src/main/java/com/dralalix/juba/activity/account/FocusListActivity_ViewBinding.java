/*
 * ButterKnife binding for FocusListActivity: wires toolbar, tab and pager from the given root, by
 * default the window's decor view, into the activity's toolbar, tabLayout and viewPager fields.
 * unbind clears all three and throws if the binding was already cleared.
 */
package com.dralalix.juba.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class FocusListActivity_ViewBinding implements Unbinder {
    private FocusListActivity target;

    @UiThread
    public FocusListActivity_ViewBinding(FocusListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FocusListActivity_ViewBinding(FocusListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Layout ids differ from the field names here: tab feeds tabLayout and pager feeds
        // viewPager, so renaming an id in the layout means changing this line too.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FocusListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
