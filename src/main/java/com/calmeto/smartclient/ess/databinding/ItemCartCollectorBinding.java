/*
 * Binds one row laid out in item_cart_collector and exposes two images and a text view as final
 * fields. The inflate overloads create the row and pass its root to bind. bind resolves the child
 * ids in the order iv_collector, iv_delete, tv_pn and builds the binding only when all three are
 * present; otherwise it throws with the first absent id.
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

public final class ItemCartCollectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollector;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvPn;

  private ItemCartCollectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollector,
      @NonNull ImageView ivDelete, @NonNull TextView tvPn) {
    this.rootView = rootView;
    this.ivCollector = ivCollector;
    this.ivDelete = ivDelete;
    this.tvPn = tvPn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_collector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartCollectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_collector;
      // If this lookup fails, iv_delete and tv_pn are never searched, so the error names
      // iv_collector alone even when several views are missing.
      ImageView ivCollector = ViewBindings.findChildViewById(rootView, id);
      if (ivCollector == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_pn;
      TextView tvPn = ViewBindings.findChildViewById(rootView, id);
      if (tvPn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the type getRoot returns; any other root type
      // throws ClassCastException here.
      return new ItemCartCollectorBinding((LinearLayout) rootView, ivCollector, ivDelete, tvPn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
