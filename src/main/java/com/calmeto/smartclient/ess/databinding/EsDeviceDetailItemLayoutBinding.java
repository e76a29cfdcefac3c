/*
 * Holds typed references to a ConstraintLayout root and its two required text views, itemMessage
 * and itemTitle, from an inflated es_device_detail_item_layout tree. Both inflate overloads end in
 * bind, which finds item_message and then item_title and throws on the first one missing, so a
 * returned binding always has both fields set.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class EsDeviceDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMessage;

  @NonNull
  public final TextView itemTitle;

  private EsDeviceDetailItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMessage, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemMessage = itemMessage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsDeviceDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsDeviceDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even with a parent, so the parent only supplies layout params; the
    // addView below does any attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.es_device_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsDeviceDetailItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_message;
      TextView itemMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemMessage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout; it runs
      // only after both lookups succeed.
      return new EsDeviceDetailItemLayoutBinding((ConstraintLayout) rootView, itemMessage,
          itemTitle);
    }
    // Example: with item_message absent, id still holds R.id.item_message, item_title is never
    // searched, and the message ends with id/item_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
