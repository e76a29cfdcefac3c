/*
 * Wraps the user_item_layout view tree in typed, non-null fields so callers reach its two image
 * views and two text views without repeated lookups. Both inflate overloads build the tree from
 * the layout and pass its root to bind, which can also be called on a tree inflated elsewhere.
 * bind checks each required child in a fixed order and throws a NullPointerException naming the
 * first one absent. The root ConstraintLayout is returned by getRoot and is also stored as
 * devEsContainer.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class UserItemLayoutBinding implements ViewBinding {
  /**
   * Top of the tree; the same object is exposed as devEsContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountStatus;

  @NonNull
  public final ConstraintLayout devEsContainer;

  @NonNull
  public final AppCompatImageView devEsImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userType;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private UserItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountStatus, @NonNull ConstraintLayout devEsContainer,
      @NonNull AppCompatImageView devEsImg, @NonNull TextView userName,
      @NonNull TextView userType) {
    this.rootView = rootView;
    this.accountStatus = accountStatus;
    this.devEsContainer = devEsContainer;
    this.devEsImg = devEsImg;
    this.userName = userName;
    this.userType = userType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the inflater the parent without attaching lets it build layout params suited to that
    // parent. Attaching is done here instead, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.account_status;
      AppCompatImageView accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      // The root itself is this container, so no lookup is made. The cast fails with
      // ClassCastException on a root that is not a ConstraintLayout.
      ConstraintLayout devEsContainer = (ConstraintLayout) rootView;

      id = R.id.dev_es_img;
      AppCompatImageView devEsImg = ViewBindings.findChildViewById(rootView, id);
      if (devEsImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_type;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      return new UserItemLayoutBinding((ConstraintLayout) rootView, accountStatus, devEsContainer,
          devEsImg, userName, userType);
    }
    // getResourceName turns the last id tried into its package:id/entry name, so the message names
    // the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
