/*
 * Holds typed references to the views of marker_item_layout: the root layout and five text views.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order and passes
 * them to the private constructor. Every reference is final, so one binding stays tied to one view
 * tree.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class MarkerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView mapAddressTv;

  @NonNull
  public final TextView mapDevNameTv;

  @NonNull
  public final TextView mapDevSnTv;

  @NonNull
  public final TextView mapLatTv;

  @NonNull
  public final TextView mapLonTv;

  private MarkerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView mapAddressTv,
      @NonNull TextView mapDevNameTv, @NonNull TextView mapDevSnTv, @NonNull TextView mapLatTv,
      @NonNull TextView mapLonTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mapAddressTv = mapAddressTv;
    this.mapDevNameTv = mapDevNameTv;
    this.mapDevSnTv = mapDevSnTv;
    this.mapLatTv = mapLatTv;
    this.mapLonTv = mapLonTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container, while
    // false keeps it detached. addView then attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.marker_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.map_address_tv;
      TextView mapAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressTv == null) {
        break missingId;
      }

      id = R.id.map_dev_name_tv;
      TextView mapDevNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mapDevNameTv == null) {
        break missingId;
      }

      id = R.id.map_dev_sn_tv;
      TextView mapDevSnTv = ViewBindings.findChildViewById(rootView, id);
      if (mapDevSnTv == null) {
        break missingId;
      }

      id = R.id.map_lat_tv;
      TextView mapLatTv = ViewBindings.findChildViewById(rootView, id);
      if (mapLatTv == null) {
        break missingId;
      }

      id = R.id.map_lon_tv;
      TextView mapLonTv = ViewBindings.findChildViewById(rootView, id);
      if (mapLonTv == null) {
        break missingId;
      }

      return new MarkerItemLayoutBinding((ConstraintLayout) rootView, contentLayout, mapAddressTv,
          mapDevNameTv, mapDevSnTv, mapLatTv, mapLonTv);
    }
    // Reached only by a break. For example, if map_dev_sn_tv is the first absent view, id is
    // R.id.map_dev_sn_tv, the message carries its full resource name, and the lat and lon lookups
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
