/*
 * Binds the order-detail screen's views into OlderDetailsActivity fields and wires five of them to
 * its single onViewClicked handler, then undoes both on unbind. The two-argument constructor does
 * every lookup against a root view, and the one-argument form passes the activity window's decor
 * view as that root. Each click-wired view is also kept in a private field here so unbind can
 * detach its listener, while the display-only views are written only into the activity. The
 * constructor must run after the layout is inflated, and unbind may run only once.
 */
package com.dralalix.juba.activity.older;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class OlderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private OlderDetailsActivity target;

  /**
   * Click-wired views kept only so unbind can remove their listeners, since each listener holds
   * the activity through the captured target.
   */
  private View bt1View;
  private View bt2View;
  private View tvStoreNameView;
  private View ivPhoneView;
  private View ivCodeView;

  /**
   * Uses the decor view as the root, so a view id anywhere in the window can be bound, including
   * the title area.
   */
  @UiThread
  public OlderDetailsActivity_ViewBinding(OlderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OlderDetailsActivity_ViewBinding(final OlderDetailsActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a click listener: it is looked up
    // once, cast into the field, saved for unbind, then given its listener.
    View view;
    // The field tvTitle is filled from the view with id tv_desc. findRequiredViewAsType throws an
    // IllegalStateException naming the field if the id is missing or has another type, so a layout
    // change fails here at startup rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt_1, "field 'bt1'", Button.class);
    bt1View = view;
    // DebouncingOnClickListener ignores further clicks until the main loop has run once, so a
    // double tap fires onViewClicked only once. All five wired views share that handler, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_2, "field 'bt2' and method 'onViewClicked'");
    target.bt2 = Utils.castView(view, R.id.bt_2, "field 'bt2'", Button.class);
    bt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_storeName, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    tvStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only get assigned to fields. They have no listener and are not tracked for
    // unbind; among the views further down, only ivPhone and ivCode are click-wired.
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDicountCount = Utils.findRequiredViewAsType(source, R.id.tv_dicountCount, "field 'tvDicountCount'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fansNum, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.maleRecyclerview = Utils.findRequiredViewAsType(source, R.id.male_recyclerview, "field 'maleRecyclerview'", RecyclerView.class);
    target.famleRecyclerview = Utils.findRequiredViewAsType(source, R.id.famle_recyclerview, "field 'famleRecyclerview'", RecyclerView.class);
    target.groupRecyclerview = Utils.findRequiredViewAsType(source, R.id.group_recyclerview, "field 'groupRecyclerview'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoom = Utils.findRequiredViewAsType(source, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.rlGroupInfo = Utils.findRequiredViewAsType(source, R.id.rl_group_info, "field 'rlGroupInfo'", RelativeLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countDown, "field 'tvCountDown'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else, so a repeated unbind throws instead of nulling
    // the fields a second time.
    OlderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even if the activity object itself lives on.
    target.tvTitle = null;
    target.bt1 = null;
    target.bt2 = null;
    target.tvStoreName = null;
    target.ivGroup = null;
    target.tvGroupName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvDicountCount = null;
    target.tvPayment = null;
    target.ivIcon = null;
    target.tvNickName = null;
    target.tvFansNum = null;
    target.ivPhone = null;
    target.maleRecyclerview = null;
    target.famleRecyclerview = null;
    target.groupRecyclerview = null;
    target.tvOrderNo = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvRefund = null;
    target.tvCode = null;
    target.ivCode = null;
    target.rlRoom = null;
    target.rlGroup = null;
    target.rlGroupInfo = null;
    target.ivSex = null;
    target.tvCountDown = null;
    target.rlTitle = null;

    // Removing the listeners drops their captured reference to the activity. The constructor set
    // every tracked view, so none is null on the first unbind.
    bt1View.setOnClickListener(null);
    bt1View = null;
    bt2View.setOnClickListener(null);
    bt2View = null;
    tvStoreNameView.setOnClickListener(null);
    tvStoreNameView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
  }
}
