/*
 * Looks up StoreLoadActivity's container layout and llView row by id, stores them in the activity,
 * and nulls both in unbind(). No listeners are registered.
 */
package com.dralalix.juba.activity.shard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class StoreLoadActivity_ViewBinding implements Unbinder {
    private StoreLoadActivity target;

    @UiThread
    public StoreLoadActivity_ViewBinding(StoreLoadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreLoadActivity_ViewBinding(StoreLoadActivity target, View source) {
        // Set first so that unbind() has a target to clear and can detect a repeat call.
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        // These lookups are required: a missing id or a view of another type stops binding rather
        // than leaving the field null.
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreLoadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.llView = null;
    }
}
