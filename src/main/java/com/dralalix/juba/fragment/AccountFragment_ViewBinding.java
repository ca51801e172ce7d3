/*
 * Connects an AccountFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up ten display views by id and writes them straight into the fragment's
 * fields. It then attaches a click listener to each of nineteen clickable views, and every
 * listener forwards to the fragment's single onViewClicked(View). unbind() undoes both halves and
 * may run only once per binding; afterwards the fragment's fields are null, so code that reads
 * them must run between construction and unbind().
 */
package com.dralalix.juba.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;
import com.dralalix.juba.widget.CircleImageView;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind(); a null here is how a second unbind() is detected.
     */
    private AccountFragment target;

    /**
     * Each of these fields keeps a clickable view only so unbind() can remove its listener; the
     * shown code reads them nowhere else.
     */
    private View ivSettingView;
    private View personalView;
    private View rlStoreView;
    private View rlShardView;
    private View rlGameView;
    private View rlPartnerView;
    private View rlVoucherView;
    private View rlMessageView;
    private View rlOlderView;
    private View rlFenView;
    private View rlPhoneView;
    private View llPendingPayView;
    private View llPendingGroupView;
    private View llPendingUseView;
    private View llPendingEvaluateView;
    private View llRefundView;
    private View llTalkView;
    private View llLinkView;
    private View llFansView;

    /**
     * Runs on the UI thread with source as the fragment's root view. A missing id stops binding
     * with an exception whose message carries the quoted field or method name.
     */
    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        // Field names do not follow the layout ids (toobar, imageView4, textView6, textView7), so
        // renaming a view in the layout means changing the id here, not the field. The class
        // argument casts the found view, so a view of another type fails here rather than later
        // inside the fragment.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toobar, "field 'mToolbar'", ConstraintLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'icon'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'tvName'", TextView.class);
        target.userAccount = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'userAccount'", TextView.class);
        target.fansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'fansNum'", TextView.class);
        target.focusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'focusNum'", TextView.class);
        target.imageTalkNum = Utils.findRequiredViewAsType(source, R.id.tv_image_talk, "field 'imageTalkNum'", TextView.class);
        target.voucherNum = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'voucherNum'", TextView.class);
        target.tvPartner = Utils.findRequiredViewAsType(source, R.id.tv_partner, "field 'tvPartner'", TextView.class);
        target.integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'integral'", TextView.class);
        // One local is reused for every clickable view. Each view is copied to its own field at
        // once, because the next lookup overwrites the local.
        View view;
        // Clickable views are looked up only as View, since the fragment receives them through
        // onViewClicked rather than through a field.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        ivSettingView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nineteen listeners call the same method with the tapped view, so
                // onViewClicked must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // The personal view and every view after it follow the same find, store and listen steps;
        // only the id and the field differ.
        view = Utils.findRequiredView(source, R.id.personal, "method 'onViewClicked'");
        personalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_store, "method 'onViewClicked'");
        rlStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shard, "method 'onViewClicked'");
        rlShardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_game, "method 'onViewClicked'");
        rlGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_partner, "method 'onViewClicked'");
        rlPartnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voucher, "method 'onViewClicked'");
        rlVoucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
        rlMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_older, "method 'onViewClicked'");
        rlOlderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fen, "method 'onViewClicked'");
        rlFenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order-state entries (ll_pendingPay, ll_pendingGroup, ll_pendingUse,
        // ll_pendingEvaluate, ll_refund) start here and reach the same handler.
        view = Utils.findRequiredView(source, R.id.ll_pendingPay, "method 'onViewClicked'");
        llPendingPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pendingGroup, "method 'onViewClicked'");
        llPendingGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pendingUse, "method 'onViewClicked'");
        llPendingUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pendingEvaluate, "method 'onViewClicked'");
        llPendingEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_refund, "method 'onViewClicked'");
        llRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_talk, ll_link and ll_fans complete the nineteen; the order of the bindings does not
        // matter, because each one stands alone.
        view = Utils.findRequiredView(source, R.id.ll_talk, "method 'onViewClicked'");
        llTalkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_link, "method 'onViewClicked'");
        llLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
        llFansView = view;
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
        // Copied to a local before the field is cleared, so the fragment's fields below can still
        // be reached through it.
        AccountFragment target = this.target;
        // A second call finds null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops it from holding the old view tree after that
        // view is gone.
        target.mToolbar = null;
        target.icon = null;
        target.tvName = null;
        target.userAccount = null;
        target.fansNum = null;
        target.focusNum = null;
        target.imageTalkNum = null;
        target.voucherNum = null;
        target.tvPartner = null;
        target.integral = null;

        // Each listener is removed before its field is dropped; swapping the two lines would call
        // setOnClickListener on null. The anonymous listeners hold the fragment, so removing them
        // stops the views from calling into it.
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        personalView.setOnClickListener(null);
        personalView = null;
        rlStoreView.setOnClickListener(null);
        rlStoreView = null;
        rlShardView.setOnClickListener(null);
        rlShardView = null;
        rlGameView.setOnClickListener(null);
        rlGameView = null;
        rlPartnerView.setOnClickListener(null);
        rlPartnerView = null;
        rlVoucherView.setOnClickListener(null);
        rlVoucherView = null;
        rlMessageView.setOnClickListener(null);
        rlMessageView = null;
        rlOlderView.setOnClickListener(null);
        rlOlderView = null;
        rlFenView.setOnClickListener(null);
        rlFenView = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;
        llPendingPayView.setOnClickListener(null);
        llPendingPayView = null;
        llPendingGroupView.setOnClickListener(null);
        llPendingGroupView = null;
        llPendingUseView.setOnClickListener(null);
        llPendingUseView = null;
        llPendingEvaluateView.setOnClickListener(null);
        llPendingEvaluateView = null;
        llRefundView.setOnClickListener(null);
        llRefundView = null;
        llTalkView.setOnClickListener(null);
        llTalkView = null;
        llLinkView.setOnClickListener(null);
        llLinkView = null;
        llFansView.setOnClickListener(null);
        llFansView = null;
    }
}
