/*
 * Fills GroupBuyingActivity's view fields by resource id and wires five clickable views to its
 * onViewClicked(View) handler, then undoes both in unbind. The constructor looks up each view
 * under the given source view and casts it to the field's type. Each view that gets a click
 * listener is also kept in a private field, so unbind can detach that listener later. Construction
 * must come first and unbind may run only once: after it, target is null and a second call throws
 * IllegalStateException.
 */
package com.dralalix.juba.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;
import com.dralalix.juba.widget.CircleImageView;
import com.youth.banner.Banner;

/**
 * An instance holds one activity's bindings from construction until unbind.
 */
public class GroupBuyingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private GroupBuyingActivity target;

  /**
   * Keeps the iv_phone view so unbind can remove its listener; the next four fields do the same
   * for rl_group, rl_address, iv_sheard and rl_type, in that order.
   */
  private View view2131296564;

  private View view2131296748;

  private View view2131296727;

  private View view2131296572;

  private View view2131296782;

  @UiThread
  public GroupBuyingActivity_ViewBinding(GroupBuyingActivity target) {
    // The window's decor view is used as the search root, so the activity's layout must already be
    // set; otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyingActivity_ViewBinding(final GroupBuyingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvManMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_man_marketPrice, "field 'tvManMarketPrice'", TextView.class);
    target.tvWomenMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_women_marketPrice, "field 'tvWomenMarketPrice'", TextView.class);
    target.maleRecyclerview = Utils.findRequiredViewAsType(source, R.id.male_recyclerview, "field 'maleRecyclerview'", RecyclerView.class);
    target.famleRecyclerview = Utils.findRequiredViewAsType(source, R.id.famle_recyclerview, "field 'famleRecyclerview'", RecyclerView.class);
    target.groupRecyclerview = Utils.findRequiredViewAsType(source, R.id.group_recyclerview, "field 'groupRecyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWomenNum = Utils.findRequiredViewAsType(source, R.id.tv_womenNum, "field 'tvWomenNum'", TextView.class);
    target.tvManNum = Utils.findRequiredViewAsType(source, R.id.tv_manNum, "field 'tvManNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvMealname = Utils.findRequiredViewAsType(source, R.id.tv_mealname, "field 'tvMealname'", TextView.class);
    // The icon view must be a CircleImageView, not a plain ImageView, or the cast check throws.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fansNum, "field 'tvFansNum'", TextView.class);
    target.tvGrouprefund = Utils.findRequiredViewAsType(source, R.id.tv_grouprefund, "field 'tvGrouprefund'", TextView.class);
    target.tvWomentPrice = Utils.findRequiredViewAsType(source, R.id.tv_womentPrice, "field 'tvWomentPrice'", TextView.class);
    target.tvManPrice = Utils.findRequiredViewAsType(source, R.id.tv_manPrice, "field 'tvManPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // A view that also takes clicks is fetched once, cast for its field, kept in a private field
    // for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'onViewClicked'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    view2131296564 = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler with the clicked view, so telling them apart is
        // left to onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group, "field 'rlGroup' and method 'onViewClicked'");
    target.rlGroup = Utils.castView(view, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHavaColonel = Utils.findRequiredViewAsType(source, R.id.ll_havaColonel, "field 'llHavaColonel'", LinearLayout.class);
    target.rlHavaColonel = Utils.findRequiredViewAsType(source, R.id.rl_havaColonel, "field 'rlHavaColonel'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sheard, "field 'ivSheard' and method 'onViewClicked'");
    target.ivSheard = Utils.castView(view, R.id.iv_sheard, "field 'ivSheard'", ImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // rl_type is bound only for its click; no activity field receives it, so unbind has no field
    // to clear for it.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so an override must still call this method or the fields and listeners are
   * left in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingActivity target = this.target;
    // A second unbind gets here with target already null and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so later calls hit the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views in its layout.
    target.ivType = null;
    target.tvManMarketPrice = null;
    target.tvWomenMarketPrice = null;
    target.maleRecyclerview = null;
    target.famleRecyclerview = null;
    target.groupRecyclerview = null;
    target.toolbar = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvWomenNum = null;
    target.tvManNum = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvMealname = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvFansNum = null;
    target.tvGrouprefund = null;
    target.tvWomentPrice = null;
    target.tvManPrice = null;
    target.tvDate = null;
    target.iv_phone = null;
    target.rlGroup = null;
    target.rlAddress = null;
    target.llHavaColonel = null;
    target.rlHavaColonel = null;
    target.tvText = null;
    target.ivSheard = null;
    target.ivSex = null;

    // Each listener captured the final target, so detaching them removes the views' references to
    // the activity; the view fields are nulled after their listeners are detached.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
  }
}
