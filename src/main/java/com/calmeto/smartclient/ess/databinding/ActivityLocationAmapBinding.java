/*
 * Gives typed access to the views of the activity_location_amap layout: a WebView, an ImageView,
 * and two included layouts that are wrapped in their own bindings. Either inflate overload
 * inflates the layout and calls bind. bind finds the four ids in order, builds MapAddItemBinding
 * and CommonActionBarLayoutBinding from the included views, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityLocationAmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the add_layout view in bind, so its inner views are reached through this field, not
   * through ids on the root.
   */
  @NonNull
  public final MapAddItemBinding addLayout;

  @NonNull
  public final WebView deviceswebview;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private ActivityLocationAmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapAddItemBinding addLayout, @NonNull WebView deviceswebview,
      @NonNull ImageView locationIv, @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.deviceswebview = deviceswebview;
    this.locationIv = locationIv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationAmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the call returns the new layout root rather than parent, while parent
    // still supplies layout params. addView attaches only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_location_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationAmapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_layout;
      View addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }
      // Built as soon as add_layout is found, before the remaining ids are checked, so this
      // happens even when a later id turns out to be missing.
      MapAddItemBinding binding_addLayout = MapAddItemBinding.bind(addLayout);

      id = R.id.deviceswebview;
      WebView deviceswebview = ViewBindings.findChildViewById(rootView, id);
      if (deviceswebview == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      return new ActivityLocationAmapBinding((ConstraintLayout) rootView, binding_addLayout,
          deviceswebview, locationIv, binding_titleLayout);
    }
    // Reached only through a break; id holds the first absent view, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
