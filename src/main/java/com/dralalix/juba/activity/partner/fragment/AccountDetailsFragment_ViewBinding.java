/*
 * Connects AccountDetailsFragment's annotated fields and click handler to views in its layout
 * using ButterKnife helpers. The constructor looks up each required view by id, casts it into the
 * fragment's field, and keeps the two clickable label views so unbind can remove their listeners
 * later. unbind clears every bound field and listener, and it can run only once per binding.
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

public class AccountDetailsFragment_ViewBinding implements Unbinder {
    private AccountDetailsFragment target;

    /**
     * The two clickable label views, kept only so unbind can detach their listeners.
     */
    private View view2131296962;
    private View view2131296981;

    @UiThread
    public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_beginTime, "field 'tvBeginTime' and method 'onViewClicked'");
        target.tvBeginTime = Utils.castView(view, R.id.tv_beginTime, "field 'tvBeginTime'", TextView.class);
        view2131296962 = view;
        // The debounced listener passes on the clicked view, so onViewClicked can tell begin from
        // end by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
        view2131296981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountDetailsFragment target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBeginTime = null;
        target.tvEndTime = null;
        target.recyclerView = null;
        target.tvTotal = null;

        view2131296962.setOnClickListener(null);
        view2131296962 = null;
        view2131296981.setOnClickListener(null);
        view2131296981 = null;
    }
}
