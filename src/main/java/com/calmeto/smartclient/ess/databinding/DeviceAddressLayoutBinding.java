/*
 * Gives typed access to the six child views of the device_address_layout layout: a CheckBox, an
 * EditText, two ImageViews and two TextViews under a ConstraintLayout root. inflate builds the
 * view tree and hands it to bind. bind confirms each required child in turn and constructs the
 * object only when every lookup succeeds. The fields are final and set once, so the binding always
 * reflects the tree it was built from.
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

public final class DeviceAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox addressCheckBox;

  /**
   * Found by id and assigned as EditText. A child with this id that is not an EditText throws
   * ClassCastException in bind rather than the missing-view error.
   */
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

  private DeviceAddressLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static DeviceAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always this layout's ConstraintLayout and not the
    // parent. The manual addView runs only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.device_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAddressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run from the check box to the confirm text. The first absent one exits the block
    // with id set to its resource id. For example, missing only tv_address_cancel skips the
    // constructor and reports that id.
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

      // The root is cast to ConstraintLayout only here, after all six children are found. A root
      // of another class throws ClassCastException at this point.
      return new DeviceAddressLayoutBinding((ConstraintLayout) rootView, addressCheckBox,
          etInputAddress, ivAddressDecreaseOne, ivAddressIncreaseOne, tvAddressCancel,
          tvAddressConfirm);
    }
    // Converts the remembered id into a package:id/name string for the exception, such as a name
    // ending in id/tv_address_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
