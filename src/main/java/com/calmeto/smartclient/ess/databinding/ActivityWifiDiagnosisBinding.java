/*
 * Binds the activity_wifi_diagnosis layout, keeping its ConstraintLayout root and fifteen required
 * children: image views, text views, linear layouts, an inner ConstraintLayout and a title bar.
 * The title bar is stored as a nested binding, so its own children are reached through it. Both
 * inflate overloads inflate the layout and pass its root to bind, which is also the entry point
 * for a root obtained elsewhere. bind checks the fifteen IDs in a fixed order and constructs the
 * binding only if every one resolves. The first failed lookup becomes a NullPointerException
 * carrying that ID's resource name.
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

public final class ActivityWifiDiagnosisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field's name matches its type; it holds the child found under R.id.ConstraintLayout, which
   * is a separate view from the private rootView.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final TextView bluetoothName;

  @NonNull
  public final LinearLayout connectDevice;

  @NonNull
  public final ImageView deviceFirst;

  @NonNull
  public final ImageView deviceSecond;

  @NonNull
  public final ImageView deviceThird;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivCollector;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivRouter;

  @NonNull
  public final TextView reDiagnosis;

  @NonNull
  public final LinearLayout textFirst;

  @NonNull
  public final LinearLayout textSecond;

  @NonNull
  public final LinearLayout textThird;

  /**
   * Built by passing the view found under R.id.title_bar to BleTitleLayoutBinding.bind, so it is a
   * binding object rather than a view.
   */
  @NonNull
  public final BleTitleLayoutBinding titleBar;

  private ActivityWifiDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout, @NonNull TextView bluetoothName,
      @NonNull LinearLayout connectDevice, @NonNull ImageView deviceFirst,
      @NonNull ImageView deviceSecond, @NonNull ImageView deviceThird, @NonNull ImageView ivCloud,
      @NonNull ImageView ivCollector, @NonNull ImageView ivDevice, @NonNull ImageView ivRouter,
      @NonNull TextView reDiagnosis, @NonNull LinearLayout textFirst,
      @NonNull LinearLayout textSecond, @NonNull LinearLayout textThird,
      @NonNull BleTitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.bluetoothName = bluetoothName;
    this.connectDevice = connectDevice;
    this.deviceFirst = deviceFirst;
    this.deviceSecond = deviceSecond;
    this.deviceThird = deviceThird;
    this.ivCloud = ivCloud;
    this.ivCollector = ivCollector;
    this.ivDevice = ivDevice;
    this.ivRouter = ivRouter;
    this.reDiagnosis = reDiagnosis;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself; the
    // parent, when given, only supplies layout params before the optional addView below.
    View root = inflater.inflate(R.layout.activity_wifi_diagnosis, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent ends in a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiDiagnosisBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing view reports its own ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return inside it, so
    // execution falls through to the throw. Lookups run in the order listed, so when several views
    // are absent only the earliest is reported; with both device_second and iv_router missing, the
    // message names device_second.
    missingId: {
      id = R.id.ConstraintLayout;
      // A local named ConstraintLayout is legal here, and the cast in the return still names the
      // class because a cast operand must be a type.
      ConstraintLayout ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_name;
      TextView bluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothName == null) {
        break missingId;
      }

      id = R.id.connect_device;
      LinearLayout connectDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectDevice == null) {
        break missingId;
      }

      id = R.id.device_first;
      ImageView deviceFirst = ViewBindings.findChildViewById(rootView, id);
      if (deviceFirst == null) {
        break missingId;
      }

      id = R.id.device_second;
      ImageView deviceSecond = ViewBindings.findChildViewById(rootView, id);
      if (deviceSecond == null) {
        break missingId;
      }

      id = R.id.device_third;
      ImageView deviceThird = ViewBindings.findChildViewById(rootView, id);
      if (deviceThird == null) {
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

      id = R.id.re_diagnosis;
      TextView reDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (reDiagnosis == null) {
        break missingId;
      }

      id = R.id.text_first;
      LinearLayout textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      LinearLayout textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      LinearLayout textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because it is only handed to BleTitleLayoutBinding.bind, not stored
      // directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The null check above guarantees this nested bind receives a real view; it runs last, after
      // every direct lookup has already succeeded.
      BleTitleLayoutBinding binding_titleBar = BleTitleLayoutBinding.bind(titleBar);

      // The cast of the root throws a ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new ActivityWifiDiagnosisBinding((ConstraintLayout) rootView, ConstraintLayout,
          bluetoothName, connectDevice, deviceFirst, deviceSecond, deviceThird, ivCloud,
          ivCollector, ivDevice, ivRouter, reDiagnosis, textFirst, textSecond, textThird,
          binding_titleBar);
    }
    // If the ID has no resource name, getResourceName throws Resources.NotFoundException instead
    // of producing a message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
