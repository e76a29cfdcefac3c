/*
 * Inflates layout_ble_open, or binds an instance that already exists, and exposes its two text
 * views and one image view as final fields that are resolved once. Callers either go through
 * inflate, which ends in bind, or call bind directly on a view they already hold. Either way, bind
 * throws at once when the layout lacks any of the three IDs. getRoot returns the ConstraintLayout
 * root so the caller can add it to a hierarchy.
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

public final class LayoutBleOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPermissionOpen;

  @NonNull
  public final ImageView imgBleTurnOpen;

  @NonNull
  public final TextView tvBleOpen;

  private LayoutBleOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPermissionOpen, @NonNull ImageView imgBleTurnOpen,
      @NonNull TextView tvBleOpen) {
    this.rootView = rootView;
    this.btnPermissionOpen = btnPermissionOpen;
    this.imgBleTurnOpen = imgBleTurnOpen;
    this.tvBleOpen = tvBleOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBleOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBleOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it. Attaching stays false, so the
    // addView call below is the only attach step.
    View root = inflater.inflate(R.layout.layout_ble_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBleOpenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so id names that view. A layout
    // missing both img_ble_turn_open and tv_ble_open reports only img_ble_turn_open.
    missingId: {
      id = R.id.btn_permission_open;
      TextView btnPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionOpen == null) {
        break missingId;
      }

      id = R.id.img_ble_turn_open;
      ImageView imgBleTurnOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgBleTurnOpen == null) {
        break missingId;
      }

      id = R.id.tv_ble_open;
      TextView tvBleOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvBleOpen == null) {
        break missingId;
      }

      // The cast needs the root of the layout to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new LayoutBleOpenBinding((ConstraintLayout) rootView, btnPermissionOpen, imgBleTurnOpen,
          tvBleOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
