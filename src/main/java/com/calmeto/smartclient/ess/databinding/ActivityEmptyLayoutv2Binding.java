/*
 * Binds the activity_empty_layoutv2 layout, whose root is a single TextView. inflate builds the
 * tree and attaches it on request, and bind checks for null and stores that TextView both as the
 * root and as emptyTipsTv.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmeto.smartclient.ess.R;

public final class ActivityEmptyLayoutv2Binding implements ViewBinding {
  /**
   * Typed as TextView rather than a layout class because the whole tree is one TextView.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView emptyTipsTv;

  private ActivityEmptyLayoutv2Binding(@NonNull TextView rootView,
      @NonNull TextView emptyTipsTv) {
    this.rootView = rootView;
    this.emptyTipsTv = emptyTipsTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyLayoutv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyLayoutv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_empty_layoutv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyLayoutv2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused instead of looked up, so this bind has no missing-view case. The cast
    // throws ClassCastException if the given view is not a TextView.
    TextView emptyTipsTv = (TextView) rootView;

    return new ActivityEmptyLayoutv2Binding((TextView) rootView, emptyTipsTv);
  }
}
