/*
 * Binds the activity_able layout, a ConstraintLayout root whose required children include a
 * RecyclerView, three LinearLayout containers, three text views and a nested title bar binding.
 * inflate loads the layout without attaching it, optionally adds it to the parent, then calls
 * bind. bind checks eight IDs in a fixed order and throws on the first one that is absent. The
 * title bar container is wrapped in BleTitleLayoutBinding as soon as it is found, so the outer
 * binding keeps that binding rather than the raw view.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityAbleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bluetoothTitle;

  @NonNull
  public final LinearLayout connectDeviceLeft;

  @NonNull
  public final TextView connectDeviceMac;

  @NonNull
  public final TextView connectDeviceName;

  @NonNull
  public final TextView reScanBtn;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager, so callers must
   * set them before items can show.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding, so the title bar's own widgets are reached through this field.
   */
  @NonNull
  public final BleTitleLayoutBinding titleBar;

  @NonNull
  public final LinearLayout zhouBian;

  /**
   * Private; bind is the only caller, and it calls it only once every lookup has succeeded.
   */
  private ActivityAbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bluetoothTitle, @NonNull LinearLayout connectDeviceLeft,
      @NonNull TextView connectDeviceMac, @NonNull TextView connectDeviceName,
      @NonNull TextView reScanBtn, @NonNull RecyclerView recycler,
      @NonNull BleTitleLayoutBinding titleBar, @NonNull LinearLayout zhouBian) {
    this.rootView = rootView;
    this.bluetoothTitle = bluetoothTitle;
    this.connectDeviceLeft = connectDeviceLeft;
    this.connectDeviceMac = connectDeviceMac;
    this.connectDeviceName = connectDeviceName;
    this.reScanBtn = reScanBtn;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.zhouBian = zhouBian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; parent supplies only layout params, and addView below
    // does the attaching. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_able, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bluetooth_title;
      LinearLayout bluetoothTitle = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothTitle == null) {
        break missingId;
      }

      id = R.id.connect_device_left;
      LinearLayout connectDeviceLeft = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceLeft == null) {
        break missingId;
      }

      id = R.id.connect_device_mac;
      TextView connectDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceMac == null) {
        break missingId;
      }

      id = R.id.connect_device_name;
      TextView connectDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceName == null) {
        break missingId;
      }

      id = R.id.re_scan_btn;
      TextView reScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (reScanBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built right after its container is found, so the title bar binding exists before zhou_bian
      // is checked.
      BleTitleLayoutBinding binding_titleBar = BleTitleLayoutBinding.bind(titleBar);

      id = R.id.zhou_bian;
      LinearLayout zhouBian = ViewBindings.findChildViewById(rootView, id);
      if (zhouBian == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAbleBinding((ConstraintLayout) rootView, bluetoothTitle,
          connectDeviceLeft, connectDeviceMac, connectDeviceName, reScanBtn, recycler,
          binding_titleBar, zhouBian);
    }
    // id holds the failed lookup. For example, if recycler is absent, the five earlier lookups
    // succeed and the message ends in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
