/*
 * Binds SettlementDetailsFragment's three view fields by id and routes taps on the month label to
 * its no-argument onViewClicked. The label view is kept in a field so unbind can remove its
 * listener. unbind then sets every bound field to null and rejects a second call.
 */
package com.dralalix.juba.activity.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class SettlementDetailsFragment_ViewBinding implements Unbinder {
    private SettlementDetailsFragment target;

    /**
     * Held only so unbind can detach the click listener from the month label.
     */
    private View view2131297065;

    @UiThread
    public SettlementDetailsFragment_ViewBinding(final SettlementDetailsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view2131297065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // No view is passed here, unlike in the account binding, because this
                // onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettlementDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvTotal = null;
        target.recyclerview = null;

        view2131297065.setOnClickListener(null);
        view2131297065 = null;
    }
}
