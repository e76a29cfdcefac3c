/*
 * Binds item_device_history_custom_marker_view, a LinearLayout holding a dot image plus name and
 * value text views. The inflate overloads build the tree and pass its root to bind, which resolves
 * iv_dot, tv_parameter_name and tv_parameter_value in that order. Only when all three exist does
 * bind create the binding, whose final fields give the caller direct access to fill them in.
 * Otherwise the first absent id produces a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ItemDeviceHistoryCustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvParameterName;

  @NonNull
  public final TextView tvParameterValue;

  private ItemDeviceHistoryCustomMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDot, @NonNull TextView tvParameterName,
      @NonNull TextView tvParameterValue) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.tvParameterName = tvParameterName;
    this.tvParameterValue = tvParameterValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceHistoryCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the marker root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceHistoryCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so when attachToParent is true the root is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_history_custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceHistoryCustomMarkerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_dot;
      // findChildViewById returns null when the root is not a ViewGroup, so a non-container root
      // also ends here, with iv_dot reported as missing.
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_parameter_name;
      TextView tvParameterName = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterName == null) {
        break missingId;
      }

      id = R.id.tv_parameter_value;
      TextView tvParameterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterValue == null) {
        break missingId;
      }

      // Reached only after all three checks pass, so no field of the new binding is null.
      return new ItemDeviceHistoryCustomMarkerViewBinding((LinearLayout) rootView, ivDot,
          tvParameterName, tvParameterValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
