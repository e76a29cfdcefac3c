/*
 * Wraps the param_value_list_item_local layout, whose root is itself the only view bound: a
 * TextView. Because nothing is looked up by id, bind just checks the root for null and casts it.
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

public final class ParamValueListItemLocalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView paramValueListItemTextview;

  private ParamValueListItemLocalBinding(@NonNull TextView rootView,
      @NonNull TextView paramValueListItemTextview) {
    this.rootView = rootView;
    this.paramValueListItemTextview = paramValueListItemTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParamValueListItemLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching goes through addView rather than the inflater, and it throws if attachToParent is
   * true but parent is null.
   */
  @NonNull
  public static ParamValueListItemLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.param_value_list_item_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParamValueListItemLocalBinding bind(@NonNull View rootView) {
    // A null root is rejected here; casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so paramValueListItemTextview and getRoot() refer to
    // one view. Any root that is not a TextView throws ClassCastException here.
    TextView paramValueListItemTextview = (TextView) rootView;

    return new ParamValueListItemLocalBinding((TextView) rootView, paramValueListItemTextview);
  }
}
