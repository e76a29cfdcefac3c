/*
 * Holds the key and title TextViews and the solarpowerIv ImageView of one flow_param_data_item
 * layout, rooted in a ConstraintLayout. inflate produces the tree and passes it to bind. bind
 * looks up the three ids in the order key_tv, solarpower_iv, title_tv and returns an instance only
 * if all of them exist; otherwise it throws an exception naming the first one it did not find.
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

public final class FlowParamDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final ImageView solarpowerIv;

  @NonNull
  public final TextView titleTv;

  private FlowParamDataItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView keyTv,
      @NonNull ImageView solarpowerIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.keyTv = keyTv;
    this.solarpowerIv = solarpowerIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowParamDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowParamDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added to parent only when attachToParent is
    // true, so passing a null parent with true throws on addView.
    View root = inflater.inflate(R.layout.flow_param_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowParamDataItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.key_tv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.solarpower_iv;
      ImageView solarpowerIv = ViewBindings.findChildViewById(rootView, id);
      if (solarpowerIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point, but the cast still requires the root to be
      // a ConstraintLayout.
      return new FlowParamDataItemBinding((ConstraintLayout) rootView, keyTv, solarpowerIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
