/*
 * Binds no_data_layout, a ConstraintLayout root containing an image view and a text view. bind
 * exposes the root twice, as rootView and clNoDataLayout, and looks up only the image and text
 * views. Only those two can trigger the missing-view exception.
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

public final class NoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the cast root rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clNoDataLayout;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView noDataTv;

  private NoDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDataLayout, @NonNull ImageView ivNoData,
      @NonNull TextView noDataTv) {
    this.rootView = rootView;
    this.clNoDataLayout = clNoDataLayout;
    this.ivNoData = ivNoData;
    this.noDataTv = noDataTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment, if requested, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException at once, before any child lookup, if the root is not a
      // ConstraintLayout.
      ConstraintLayout clNoDataLayout = (ConstraintLayout) rootView;

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      return new NoDataLayoutBinding((ConstraintLayout) rootView, clNoDataLayout, ivNoData,
          noDataTv);
    }
    // If iv_no_data is absent, id is R.id.iv_no_data and no_data_tv is never checked; if only
    // no_data_tv is absent, its id is reported instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
