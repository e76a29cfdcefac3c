/*
 * Binds the activity_multi_lingual layout, a ConstraintLayout root holding a RecyclerView and an
 * included title bar. inflate builds the tree and bind finds both children by id, wrapping the
 * title bar in a BleTitleNewLayoutBinding. If either id is absent, bind throws instead of building
 * the object.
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

public final class ActivityMultiLingualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageList;

  /**
   * The included title_bar is bound with BleTitleNewLayoutBinding, although
   * ActivityMessagePushBinding binds the same id with BleTitleLayoutBinding. The type here must
   * therefore match this layout's own include.
   */
  @NonNull
  public final BleTitleNewLayoutBinding titleBar;

  private ActivityMultiLingualBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageList, @NonNull BleTitleNewLayoutBinding titleBar) {
    this.rootView = rootView;
    this.languageList = languageList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLingualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLingualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_multi_lingual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLingualBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // languageList is checked before title_bar. If both are missing, the message names
    // languageList.
    missingId: {
      id = R.id.languageList;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This binding is built only after languageList has been found.
      BleTitleNewLayoutBinding binding_titleBar = BleTitleNewLayoutBinding.bind(titleBar);

      // The cast requires rootView to be a ConstraintLayout.
      return new ActivityMultiLingualBinding((ConstraintLayout) rootView, languageList,
          binding_titleBar);
    }
    // id holds whichever of the two lookups failed, expanded here to a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
