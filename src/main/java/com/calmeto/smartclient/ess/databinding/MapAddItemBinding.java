/*
 * Gives typed access to the five TextViews of the map_add_item layout. Both inflate methods pass
 * the inflated view to bind, which finds each text view by id in order and throws at the first one
 * absent. A finished binding keeps only final references and exposes the root ConstraintLayout
 * through getRoot.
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

public final class MapAddItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. The five text fields below are public and final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapAddressTv;

  @NonNull
  public final TextView mapCancelTv;

  @NonNull
  public final TextView mapCollectorTitleTv;

  @NonNull
  public final TextView mapLocationTipsTv;

  @NonNull
  public final TextView mapSureTv;

  private MapAddItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mapAddressTv,
      @NonNull TextView mapCancelTv, @NonNull TextView mapCollectorTitleTv,
      @NonNull TextView mapLocationTipsTv, @NonNull TextView mapSureTv) {
    this.rootView = rootView;
    this.mapAddressTv = mapAddressTv;
    this.mapCancelTv = mapCancelTv;
    this.mapCollectorTitleTv = mapCollectorTitleTv;
    this.mapLocationTipsTv = mapLocationTipsTv;
    this.mapSureTv = mapSureTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the branch below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.map_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAddItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path with id still holding the failed id. Reaching the
    // return means all five views exist.
    missingId: {
      id = R.id.map_address_tv;
      TextView mapAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressTv == null) {
        break missingId;
      }

      id = R.id.map_cancel_tv;
      TextView mapCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (mapCancelTv == null) {
        break missingId;
      }

      id = R.id.map_collector_title_tv;
      TextView mapCollectorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mapCollectorTitleTv == null) {
        break missingId;
      }

      id = R.id.map_location_tips_tv;
      TextView mapLocationTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationTipsTv == null) {
        break missingId;
      }

      id = R.id.map_sure_tv;
      TextView mapSureTv = ViewBindings.findChildViewById(rootView, id);
      if (mapSureTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new MapAddItemBinding((ConstraintLayout) rootView, mapAddressTv, mapCancelTv,
          mapCollectorTitleTv, mapLocationTipsTv, mapSureTv);
    }
    // Produces a name of the form package:id/entry, so the message names the absent view, for
    // example the first of map_address_tv through map_sure_tv that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
