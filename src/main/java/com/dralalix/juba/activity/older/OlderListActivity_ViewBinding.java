/*
 * ButterKnife binding for OlderListActivity: tablayout and viewpager from the given root, by
 * default the window's decor view, go into tabLayout and viewPager; unbind nulls both and throws
 * on a second call.
 */
package com.dralalix.juba.activity.older;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class OlderListActivity_ViewBinding implements Unbinder {
    private OlderListActivity target;

    @UiThread
    public OlderListActivity_ViewBinding(OlderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OlderListActivity_ViewBinding(OlderListActivity target, View source) {
        this.target = target;

        // Both lookups are required, so the layout must contain both ids with these view types or
        // binding fails.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OlderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
