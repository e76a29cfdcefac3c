/*
 * Binds item_device_param_setting_layout, a ConstraintLayout row with a checkbox and a title text.
 * bind exposes the root twice, as the private rootView and as the public checkLayout, then looks
 * up item_checkbox and item_title among its descendants. When both exist it builds the binding;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ItemDeviceParamSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView itemTitle;

  private ItemDeviceParamSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkLayout, @NonNull CheckBox itemCheckbox,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.itemCheckbox = itemCheckbox;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceParamSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceParamSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the root is attached below just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_param_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceParamSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // checkLayout is the root view itself rather than a child lookup, because findChildViewById
      // searches only descendants. It needs no null check, and checkLayout and getRoot() return
      // the same object.
      ConstraintLayout checkLayout = (ConstraintLayout) rootView;

      // The checkbox is checked before the title, so if both are absent the error names
      // item_checkbox.
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once cast here as rootView and once as
      // checkLayout; both casts need a ConstraintLayout root.
      return new ItemDeviceParamSettingLayoutBinding((ConstraintLayout) rootView, checkLayout,
          itemCheckbox, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
