/*
 * Gives typed access to the views of the layout_permission_night layout. It reaches them through
 * the same ids and field names as LayoutPermissionBinding but is a distinct class. Both inflate
 * methods lead into bind, which looks up each of the nineteen required children in a fixed order.
 * It builds the object only when all are present and otherwise throws, naming the first absent id.
 * Apart from the ViewBinding interface it shares no type with the other binding, so code written
 * against one cannot take the other without handling each separately.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class LayoutPermissionNightBinding implements ViewBinding {
  /**
   * Top-level view, private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child fields are final, so each binding stays tied to the single view tree that bind was
   * given.
   */
  @NonNull
  public final TextView blePermissionTip;

  @NonNull
  public final ImageView imgBle;

  @NonNull
  public final ImageView imgBleLocationPermission;

  @NonNull
  public final ImageView imgBleOpen;

  @NonNull
  public final ImageView imgBlePermission;

  /**
   * Declared as ConstraintLayout, so bind fails with ClassCastException when the view carrying
   * this id has a different type.
   */
  @NonNull
  public final ConstraintLayout layoutBleLocationPermission;

  @NonNull
  public final ConstraintLayout layoutBleOpen;

  @NonNull
  public final ConstraintLayout layoutBlePermission;

  /**
   * Plain View type, so a view of any type with these ids satisfies the lookup.
   */
  @NonNull
  public final View lineBlePermission;

  @NonNull
  public final View lineLocationPermission;

  @NonNull
  public final View lineSetting;

  @NonNull
  public final TextView tvBleLocationPermissionSetting;

  @NonNull
  public final TextView tvBlePermission;

  @NonNull
  public final TextView tvLocationPermission;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPermissionBleOpen;

  @NonNull
  public final TextView tvPermissionLocation;

  @NonNull
  public final TextView tvPermissionSetting;

  @NonNull
  public final TextView tvPermissionSettingBle;

  /**
   * Private constructor that bind calls only after confirming every view exists, so all public
   * fields are non-null.
   */
  private LayoutPermissionNightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blePermissionTip, @NonNull ImageView imgBle,
      @NonNull ImageView imgBleLocationPermission, @NonNull ImageView imgBleOpen,
      @NonNull ImageView imgBlePermission, @NonNull ConstraintLayout layoutBleLocationPermission,
      @NonNull ConstraintLayout layoutBleOpen, @NonNull ConstraintLayout layoutBlePermission,
      @NonNull View lineBlePermission, @NonNull View lineLocationPermission,
      @NonNull View lineSetting, @NonNull TextView tvBleLocationPermissionSetting,
      @NonNull TextView tvBlePermission, @NonNull TextView tvLocationPermission,
      @NonNull TextView tvPermission, @NonNull TextView tvPermissionBleOpen,
      @NonNull TextView tvPermissionLocation, @NonNull TextView tvPermissionSetting,
      @NonNull TextView tvPermissionSettingBle) {
    this.rootView = rootView;
    this.blePermissionTip = blePermissionTip;
    this.imgBle = imgBle;
    this.imgBleLocationPermission = imgBleLocationPermission;
    this.imgBleOpen = imgBleOpen;
    this.imgBlePermission = imgBlePermission;
    this.layoutBleLocationPermission = layoutBleLocationPermission;
    this.layoutBleOpen = layoutBleOpen;
    this.layoutBlePermission = layoutBlePermission;
    this.lineBlePermission = lineBlePermission;
    this.lineLocationPermission = lineLocationPermission;
    this.lineSetting = lineSetting;
    this.tvBleLocationPermissionSetting = tvBleLocationPermissionSetting;
    this.tvBlePermission = tvBlePermission;
    this.tvLocationPermission = tvLocationPermission;
    this.tvPermission = tvPermission;
    this.tvPermissionBleOpen = tvPermissionBleOpen;
    this.tvPermissionLocation = tvPermissionLocation;
    this.tvPermissionSetting = tvPermissionSetting;
    this.tvPermissionSettingBle = tvPermissionSettingBle;
  }

  /**
   * Returns the root view originally passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root receives no layout params from a container.
   */
  @NonNull
  public static LayoutPermissionNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while the false flag keeps attachment
    // under the control of the branch below.
    View root = inflater.inflate(R.layout.layout_permission_night, parent, false);
    // A null parent with attachToParent true fails on this addView call, so callers must pass a
    // real parent when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search beneath root, so attaching it first does not change what bind finds.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, if its root is a ConstraintLayout holding every id
   * below.
   */
  @NonNull
  public static LayoutPermissionNightBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it still holds the id that was not found.
    int id;
    // A break from this labeled block skips straight to the exception below. Finishing the block
    // without a break reaches the return.
    missingId: {
      // The order matters only for the error message. With several ids absent, the message names
      // the earliest one in this sequence.
      id = R.id.ble_permission_tip;
      TextView blePermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (blePermissionTip == null) {
        break missingId;
      }

      id = R.id.img_ble;
      ImageView imgBle = ViewBindings.findChildViewById(rootView, id);
      if (imgBle == null) {
        break missingId;
      }

      id = R.id.img_ble_location_permission;
      ImageView imgBleLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgBleLocationPermission == null) {
        break missingId;
      }

      id = R.id.img_ble_open;
      ImageView imgBleOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgBleOpen == null) {
        break missingId;
      }

      id = R.id.img_ble_permission;
      ImageView imgBlePermission = ViewBindings.findChildViewById(rootView, id);
      if (imgBlePermission == null) {
        break missingId;
      }

      id = R.id.layout_ble_location_permission;
      ConstraintLayout layoutBleLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutBleLocationPermission == null) {
        break missingId;
      }

      id = R.id.layout_ble_open;
      ConstraintLayout layoutBleOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutBleOpen == null) {
        break missingId;
      }

      id = R.id.layout_ble_permission;
      ConstraintLayout layoutBlePermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlePermission == null) {
        break missingId;
      }

      id = R.id.line_ble_permission;
      View lineBlePermission = ViewBindings.findChildViewById(rootView, id);
      if (lineBlePermission == null) {
        break missingId;
      }

      id = R.id.line_location_permission;
      View lineLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (lineLocationPermission == null) {
        break missingId;
      }

      id = R.id.line_setting;
      View lineSetting = ViewBindings.findChildViewById(rootView, id);
      if (lineSetting == null) {
        break missingId;
      }

      id = R.id.tv_ble_location_permission_setting;
      TextView tvBleLocationPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBleLocationPermissionSetting == null) {
        break missingId;
      }

      id = R.id.tv_ble_permission;
      TextView tvBlePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvBlePermission == null) {
        break missingId;
      }

      id = R.id.tv_location_permission;
      TextView tvLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_ble_open;
      TextView tvPermissionBleOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionBleOpen == null) {
        break missingId;
      }

      id = R.id.tv_permission_location;
      TextView tvPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLocation == null) {
        break missingId;
      }

      id = R.id.tv_permission_setting;
      TextView tvPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionSetting == null) {
        break missingId;
      }

      id = R.id.tv_permission_setting_ble;
      TextView tvPermissionSettingBle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionSettingBle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws even though every child
      // was found.
      return new LayoutPermissionNightBinding((ConstraintLayout) rootView, blePermissionTip, imgBle,
          imgBleLocationPermission, imgBleOpen, imgBlePermission, layoutBleLocationPermission,
          layoutBleOpen, layoutBlePermission, lineBlePermission, lineLocationPermission, lineSetting,
          tvBleLocationPermissionSetting, tvBlePermission, tvLocationPermission, tvPermission,
          tvPermissionBleOpen, tvPermissionLocation, tvPermissionSetting, tvPermissionSettingBle);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at once rather than returning a binding with null fields, so callers never see a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
