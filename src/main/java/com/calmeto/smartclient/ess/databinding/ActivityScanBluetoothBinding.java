/*
 * Binds the activity_scan_bluetooth layout and holds direct references to its seven required child
 * views, one of which is kept as the binding of an included title layout. inflate builds the view
 * tree from the layout resource and hands its root to bind. Callers that already have an inflated
 * root can call bind directly. bind looks up each child once, in a fixed order. It either returns
 * a fully populated binding or throws, naming the first id it could not find, so no field of a
 * returned instance is null.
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

public final class ActivityScanBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomTip;

  @NonNull
  public final ImageView bottomTipBtn;

  @NonNull
  public final TextView scanBluetoothDevice;

  @NonNull
  public final TextView scanBluetoothDevice1;

  @NonNull
  public final LinearLayout scanTextBox;

  @NonNull
  public final ImageView scanningAnimation;

  /**
   * Stored as the included layout's binding rather than as a raw View, so that layout's own
   * children are reached through this field.
   */
  @NonNull
  public final ScanTitleLayoutBinding titleBar;

  private ActivityScanBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomTip, @NonNull ImageView bottomTipBtn,
      @NonNull TextView scanBluetoothDevice, @NonNull TextView scanBluetoothDevice1,
      @NonNull LinearLayout scanTextBox, @NonNull ImageView scanningAnimation,
      @NonNull ScanTitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.bottomTip = bottomTip;
    this.bottomTipBtn = bottomTipBtn;
    this.scanBluetoothDevice = scanBluetoothDevice;
    this.scanBluetoothDevice1 = scanBluetoothDevice1;
    this.scanTextBox = scanTextBox;
    this.scanningAnimation = scanningAnimation;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because attaching would make LayoutInflater return the
    // parent instead of this layout's root, and bind needs the root; the root is added by hand
    // below. Passing parent still lets the parent supply the root's layout params. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBluetoothBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed.
    // Reaching the return inside the block means every view was found.
    missingId: {
      id = R.id.bottom_tip;
      LinearLayout bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.bottom_tip_btn;
      ImageView bottomTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipBtn == null) {
        break missingId;
      }

      id = R.id.scan_bluetooth_device;
      TextView scanBluetoothDevice = ViewBindings.findChildViewById(rootView, id);
      if (scanBluetoothDevice == null) {
        break missingId;
      }

      id = R.id.scan_bluetooth_device1;
      TextView scanBluetoothDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (scanBluetoothDevice1 == null) {
        break missingId;
      }

      id = R.id.scan_text_box;
      LinearLayout scanTextBox = ViewBindings.findChildViewById(rootView, id);
      if (scanTextBox == null) {
        break missingId;
      }

      id = R.id.scanning_animation;
      ImageView scanningAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scanningAnimation == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ScanTitleLayoutBinding binding_titleBar = ScanTitleLayoutBinding.bind(titleBar);

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ActivityScanBluetoothBinding((ConstraintLayout) rootView, bottomTip, bottomTipBtn,
          scanBluetoothDevice, scanBluetoothDevice1, scanTextBox, scanningAnimation,
          binding_titleBar);
    }
    // Only the first missing view is reported. If bottom_tip_btn is absent, id holds
    // R.id.bottom_tip_btn, the five later lookups never run, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
