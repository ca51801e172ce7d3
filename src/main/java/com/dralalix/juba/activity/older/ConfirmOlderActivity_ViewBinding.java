/*
 * Wires ConfirmOlderActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id and casts it, then attaches debounced click listeners to the older and
 * rl_voucher views; both listeners call onViewClicked. unbind reverses this by clearing the fields
 * and detaching the listeners, and may run only once per binding.
 */
package com.dralalix.juba.activity.older;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class ConfirmOlderActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; that null is how a second unbind is detected.
     */
    private ConfirmOlderActivity target;

    /**
     * Kept so unbind can remove the listeners set here.
     */
    private View olderView;
    private View rlVoucherView;

    @UiThread
    public ConfirmOlderActivity_ViewBinding(ConfirmOlderActivity target) {
        // Binds against the activity's window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOlderActivity_ViewBinding(final ConfirmOlderActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that error.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_setMealName, "field 'tvTitle'", TextView.class);
        target.tvIcon = Utils.findRequiredViewAsType(view, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
        target.tvStorename = Utils.findRequiredViewAsType(view, R.id.tv_storename, "field 'tvStorename'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        target.tvVoucherPrice = Utils.findRequiredViewAsType(view, R.id.tv_voucher_price, "field 'tvVoucherPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
        target.tvGroupRefund = Utils.findRequiredViewAsType(view, R.id.tv_groupRefund, "field 'tvGroupRefund'", TextView.class);

        olderView = Utils.findRequiredView(view, R.id.older, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // next main-thread pass, so a fast double tap reaches onViewClicked once.
        olderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        rlVoucherView = Utils.findRequiredView(view, R.id.rl_voucher, "method 'onViewClicked'");

        rlVoucherView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOlderActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvIcon = null;
        target.tvStorename = null;
        target.tvTime = null;
        target.tvStoreName = null;
        target.tvPayment = null;
        target.tvVoucherPrice = null;
        target.tvPrice = null;
        target.price = null;
        target.tvGroupRefund = null;


        olderView.setOnClickListener(null);
        olderView = null;

        rlVoucherView.setOnClickListener(null);
        rlVoucherView = null;
    }
}
