/*
 * Finds the activity's title image, title text and two link texts in a view tree and stores them
 * in the activity's fields. It sends clicks on the image and both links to the activity's
 * onClickListener. The one-argument constructor binds against the window's decor view, while the
 * other takes any root view. Each clickable view is also kept here, so unbind can null the
 * activity's fields and then detach those listeners. A second unbind call throws.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class WxLoginBindActivity_ViewBinding implements Unbinder {
  private WxLoginBindActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor; the same view also
   * sits in the activity's titleLiftIv field.
   */
  private View titleLeftIvView;

  private View toRegisterBindTvView;

  private View toBindAccountTvView;

  public WxLoginBindActivity_ViewBinding(WxLoginBindActivity target) {
    // The activity's window must already hold its content, since every lookup below is required
    // and throws when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public WxLoginBindActivity_ViewBinding(final WxLoginBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView puts this description in its exception message if the id is missing, and
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLiftIv' and method 'onClickListener'");
    target.titleLiftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLiftIv'", ImageView.class);
    titleLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_register_bind_tv, "field 'toRegisterBindTv' and method 'onClickListener'");
    target.toRegisterBindTv = Utils.castView(view, R.id.to_register_bind_tv, "field 'toRegisterBindTv'", TextView.class);
    toRegisterBindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_bind_account_tv, "field 'toBindAccountTv' and method 'onClickListener'");
    target.toBindAccountTv = Utils.castView(view, R.id.to_bind_account_tv, "field 'toBindAccountTv'", TextView.class);
    toBindAccountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxLoginBindActivity target = this.target;
    // Nulling target right after this check makes any repeat call fail here instead of touching
    // fields already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLiftIv = null;
    target.titleTv = null;
    target.toRegisterBindTv = null;
    target.toBindAccountTv = null;

    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;
    toRegisterBindTvView.setOnClickListener(null);
    toRegisterBindTvView = null;
    toBindAccountTvView.setOnClickListener(null);
    toBindAccountTvView = null;
  }
}
