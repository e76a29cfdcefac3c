/*
 * Gives typed access to the views of the activity_location_gmap layout: an ImageView, a Material
 * FloatingActionButton, and two included layouts wrapped in their own bindings. Both inflate
 * overloads route through bind. bind checks add_layout, location_iv, map_location_iv and
 * title_layout in that order, wraps the two included views in MapAddItemBinding and
 * CommonActionBarLayoutBinding, and throws a NullPointerException on the first missing id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityLocationGmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapAddItemBinding addLayout;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final FloatingActionButton mapLocationIv;

  /**
   * Wraps the title_layout view. Like addLayout it is built inside bind, so holding this binding
   * means the included layout's root was found.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private ActivityLocationGmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapAddItemBinding addLayout, @NonNull ImageView locationIv,
      @NonNull FloatingActionButton mapLocationIv,
      @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.locationIv = locationIv;
    this.mapLocationIv = mapLocationIv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationGmapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationGmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching here would make the inflater return
    // parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_location_gmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationGmapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_layout;
      View addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }
      MapAddItemBinding binding_addLayout = MapAddItemBinding.bind(addLayout);

      id = R.id.location_iv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.map_location_iv;
      // The found view is cast to FloatingActionButton at this assignment, so a view of another
      // class with this id throws ClassCastException instead of reaching the missing-id path.
      FloatingActionButton mapLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationIv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      // Every lookup succeeded. The root is cast to ConstraintLayout, which holds only if the
      // layout's top element is one.
      return new ActivityLocationGmapBinding((ConstraintLayout) rootView, binding_addLayout,
          locationIv, mapLocationIv, binding_titleLayout);
    }
    // id still holds the lookup that failed, because each step set it before searching; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
