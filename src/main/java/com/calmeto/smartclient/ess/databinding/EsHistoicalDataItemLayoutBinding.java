/*
 * Binds the views of the es_histoical_data_item_layout layout, whose root is a RelativeLayout,
 * into one object. That object holds a ShimmerFrameLayout, two TextViews and two plain Views named
 * view and view1. inflate creates the tree and passes its root to bind, which resolves the five
 * children in a fixed order, so when several are missing only the first is reported. The ids
 * looked up here must match the ids in the layout, or bind throws.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class EsHistoicalDataItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private EsHistoicalDataItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvValue, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsHistoicalDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsHistoicalDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps one path for both cases, while a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.es_histoical_data_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsHistoicalDataItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // For example, if tv_title is absent, id still holds R.id.tv_title when the block is left.
      // The message then names it in the form package:id/tv_title, and view and view1 are never
      // looked up.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout.
      return new EsHistoicalDataItemLayoutBinding((RelativeLayout) rootView, shimmerLayout, tvTitle,
          tvValue, view, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
