/*
 * Binds SuccessRegister's layout. The title is looked up optionally, and registe_view and
 * title_finish are bound only for clicks, each debounced and forwarded to onViewClicked(View).
 * unbind() clears the title, detaches both listeners and throws if called a second time.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class SuccessRegister_ViewBinding implements Unbinder {
  private SuccessRegister target;

  private View registeView;

  private View titleFinishView;

  public SuccessRegister_ViewBinding(SuccessRegister target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessRegister_ViewBinding(final SuccessRegister target, View source) {
    this.target = target;

    View view;
    // Null when the layout has no title_text view, so the activity must check it before use.
    target.title = Utils.findOptionalViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    // Not stored on the activity, so the handler can tell it apart only from the clicked view.
    view = Utils.findRequiredView(source, R.id.registe_view, "method 'onViewClicked'");
    registeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClicked'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessRegister target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    registeView.setOnClickListener(null);
    registeView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
  }
}
