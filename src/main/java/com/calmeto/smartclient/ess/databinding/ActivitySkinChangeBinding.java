/*
 * Wraps the activity_skin_change layout, whose root is a RelativeLayout holding an included action
 * bar and a GridView. inflate loads the layout and hands the root to bind. bind resolves the
 * action bar first, then the grid, and returns a fixed holder, or throws with the first missing
 * id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivitySkinChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonActionBarLayoutBinding actionBarLayout;

  @NonNull
  public final GridView skinGridview;

  private ActivitySkinChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonActionBarLayoutBinding actionBarLayout, @NonNull GridView skinGridview) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.skinGridview = skinGridview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkinChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkinChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root. attachToParent set to
    // true requires a non-null parent, which is attached with addView.
    View root = inflater.inflate(R.layout.activity_skin_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkinChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming whichever of the two views was not
    // found, checked in this order.
    missingId: {
      id = R.id.action_bar_layout;
      View actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before skin_gridview is checked and can throw for the action bar's
      // own missing children.
      CommonActionBarLayoutBinding binding_actionBarLayout = CommonActionBarLayoutBinding.bind(actionBarLayout);

      id = R.id.skin_gridview;
      GridView skinGridview = ViewBindings.findChildViewById(rootView, id);
      if (skinGridview == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other type throws ClassCastException.
      return new ActivitySkinChangeBinding((RelativeLayout) rootView, binding_actionBarLayout,
          skinGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
