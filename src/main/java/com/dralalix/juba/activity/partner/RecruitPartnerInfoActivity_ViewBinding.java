/*
 * Binds ten views of RecruitPartnerInfoActivity to its fields and sends clicks on five views to
 * onViewClicked(View). The clicked view is passed in, so the method's switch on the view id
 * chooses the action. The one-argument constructor binds against the window decor view. unbind
 * clears target, nulls every bound field and removes each listener, and a second call throws
 * IllegalStateException.
 */
package com.dralalix.juba.activity.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;
import com.dralalix.juba.widget.CustomView;

public class RecruitPartnerInfoActivity_ViewBinding implements Unbinder {
  private RecruitPartnerInfoActivity target;

  /**
   * These fields keep each clickable view, so that unbind can remove its listener.
   */
  private View view2131297062;

  private View view2131297046;

  private View view2131296965;

  private View view2131296756;

  private View view2131296755;

  @UiThread
  public RecruitPartnerInfoActivity_ViewBinding(RecruitPartnerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitPartnerInfoActivity_ViewBinding(final RecruitPartnerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_cityPicker and tv_selectBank are both bound fields and click targets. castView throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cityPicker, "field 'tvCityPicker' and method 'onViewClicked'");
    target.tvCityPicker = Utils.castView(view, R.id.tv_cityPicker, "field 'tvCityPicker'", TextView.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectBank, "field 'tvSelectBank' and method 'onViewClicked'");
    target.tvSelectBank = Utils.castView(view, R.id.tv_selectBank, "field 'tvSelectBank'", TextView.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all of these views.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.customView1 = Utils.findRequiredViewAsType(source, R.id.customView1, "field 'customView1'", CustomView.class);
    target.customView2 = Utils.findRequiredViewAsType(source, R.id.customView2, "field 'customView2'", CustomView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardNumber, "field 'etCardNumber'", EditText.class);
    // tv_submit, rl_img1 and rl_img2 are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131297062 = view;
    // A DebouncingOnClickListener drops rapid repeat taps, so submit does not fire twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img1, "method 'onViewClicked'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img2, "method 'onViewClicked'");
    view2131296756 = view;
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
    RecruitPartnerInfoActivity target = this.target;
    // Clearing target before the cleanup makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityPicker = null;
    target.tvSelectBank = null;
    target.image1 = null;
    target.image2 = null;
    target.customView1 = null;
    target.customView2 = null;
    target.tvName = null;
    target.etMobile = null;
    target.etAddress = null;
    target.etCardNumber = null;

    // Removing the listeners means the views no longer hold the activity after unbind.
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}
