/*
 * Connects MessageTypeActivity's annotated fields to views in its layout and sends clicks on five
 * views to its onViewClicked. The constructor looks up each required view and casts it where a
 * field needs a typed view. It also keeps each clickable view in a private View field so unbind
 * can detach its listener later. unbind then clears the activity's fields and those listeners, and
 * it may be called only once.
 */
package com.dralalix.juba.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralalix.juba.R;

public class MessageTypeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private MessageTypeActivity target;

  private View view2131296346;

  private View view2131296541;

  private View view2131296736;

  private View view2131296743;

  private View view2131296780;

  @UiThread
  public MessageTypeActivity_ViewBinding(MessageTypeActivity target) {
    // This form binds against the activity window's decor view, so each id is searched in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageTypeActivity_ViewBinding(final MessageTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'btStart' and method 'onViewClicked'");
    target.btStart = Utils.castView(view, R.id.bt_start, "field 'btStart'", Button.class);
    view2131296346 = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_commentNumber, "field 'tvCommentNumber'", TextView.class);
    target.tvFabulousNumber = Utils.findRequiredViewAsType(source, R.id.tv_fabulousNumber, "field 'tvFabulousNumber'", TextView.class);
    target.tvSystemNumber = Utils.findRequiredViewAsType(source, R.id.tv_systemNumber, "field 'tvSystemNumber'", TextView.class);
    // rl_comment, rl_fabulous and rl_system only get a listener, because no field in the activity
    // holds them.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fabulous, "method 'onViewClicked'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system, "method 'onViewClicked'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTypeActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMessage = null;
    target.btStart = null;
    target.ivDelete = null;
    target.tvCommentNumber = null;
    target.tvFabulousNumber = null;
    target.tvSystemNumber = null;

    // Removing the listeners drops the anonymous classes, so these views no longer hold a
    // reference back to the activity.
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
