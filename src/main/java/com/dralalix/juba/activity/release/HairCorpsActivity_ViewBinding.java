/*
 * Binds HairCorpsActivity's views with ButterKnife. The constructor looks up eleven text, edit and
 * list views and assigns them to the activity's fields. It then attaches debounced click listeners
 * to ten controls, all forwarding to onViewClicked. Each clicked view is kept in a field so that
 * unbind can detach its listener and clear the activity's references, and unbind may run only
 * once.
 */
package com.dralalix.juba.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class HairCorpsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here marks the binding as already cleared.
   */
  private HairCorpsActivity target;

  /**
   * Each of these fields keeps one clickable view solely so that unbind can remove its listener
   * later.
   */
  private View view2131296552;

  private View view2131296551;

  private View view2131296580;

  private View view2131296579;

  private View view2131296737;

  private View view2131296741;

  private View view2131296776;

  private View view2131296777;

  private View view2131296538;

  private View view2131297030;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content can be
   * found.
   */
  @UiThread
  public HairCorpsActivity_ViewBinding(HairCorpsActivity target) {
    // The layout must already be set; if this runs before setContentView, the required views are
    // absent and the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairCorpsActivity_ViewBinding(final HairCorpsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tvManNum = Utils.findRequiredViewAsType(source, R.id.tv_manNum, "field 'tvManNum'", TextView.class);
    target.tvWomenNum = Utils.findRequiredViewAsType(source, R.id.tv_womenNum, "field 'tvWomenNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvSetMeal = Utils.findRequiredViewAsType(source, R.id.tv_setMeal, "field 'tvSetMeal'", TextView.class);
    target.etManPrice = Utils.findRequiredViewAsType(source, R.id.et_manPrice, "field 'etManPrice'", EditText.class);
    target.etWomentPrice = Utils.findRequiredViewAsType(source, R.id.et_womentPrice, "field 'etWomentPrice'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The local view is reused for each control: it is looked up, stored in its own field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_manReduce, "method 'onViewClicked'");
    view2131296552 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on a counter button does not count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten controls share one handler, so onViewClicked must tell them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_manAdd, "method 'onViewClicked'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_womenReduce, "method 'onViewClicked'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_womenAdd, "method 'onViewClicked'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_createTime, "method 'onViewClicked'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_endTime, "method 'onViewClicked'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selectStore, "method 'onViewClicked'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setMeal, "method 'onViewClicked'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pub, "method 'onViewClicked'");
    view2131297030 = view;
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
    HairCorpsActivity target = this.target;
    // A second call throws instead of doing nothing, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest runs, so the check above fails on any later call.
    this.target = null;

    // Once these fields are nulled, any use of them after unbind fails with a NullPointerException
    // rather than reaching views that are gone.
    target.tvManNum = null;
    target.tvWomenNum = null;
    target.tvCreateTime = null;
    target.tvEndTime = null;
    target.tvStore = null;
    target.tvSetMeal = null;
    target.etManPrice = null;
    target.etWomentPrice = null;
    target.recyclerView = null;
    target.etTitle = null;
    target.etContent = null;

    // Each listener is removed before its field is nulled, so the detached listener no longer ties
    // the view to the activity through its captured target.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
  }
}
