/*
 * Binds the publish screen's views and clicks for ButterKnife. The constructor finds four views by
 * id and stores them in the activity's fields. It also attaches click listeners to the close,
 * publish and photo views, and each listener calls onViewClicked. unbind undoes all of this and
 * may be called only once.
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

public class PublicationDiagramActivity_ViewBinding implements Unbinder {
  private PublicationDiagramActivity target;

  private View view2131296538;

  private View view2131297030;

  private View view2131296565;

  @UiThread
  public PublicationDiagramActivity_ViewBinding(PublicationDiagramActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicationDiagramActivity_ViewBinding(final PublicationDiagramActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception thrown when the id is missing or the view
    // has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'editText'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'tvNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296538 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pub, "method 'onViewClicked'");
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "method 'onViewClicked'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicationDiagramActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.tvNum = null;
    target.address = null;

    // Removing the listeners stops the views from keeping references to the activity after it is
    // unbound.
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
