/*
 * Writes the layout's MapView into the fragment's map field and nulls it again in unbind(); a
 * second unbind() throws.
 */
package com.dralalix.juba.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralalix.juba.R;
import com.amap.api.maps.MapView;

public class MapFragment_ViewBinding implements Unbinder {
    private MapFragment target;

    @UiThread
    public MapFragment_ViewBinding(MapFragment target, View source) {
        this.target = target;

        // Fails with an exception naming field 'map' when the layout has no such view or the view
        // is not a MapView.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.map = null;
    }
}
