/*
 * Holds typed, final references to the views of the activity_multi_protocol layout, so callers
 * avoid repeated findViewById lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child by ID, wraps the included title bar in its own
 * binding and returns one instance. If any required child is missing, the whole bind fails with a
 * NullPointerException that names the ID.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityMultiProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMulti;

  @NonNull
  public final BleTitleLayoutBinding titleBar;

  private ActivityMultiProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMulti, @NonNull BleTitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.rvMulti = rvMulti;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout parameters, but it returns
    // the inflated root itself instead of the parent; attaching is then done by hand. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_multi_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out of this labeled block leaves id on
    // the first missing view; rv_multi is checked before title_bar.
    missingId: {
      id = R.id.rv_multi;
      RecyclerView rvMulti = ViewBindings.findChildViewById(rootView, id);
      if (rvMulti == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      BleTitleLayoutBinding binding_titleBar = BleTitleLayoutBinding.bind(titleBar);

      return new ActivityMultiProtocolBinding((ConstraintLayout) rootView, rvMulti,
          binding_titleBar);
    }
    // A missing rv_multi, for example, gives the message "Missing required view with ID:
    // com.calmeto.smartclient.ess:id/rv_multi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
