/*
 * Binds the activity_edit_timezone_layout tree, exposing only a list view and a nested action-bar
 * binding on a ConstraintLayout root. inflate creates the tree, attaches it on request and
 * delegates to bind. bind checks timezone_listview, then title_layout, and fails with a
 * NullPointerException that names the first one absent.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityEditTimezoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView timezoneListview;

  /**
   * Built from the title_layout child by CommonActionBarLayoutBinding.bind, so the action bar's
   * views are reached through this object.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private ActivityEditTimezoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView timezoneListview, @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.timezoneListview = timezoneListview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTimezoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTimezoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_timezone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTimezoneLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checked first. If both this view and title_layout are absent, the error names
      // timezone_listview.
      id = R.id.timezone_listview;
      ListView timezoneListview = ViewBindings.findChildViewById(rootView, id);
      if (timezoneListview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the found child view in its own binding, which looks up that layout's children in
      // turn.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      return new ActivityEditTimezoneLayoutBinding((ConstraintLayout) rootView, timezoneListview,
          binding_titleLayout);
    }
    // Only reached by the break statements above, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
