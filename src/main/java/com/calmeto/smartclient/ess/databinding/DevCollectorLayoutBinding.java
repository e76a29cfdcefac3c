/*
 * Binds the dev_collector_layout layout, rooted in a LinearLayout, to two TextViews. Both inflate
 * overloads pass the inflated root to bind. Bind looks up tv_collector and then tv_device and
 * throws if either is absent, so an instance always holds both.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class DevCollectorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollector;

  @NonNull
  public final TextView tvDevice;

  private DevCollectorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollector,
      @NonNull TextView tvDevice) {
    this.rootView = rootView;
    this.tvCollector = tvCollector;
    this.tvDevice = tvDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevCollectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevCollectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent. The addView
    // call below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dev_collector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevCollectorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_collector;
      TextView tvCollector = ViewBindings.findChildViewById(rootView, id);
      if (tvCollector == null) {
        break missingId;
      }

      // Reached only when tv_collector was found. If tv_device is absent, id equals R.id.tv_device
      // at the break and the exception names it.
      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout.
      return new DevCollectorLayoutBinding((LinearLayout) rootView, tvCollector, tvDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
