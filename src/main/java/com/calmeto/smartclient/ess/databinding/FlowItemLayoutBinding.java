/*
 * Binds the flow_item_layout layout, whose whole tree is a single TextView, so the binding holds
 * only that root and does no child lookups. inflate works as in the other bindings, but bind only
 * checks for null and casts.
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

public final class FlowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlowItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flow_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowItemLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups, since there are no children to
    // search, and it throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FlowItemLayoutBinding((TextView) rootView);
  }
}
