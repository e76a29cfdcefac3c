/*
 * Binds the activity_empty_layout tree, whose single bound view is its ConstraintLayout root. The
 * inflate overloads create and optionally attach the tree, then call bind, which checks for null
 * and reuses the root for both fields.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calmeto.smartclient.ess.R;

public final class ActivityEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, so clNoDataLayout and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clNoDataLayout;

  private ActivityEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDataLayout) {
    this.rootView = rootView;
    this.clNoDataLayout = clNoDataLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message "rootView" at runtime, since the @NonNull annotation
    // does not enforce this.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, but the cast throws ClassCastException if the root is not a
    // ConstraintLayout.
    ConstraintLayout clNoDataLayout = (ConstraintLayout) rootView;

    return new ActivityEmptyLayoutBinding((ConstraintLayout) rootView, clNoDataLayout);
  }
}
