/*
 * Binds the two TextViews of daytime_dev_collector_layout to fields. inflate inflates the layout
 * and delegates to bind, which looks up both children and throws if either is absent.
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

public final class DaytimeDevCollectorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollector;

  @NonNull
  public final TextView tvDevice;

  private DaytimeDevCollectorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCollector, @NonNull TextView tvDevice) {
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
  public static DaytimeDevCollectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaytimeDevCollectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind gets the inflated root rather than the parent. When
    // attachToParent is true the root is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.daytime_dev_collector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaytimeDevCollectorLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is assigned before each lookup and tv_collector is checked first, so a layout lacking
    // both views reports only tv_collector.
    missingId: {
      id = R.id.tv_collector;
      TextView tvCollector = ViewBindings.findChildViewById(rootView, id);
      if (tvCollector == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException rather than the missing-view exception.
      return new DaytimeDevCollectorLayoutBinding((LinearLayout) rootView, tvCollector, tvDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
