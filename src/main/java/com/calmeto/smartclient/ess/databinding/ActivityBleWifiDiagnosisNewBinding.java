/*
 * Holds typed references to the views of the activity_ble_wifi_diagnosis_new layout. Either
 * inflate overload builds the view tree from that layout and hands its root to bind. bind finds
 * each required child by id, wraps the title bar include in its own binding, and only then calls
 * the private constructor. Every field is final and set once, so a binding instance always
 * describes one view tree, whose root callers get back through getRoot.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityBleWifiDiagnosisNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bluetoothName;

  @NonNull
  public final ConstraintLayout clDiagnosisAllLayout;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivCollector;

  @NonNull
  public final ImageView ivCollectorBtRouter;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDeviceBtCollector;

  @NonNull
  public final ImageView ivRouter;

  @NonNull
  public final ImageView ivRouterBtCloud;

  @NonNull
  public final ImageView ivSolar;

  /**
   * Holds the nested binding of the included title bar rather than the included View itself, so
   * the include's own children are reached through it.
   */
  @NonNull
  public final WiftTitleLayout2Binding titleBar;

  @NonNull
  public final TextView tvCurrentWifi;

  @NonNull
  public final TextView tvDiagnosisAdvice;

  @NonNull
  public final TextView tvDiagnosisResult;

  @NonNull
  public final TextView tvDiagnosisTitle;

  @NonNull
  public final TextView tvReDiagnosis;

  @NonNull
  public final TextView tvReLink;

  @NonNull
  public final TextView tvSuccessTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the layout; the constructor itself only stores references.
   */
  private ActivityBleWifiDiagnosisNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bluetoothName, @NonNull ConstraintLayout clDiagnosisAllLayout,
      @NonNull ImageView ivCloud, @NonNull ImageView ivCollector,
      @NonNull ImageView ivCollectorBtRouter, @NonNull ImageView ivDevice,
      @NonNull ImageView ivDeviceBtCollector, @NonNull ImageView ivRouter,
      @NonNull ImageView ivRouterBtCloud, @NonNull ImageView ivSolar,
      @NonNull WiftTitleLayout2Binding titleBar, @NonNull TextView tvCurrentWifi,
      @NonNull TextView tvDiagnosisAdvice, @NonNull TextView tvDiagnosisResult,
      @NonNull TextView tvDiagnosisTitle, @NonNull TextView tvReDiagnosis,
      @NonNull TextView tvReLink, @NonNull TextView tvSuccessTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bluetoothName = bluetoothName;
    this.clDiagnosisAllLayout = clDiagnosisAllLayout;
    this.ivCloud = ivCloud;
    this.ivCollector = ivCollector;
    this.ivCollectorBtRouter = ivCollectorBtRouter;
    this.ivDevice = ivDevice;
    this.ivDeviceBtCollector = ivDeviceBtCollector;
    this.ivRouter = ivRouter;
    this.ivRouterBtCloud = ivRouterBtCloud;
    this.ivSolar = ivSolar;
    this.titleBar = titleBar;
    this.tvCurrentWifi = tvCurrentWifi;
    this.tvDiagnosisAdvice = tvDiagnosisAdvice;
    this.tvDiagnosisResult = tvDiagnosisResult;
    this.tvDiagnosisTitle = tvDiagnosisTitle;
    this.tvReDiagnosis = tvReDiagnosis;
    this.tvReLink = tvReLink;
    this.tvSuccessTip = tvSuccessTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container,
   * and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityBleWifiDiagnosisNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleWifiDiagnosisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return the
    // parent instead of the layout's root; attaching is done by hand below so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_ble_wifi_diagnosis_new, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent here makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree and fails fast on the first required view it cannot find, so
   * a returned binding never holds a null field.
   */
  @NonNull
  public static ActivityBleWifiDiagnosisNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Lookups run in field order, which decides which id gets reported: if bluetooth_name and
      // cl_diagnosis_all_layout are present but iv_cloud is absent, the third check breaks with id
      // equal to R.id.iv_cloud, and no later view is looked up.
      id = R.id.bluetooth_name;
      LinearLayout bluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothName == null) {
        break missingId;
      }

      id = R.id.cl_diagnosis_all_layout;
      ConstraintLayout clDiagnosisAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDiagnosisAllLayout == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_collector;
      ImageView ivCollector = ViewBindings.findChildViewById(rootView, id);
      if (ivCollector == null) {
        break missingId;
      }

      id = R.id.iv_collector_bt_router;
      ImageView ivCollectorBtRouter = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectorBtRouter == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_bt_collector;
      ImageView ivDeviceBtCollector = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceBtCollector == null) {
        break missingId;
      }

      id = R.id.iv_router;
      ImageView ivRouter = ViewBindings.findChildViewById(rootView, id);
      if (ivRouter == null) {
        break missingId;
      }

      id = R.id.iv_router_bt_cloud;
      ImageView ivRouterBtCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterBtCloud == null) {
        break missingId;
      }

      id = R.id.iv_solar;
      ImageView ivSolar = ViewBindings.findChildViewById(rootView, id);
      if (ivSolar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The include is found as a plain View first, so a missing include is reported under
      // title_bar itself before its contents are bound.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included root is handed to the nested binding's bind, and that result, not the View,
      // is what the titleBar field stores.
      WiftTitleLayout2Binding binding_titleBar = WiftTitleLayout2Binding.bind(titleBar);

      id = R.id.tv_current_wifi;
      TextView tvCurrentWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWifi == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_advice;
      TextView tvDiagnosisAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisAdvice == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_result;
      TextView tvDiagnosisResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisResult == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_title;
      TextView tvDiagnosisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisTitle == null) {
        break missingId;
      }

      id = R.id.tv_re_diagnosis;
      TextView tvReDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvReDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_re_link;
      TextView tvReLink = ViewBindings.findChildViewById(rootView, id);
      if (tvReLink == null) {
        break missingId;
      }

      id = R.id.tv_success_tip;
      TextView tvSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the supplied root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityBleWifiDiagnosisNewBinding((ConstraintLayout) rootView, bluetoothName,
          clDiagnosisAllLayout, ivCloud, ivCollector, ivCollectorBtRouter, ivDevice,
          ivDeviceBtCollector, ivRouter, ivRouterBtCloud, ivSolar, binding_titleBar,
          tvCurrentWifi, tvDiagnosisAdvice, tvDiagnosisResult, tvDiagnosisTitle, tvReDiagnosis,
          tvReLink, tvSuccessTip, tvTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception
    // names the missing view in readable form, for example the full name of iv_cloud in the case
    // traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
