/*
 * Gives typed access to the views of the activity_order_confirm layout, whose root is a
 * LinearLayout. The layout holds a confirm button, image views, check boxes, row containers and
 * text views. Callers obtain an instance only through inflate or bind. inflate creates the view
 * tree and then delegates to bind, which resolves the fifteen child views one after another and
 * passes them to the private constructor. The instance is immutable after construction. bind
 * succeeds only when every ID is present; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityOrderConfirmBinding implements ViewBinding {
  /**
   * The top-level view, exposed only through getRoot; every child reference below is public and
   * final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRechargeConfirm;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivPaypal;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final CheckBox radioBtnPaypal;

  /**
   * Declared as CheckBox, so the layout element with this ID must be a CheckBox or a subclass of
   * it.
   */
  @NonNull
  public final CheckBox radioBtnWechart;

  @NonNull
  public final RelativeLayout rlPaypal;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView tvAlipayTitle;

  @NonNull
  public final TextView tvCollectorCount;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPackageDesc;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPaypalTitle;

  @NonNull
  public final TextView tvWechatTitle;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRechargeConfirm, @NonNull ImageView ivAlipay, @NonNull ImageView ivPaypal,
      @NonNull ImageView ivWechat, @NonNull CheckBox radioBtnPaypal,
      @NonNull CheckBox radioBtnWechart, @NonNull RelativeLayout rlPaypal,
      @NonNull RelativeLayout rlWechat, @NonNull TextView tvAlipayTitle,
      @NonNull TextView tvCollectorCount, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvPackageDesc, @NonNull TextView tvPackagePrice,
      @NonNull TextView tvPaypalTitle, @NonNull TextView tvWechatTitle) {
    this.rootView = rootView;
    this.btnRechargeConfirm = btnRechargeConfirm;
    this.ivAlipay = ivAlipay;
    this.ivPaypal = ivPaypal;
    this.ivWechat = ivWechat;
    this.radioBtnPaypal = radioBtnPaypal;
    this.radioBtnWechart = radioBtnWechart;
    this.rlPaypal = rlPaypal;
    this.rlWechat = rlWechat;
    this.tvAlipayTitle = tvAlipayTitle;
    this.tvCollectorCount = tvCollectorCount;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPackageDesc = tvPackageDesc;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPaypalTitle = tvPaypalTitle;
    this.tvWechatTitle = tvWechatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; the manual addView
    // then attaches it only on request, and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and each one overwrites id before searching, so the
    // exception always reports the earliest missing view. For example, if both iv_paypal and
    // tv_order_price are absent, iv_paypal is reported.
    missingId: {
      id = R.id.btn_recharge_confirm;
      // The generic result is cast to the declared type at this assignment, so a view with this ID
      // of another class raises ClassCastException instead of the missing-view error.
      Button btnRechargeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeConfirm == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_paypal;
      ImageView ivPaypal = ViewBindings.findChildViewById(rootView, id);
      if (ivPaypal == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.radio_btn_paypal;
      CheckBox radioBtnPaypal = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnPaypal == null) {
        break missingId;
      }

      id = R.id.radio_btn_wechart;
      CheckBox radioBtnWechart = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnWechart == null) {
        break missingId;
      }

      id = R.id.rl_paypal;
      RelativeLayout rlPaypal = ViewBindings.findChildViewById(rootView, id);
      if (rlPaypal == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tv_alipay_title;
      TextView tvAlipayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayTitle == null) {
        break missingId;
      }

      id = R.id.tv_collector_count;
      TextView tvCollectorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectorCount == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_desc;
      TextView tvPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDesc == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_paypal_title;
      TextView tvPaypalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaypalTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_title;
      TextView tvWechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is cast to LinearLayout to match
      // getRoot's return type.
      return new ActivityOrderConfirmBinding((LinearLayout) rootView, btnRechargeConfirm, ivAlipay,
          ivPaypal, ivWechat, radioBtnPaypal, radioBtnWechart, rlPaypal, rlWechat, tvAlipayTitle,
          tvCollectorCount, tvOrderPrice, tvPackageDesc, tvPackagePrice, tvPaypalTitle,
          tvWechatTitle);
    }
    // getResourceName turns the numeric ID into a readable name, for example
    // "com.calmeto.smartclient.ess:id/btn_recharge_confirm", which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
