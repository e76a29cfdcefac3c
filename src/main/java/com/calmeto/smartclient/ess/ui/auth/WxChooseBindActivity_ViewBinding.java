/*
 * Binds WxChooseBindActivity's choice screen. Four views receive debounced listeners that forward
 * to onClickListener(View), and three of them, plus the title text, are also stored on the
 * activity. Every lookup is required, so a missing id or wrong widget type throws
 * IllegalStateException during construction. unbind() clears the four activity fields, detaches
 * all four listeners and throws if called again.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class WxChooseBindActivity_ViewBinding implements Unbinder {
  private WxChooseBindActivity target;

  private View titleLeftIvView;

  private View toRegisterBindView;

  private View toBindPhoneView;

  private View bindAccountTipsView;

  public WxChooseBindActivity_ViewBinding(WxChooseBindActivity target) {
    // Searches the whole window from the decor view, so the content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WxChooseBindActivity_ViewBinding(final WxChooseBindActivity target, View source) {
    this.target = target;

    View view;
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
    // The field toRegisterBindTv holds the view with id to_bind_email_tv, and toBindAccountTv
    // holds to_bind_phone_tv, so code using either field acts on those ids.
    view = Utils.findRequiredView(source, R.id.to_bind_email_tv, "field 'toRegisterBindTv' and method 'onClickListener'");
    target.toRegisterBindTv = Utils.castView(view, R.id.to_bind_email_tv, "field 'toRegisterBindTv'", TextView.class);
    toRegisterBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_bind_phone_tv, "field 'toBindAccountTv' and method 'onClickListener'");
    target.toBindAccountTv = Utils.castView(view, R.id.to_bind_phone_tv, "field 'toBindAccountTv'", TextView.class);
    toBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // Click-only: bind_account_tips_tv gets no activity field, so the handler sees it only as the
    // clicked view, and unbind() only removes its listener.
    view = Utils.findRequiredView(source, R.id.bind_account_tips_tv, "method 'onClickListener'");
    bindAccountTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking and clearing target up front makes a repeated unbind() fail fast instead of writing
    // to a released activity.
    WxChooseBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLiftIv = null;
    target.titleTv = null;
    target.toRegisterBindTv = null;
    target.toBindAccountTv = null;

    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;
    toRegisterBindView.setOnClickListener(null);
    toRegisterBindView = null;
    toBindPhoneView.setOnClickListener(null);
    toBindPhoneView = null;
    bindAccountTipsView.setOnClickListener(null);
    bindAccountTipsView = null;
  }
}
