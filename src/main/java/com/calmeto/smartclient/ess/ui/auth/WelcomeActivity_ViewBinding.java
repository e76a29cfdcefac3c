/*
 * Binds WelcomeActivity's layout by resource id. Four display views are required fields, and
 * jump_tv is both stored as jumpBtn and given a debounced listener that calls
 * onClickListener(View). A missing id or mismatched type throws during binding. unbind() nulls the
 * fields, detaches the one listener and rejects a second call.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View jumpTvView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // Kept as a plain View with no type cast, so any widget with id line_view satisfies the
    // binding.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.advertisingIv = Utils.findRequiredViewAsType(source, R.id.advertising_img, "field 'advertisingIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump_tv, "field 'jumpBtn' and method 'onClickListener'");
    target.jumpBtn = Utils.castView(view, R.id.jump_tv, "field 'jumpBtn'", TextView.class);
    jumpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.lineView = null;
    target.advertisingIv = null;
    target.timeTv = null;
    target.jumpBtn = null;

    // The listener captured the activity, so it is removed before the reference is dropped.
    jumpTvView.setOnClickListener(null);
    jumpTvView = null;
  }
}
