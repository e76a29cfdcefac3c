/*
 * Binds custom_more_line_marker_view, whose only bound view is its LinearLayout root. That root is
 * exposed both through getRoot and as viewLayout. The inflate overloads go through bind. bind
 * needs no child lookups and only checks and casts the root.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmeto.smartclient.ess.R;

public final class CustomMoreLineMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Both arguments are the same view; bind passes the root twice.
   */
  private CustomMoreLineMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMoreLineMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMoreLineMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.custom_more_line_marker_view, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMoreLineMarkerViewBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the failure bind checks for itself, reported
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout viewLayout = (LinearLayout) rootView;

    return new CustomMoreLineMarkerViewBinding((LinearLayout) rootView, viewLayout);
  }
}
