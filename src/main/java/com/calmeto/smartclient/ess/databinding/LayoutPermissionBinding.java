/*
 * Gives typed access to the views of the layout_permission layout, so callers avoid their own id
 * lookups. A caller either inflates the layout through one of the inflate methods or passes an
 * already inflated view to bind. Both paths end in bind, which looks up each of the nineteen
 * required children by id and builds the instance only when every one is found. The object holds
 * only final view references set at construction, and getRoot returns the top-level
 * ConstraintLayout that contains them all.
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

public final class LayoutPermissionBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is private and reached only through getRoot, while the child
   * references below are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every child field is final and set once by the constructor. The references therefore stay tied
   * to the view tree given to bind for the life of this object, and inflating again needs a new
   * binding.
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
   * Typed as ConstraintLayout, so the implicit cast after the generic lookup in bind throws
   * ClassCastException if the view with this id is of another type.
   */
  @NonNull
  public final ConstraintLayout layoutBleLocationPermission;

  @NonNull
  public final ConstraintLayout layoutBleOpen;

  @NonNull
  public final ConstraintLayout layoutBlePermission;

  /**
   * Held as plain View, so a view of any type with these ids passes the lookup in bind without a
   * cast failure.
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
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every argument has been found non-null.
   */
  private LayoutPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView blePermissionTip,
      @NonNull ImageView imgBle, @NonNull ImageView imgBleLocationPermission,
      @NonNull ImageView imgBleOpen, @NonNull ImageView imgBlePermission,
      @NonNull ConstraintLayout layoutBleLocationPermission,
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
   * Returns the same object bind received as rootView, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument form when the view will go into a known parent.
   */
  @NonNull
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the step below, so the inflater itself never adds the view.
    View root = inflater.inflate(R.layout.layout_permission, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result is the same whether or not the view was attached, because the lookups search
    // under root, not under parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, provided it is a ConstraintLayout and contains every id
   * looked up below.
   */
  @NonNull
  public static LayoutPermissionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after the block and skips the
    // constructor, so reaching the return means every view was found.
    missingId: {
      // Lookups run in field order and stop at the first miss. If both img_ble and tv_permission
      // are absent, the error names img_ble only.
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

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all children exist.
      return new LayoutPermissionBinding((ConstraintLayout) rootView, blePermissionTip, imgBle,
          imgBleLocationPermission, imgBleOpen, imgBlePermission, layoutBleLocationPermission,
          layoutBleOpen, layoutBlePermission, lineBlePermission, lineLocationPermission, lineSetting,
          tvBleLocationPermissionSetting, tvBlePermission, tvLocationPermission, tvPermission,
          tvPermissionBleOpen, tvPermissionLocation, tvPermissionSetting, tvPermissionSettingBle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null. A layout that lacks a required view
    // therefore fails when bind runs, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
