/*
 * Binds the address editor views of daytime_device_address_layout to final fields: a CheckBox, an
 * EditText, decrease and increase icons, and cancel and confirm labels. inflate produces the view
 * tree and passes its root to bind. bind resolves all six children by id before constructing the
 * binding, and otherwise throws with the first missing id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class DaytimeDeviceAddressLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox addressCheckBox;

  @NonNull
  public final EditText etInputAddress;

  @NonNull
  public final ImageView ivAddressDecreaseOne;

  @NonNull
  public final ImageView ivAddressIncreaseOne;

  @NonNull
  public final TextView tvAddressCancel;

  @NonNull
  public final TextView tvAddressConfirm;

  /**
   * Private so bind is the only source of instances; bind has checked all six views first.
   */
  private DaytimeDeviceAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox addressCheckBox, @NonNull EditText etInputAddress,
      @NonNull ImageView ivAddressDecreaseOne, @NonNull ImageView ivAddressIncreaseOne,
      @NonNull TextView tvAddressCancel, @NonNull TextView tvAddressConfirm) {
    this.rootView = rootView;
    this.addressCheckBox = addressCheckBox;
    this.etInputAddress = etInputAddress;
    this.ivAddressDecreaseOne = ivAddressDecreaseOne;
    this.ivAddressIncreaseOne = ivAddressIncreaseOne;
    this.tvAddressCancel = tvAddressCancel;
    this.tvAddressConfirm = tvAddressConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaytimeDeviceAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaytimeDeviceAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root rather than parent, so bind gets the
    // right view. Attaching happens by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.daytime_device_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaytimeDeviceAddressLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Example: if et_input_address is missing, address_checkBox passes, id becomes
    // R.id.et_input_address, and the break skips the four remaining lookups, so that id is
    // reported.
    missingId: {
      id = R.id.address_checkBox;
      CheckBox addressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckBox == null) {
        break missingId;
      }

      id = R.id.et_input_address;
      EditText etInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (etInputAddress == null) {
        break missingId;
      }

      id = R.id.iv_address_decrease_one;
      ImageView ivAddressDecreaseOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressDecreaseOne == null) {
        break missingId;
      }

      id = R.id.iv_address_increase_one;
      ImageView ivAddressIncreaseOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressIncreaseOne == null) {
        break missingId;
      }

      id = R.id.tv_address_cancel;
      TextView tvAddressCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCancel == null) {
        break missingId;
      }

      id = R.id.tv_address_confirm;
      TextView tvAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressConfirm == null) {
        break missingId;
      }

      // Needs the inflated root to be a ConstraintLayout; a LinearLayout or other root raises
      // ClassCastException here.
      return new DaytimeDeviceAddressLayoutBinding((ConstraintLayout) rootView, addressCheckBox,
          etInputAddress, ivAddressDecreaseOne, ivAddressIncreaseOne, tvAddressCancel,
          tvAddressConfirm);
    }
    // The numeric id from the failed step becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
