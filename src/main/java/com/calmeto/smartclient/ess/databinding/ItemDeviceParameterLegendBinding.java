/*
 * Binds item_device_parameter_legend, a ConstraintLayout holding a legend image and its name text.
 * inflate builds the tree and hands the root to bind. bind resolves iv_parameter_legend and then
 * tv_parameter_legend_name, and wraps both in a binding, or throws with the first missing id's
 * resource name.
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

public final class ItemDeviceParameterLegendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivParameterLegend;

  @NonNull
  public final TextView tvParameterLegendName;

  private ItemDeviceParameterLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivParameterLegend, @NonNull TextView tvParameterLegendName) {
    this.rootView = rootView;
    this.ivParameterLegend = ivParameterLegend;
    this.tvParameterLegendName = tvParameterLegendName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceParameterLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceParameterLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while not attaching keeps its layout params; attachToParent
    // true then calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_device_parameter_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceParameterLegendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_parameter_legend;
      // If this lookup fails, tv_parameter_legend_name is never searched, so only
      // iv_parameter_legend is reported.
      ImageView ivParameterLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivParameterLegend == null) {
        break missingId;
      }

      id = R.id.tv_parameter_legend_name;
      TextView tvParameterLegendName = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterLegendName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, the type getRoot returns.
      return new ItemDeviceParameterLegendBinding((ConstraintLayout) rootView, ivParameterLegend,
          tvParameterLegendName);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
