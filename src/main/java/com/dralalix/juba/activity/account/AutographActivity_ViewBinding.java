/*
 * Binds AutographActivity's signature field to its view and clears it again. The one-argument
 * constructor searches from the window's decor view. The lookup requires the et_autograph view to
 * exist and to be an EditText. unbind() nulls both the stored target and the field, and a second
 * call throws IllegalStateException.
 */
package com.dralalix.juba.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class AutographActivity_ViewBinding implements Unbinder {
    private AutographActivity target;

    @UiThread
    public AutographActivity_ViewBinding(AutographActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutographActivity_ViewBinding(AutographActivity target, View source) {
        this.target = target;

        target.etAutograph = Utils.findRequiredViewAsType(source, R.id.et_autograph, "field 'etAutograph'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutographActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAutograph = null;
    }
}
