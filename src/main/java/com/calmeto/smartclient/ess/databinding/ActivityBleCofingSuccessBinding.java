/*
 * Binds the fourteen views of the activity_ble_cofing_success layout to public final fields, with
 * one field holding a nested binding instead of a view. Either inflate overload inflates the
 * layout and passes the root to bind, or a caller calls bind on an existing root. bind finds each
 * id in turn and exits to a single throw at the first missing one, naming it. For title_bar, bind
 * first checks that the view exists and then builds a BleTitleLayoutBinding from it. Only after
 * all lookups succeed does it cast the root to ConstraintLayout and build the holder.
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

public final class ActivityBleCofingSuccessBinding implements ViewBinding {
  /**
   * Backing value for getRoot, kept private so the root is read through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bluetoothName;

  @NonNull
  public final LinearLayout bluetoothState;

  @NonNull
  public final ImageView configProcess;

  @NonNull
  public final LinearLayout connectDevice;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivCollector;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivRouter;

  @NonNull
  public final TextView succTip;

  /**
   * Holds the binding built from the title_bar view, not the view itself. Its children are reached
   * through this object's own fields.
   */
  @NonNull
  public final BleTitleLayoutBinding titleBar;

  @NonNull
  public final TextView tvBackToFront;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final LinearLayout wifiTipBox;

  @NonNull
  public final TextView wifiTipTitle;

  /**
   * Private, so every instance comes from bind with all fourteen references already checked,
   * including the nested title binding.
   */
  private ActivityBleCofingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bluetoothName, @NonNull LinearLayout bluetoothState,
      @NonNull ImageView configProcess, @NonNull LinearLayout connectDevice,
      @NonNull ImageView ivCloud, @NonNull ImageView ivCollector, @NonNull ImageView ivDevice,
      @NonNull ImageView ivRouter, @NonNull TextView succTip, @NonNull BleTitleLayoutBinding titleBar,
      @NonNull TextView tvBackToFront, @NonNull TextView tvDiagnose,
      @NonNull LinearLayout wifiTipBox, @NonNull TextView wifiTipTitle) {
    this.rootView = rootView;
    this.bluetoothName = bluetoothName;
    this.bluetoothState = bluetoothState;
    this.configProcess = configProcess;
    this.connectDevice = connectDevice;
    this.ivCloud = ivCloud;
    this.ivCollector = ivCollector;
    this.ivDevice = ivDevice;
    this.ivRouter = ivRouter;
    this.succTip = succTip;
    this.titleBar = titleBar;
    this.tvBackToFront = tvBackToFront;
    this.tvDiagnose = tvDiagnose;
    this.wifiTipBox = wifiTipBox;
    this.wifiTipTitle = wifiTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleCofingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleCofingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate never attaches by itself. The attachToParent
    // check below decides that, and bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.activity_ble_cofing_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleCofingSuccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Breaking out of this label jumps straight to the lookup of the resource name. id keeps
    // whatever value the last assignment gave it, which is the view that came back null.
    missingId: {
      id = R.id.bluetooth_name;
      TextView bluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothName == null) {
        break missingId;
      }

      id = R.id.bluetooth_state;
      LinearLayout bluetoothState = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothState == null) {
        break missingId;
      }

      id = R.id.config_process;
      ImageView configProcess = ViewBindings.findChildViewById(rootView, id);
      if (configProcess == null) {
        break missingId;
      }

      id = R.id.connect_device;
      LinearLayout connectDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectDevice == null) {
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

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_router;
      ImageView ivRouter = ViewBindings.findChildViewById(rootView, id);
      if (ivRouter == null) {
        break missingId;
      }

      id = R.id.succ_tip;
      TextView succTip = ViewBindings.findChildViewById(rootView, id);
      if (succTip == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only its presence is checked here. Its typed children
      // are handled by the nested binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so BleTitleLayoutBinding.bind is never handed a null
      // view. Anything it throws propagates out of this method as is, not as the missing-view
      // message below.
      BleTitleLayoutBinding binding_titleBar = BleTitleLayoutBinding.bind(titleBar);

      id = R.id.tv_back_to_front;
      TextView tvBackToFront = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToFront == null) {
        break missingId;
      }

      id = R.id.tv_diagnose;
      TextView tvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.wifi_tip_box;
      LinearLayout wifiTipBox = ViewBindings.findChildViewById(rootView, id);
      if (wifiTipBox == null) {
        break missingId;
      }

      id = R.id.wifi_tip_title;
      TextView wifiTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiTipTitle == null) {
        break missingId;
      }

      // Every value passed here has passed its null check. The cast requires the layout's root to
      // be a ConstraintLayout.
      return new ActivityBleCofingSuccessBinding((ConstraintLayout) rootView, bluetoothName,
          bluetoothState, configProcess, connectDevice, ivCloud, ivCollector, ivDevice, ivRouter,
          succTip, binding_titleBar, tvBackToFront, tvDiagnose, wifiTipBox, wifiTipTitle);
    }
    // Converts the id of the first absent view into its resource name. For example, a root without
    // wifi_tip_box but with every earlier view reports the wifi_tip_box name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
