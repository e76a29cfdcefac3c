/*
 * Binds the activity_recharge_result layout to ten final fields: nine child views found by id,
 * plus the LinearLayout root exposed a second time as rootViewWx. Both inflate methods inflate the
 * layout and pass the root to bind. bind checks each child in a fixed order and throws
 * NullPointerException naming the first one it cannot find. The root is never searched for; it is
 * cast and reused, so it cannot trigger the missing-view error.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * A view binding class for the layout file {@code activity_recharge_result.xml}.
 *
 * <p>Provides direct references to all views that have IDs.
 */
public final class ActivityRechargeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnContactCustomService;

  @NonNull
  public final Button btnRechargeContinue;

  @NonNull
  public final TextView rechargeTipsTv;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlEnd;

  /**
   * Same object as rootView, exposed as a public field because getRoot is the only other way to
   * reach the root.
   */
  @NonNull
  public final LinearLayout rootViewWx;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvPayResult;

  @NonNull
  public final TextView tvTitle;

  private ActivityRechargeResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnContactCustomService, @NonNull Button btnRechargeContinue,
      @NonNull TextView rechargeTipsTv, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlEnd, @NonNull LinearLayout rootViewWx, @NonNull TextView tvEnd,
      @NonNull TextView tvPayResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnContactCustomService = btnContactCustomService;
    this.btnRechargeContinue = btnRechargeContinue;
    this.rechargeTipsTv = rechargeTipsTv;
    this.rlBack = rlBack;
    this.rlEnd = rlEnd;
    this.rootViewWx = rootViewWx;
    this.tvEnd = tvEnd;
    this.tvPayResult = tvPayResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent supplies layout params only. The addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which id failed.
    int id;
    // Any null lookup breaks to the error path. For example, if back, both buttons,
    // recharge_tips_tv and rl_back are found but rl_end is not, id equals R.id.rl_end at the
    // break, and the message names it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_contact_custom_service;
      Button btnContactCustomService = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCustomService == null) {
        break missingId;
      }

      id = R.id.btn_recharge_continue;
      Button btnRechargeContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeContinue == null) {
        break missingId;
      }

      id = R.id.recharge_tips_tv;
      TextView rechargeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTipsTv == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below the root, so this field is taken from
      // the root itself. It needs no null check and can never cause a break.
      LinearLayout rootViewWx = (LinearLayout) rootView;

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout both here and for rootViewWx, so the two fields refer to
      // the same view.
      return new ActivityRechargeResultBinding((LinearLayout) rootView, back,
          btnContactCustomService, btnRechargeContinue, rechargeTipsTv, rlBack, rlEnd, rootViewWx,
          tvEnd, tvPayResult, tvTitle);
    }
    // Reached only after a break. getResourceName gives the package:type/name form of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
